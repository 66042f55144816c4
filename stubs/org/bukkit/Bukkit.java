// Stand-in for the Minecraft server. Arguments are its players, "name:Permission,Permission"; it
// enables the plug-in that plugin.yml names, then runs "<player|console> <command> [args...]" lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final Map<String, Player> players = new HashMap<>();
    public static Map<String, Object> description;
    private static final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            System.out.println("[console] " + message);
        }

        public boolean hasPermission(String permission) {
            return true;
        }

        public String getName() {
            return "CONSOLE";
        }
    };

    /**
     * This stub looks players up by exact, case-sensitive name, unlike Bukkit, whose getPlayer
     * also matches names case-insensitively or by prefix.
     */
    public static Player getPlayer(String name) {
        return players.get(name);
    }

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            String[] words = arg.split("[:,]");
            players.put(words[0], new Player(words[0], List.of(words).subList(1, words.length)));
        }
        description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.getPluginLoader().enablePlugin(plugin);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.split(" ");
            CommandSender sender = words[0].equals("console") ? console : getPlayer(words[0]);
            Command command = plugin.getCommand(words.length > 1 ? words[1] : "");
            if (sender == null || command == null) System.out.println("Unknown player or command: " + line);
            else command.execute(sender, words[1], Arrays.copyOfRange(words, 2, words.length));
        }
    }
}
