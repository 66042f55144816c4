// Stand-in for an online player: what it is sent is printed to standard output with its name.
package org.bukkit.entity;

import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.command.CommandSender;

public record Player(String name, List<String> permissions) implements CommandSender {
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public String getName() {
        return name;
    }

    public Player spigot() {
        return this;
    }

    public void sendMessage(BaseComponent component) {
        sendMessage(component.toPlainText() + " (click: " + component.getClickEvent().getValue() + ")");
    }
}
