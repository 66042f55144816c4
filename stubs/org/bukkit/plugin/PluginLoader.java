// Stand-in for Bukkit's plug-in loader.
package org.bukkit.plugin;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginLoader {
    private final Set<JavaPlugin> enabled = new HashSet<>();

    public void enablePlugin(JavaPlugin plugin) {
        if (enabled.add(plugin)) plugin.onEnable();
    }

    /**
     * Unlike Bukkit's loader, this never calls onDisable.
     */
    public void disablePlugin(JavaPlugin plugin) {
        enabled.remove(plugin);
    }
}
