// Stand-in for Bukkit's JavaPlugin: commands from plugin.yml, config from plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginLoader;

public abstract class JavaPlugin {
    private final PluginLoader loader = new PluginLoader();
    private final Map<String, Command> commands = new HashMap<>();
    private final FileConfiguration config = new FileConfiguration(new File("plugins/" + Bukkit.description.get("name"), "config.yml"));

    protected JavaPlugin() {
        ((Map<String, ?>) Bukkit.description.get("commands")).keySet().forEach(name -> commands.put(name, new Command()));
    }

    public FileConfiguration getConfig() {
        return config;
    }

    /**
     * This rereads only the file, unlike Bukkit, which also takes defaults from the config.yml
     * packed in the plug-in jar.
     */
    public void reloadConfig() {
        config.load();
    }

    public void saveConfig() {
        config.save();
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public PluginLoader getPluginLoader() {
        return loader;
    }

    public void onEnable() {
    }
}
