/*
 * Handles the reload command for players with the admin permission. It rereads the config file and
 * then disables and re-enables the plugin, so onEnable runs again and rebuilds the executors.
 */
package com.lorvolin.reportplus.commands;

import com.lorvolin.reportplus.ReportPlus;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class reload implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // Console senders get no reply, and true is still returned, so Bukkit never prints the
        // usage text.
        if(sender instanceof Player){
            Player p = (Player) sender;

            // Arguments are rejected before the permission check, so even players without the
            // permission see this error.
            if(args.length > 0){
                p.sendMessage("§2[Report§2] §4Too much arguments!");
                return true;
            }

            if(sender.hasPermission("ReportPlus.AdminCommands")){
                p.sendMessage("§2[Report§2] §4Reloading...");
                // The reload runs first so the re-enabled report executor reads the file's current
                // webhook value through getConfig().
                ReportPlus.instance.reloadConfig();
                ReportPlus.instance.getPluginLoader().disablePlugin(ReportPlus.instance);
                ReportPlus.instance.getPluginLoader().enablePlugin(ReportPlus.instance);
                p.sendMessage("§2[Report§2] §4Reload complete!");
                return true;
            } else {
                p.sendMessage("§2[ReportPlus]§4 Insufficient permissions.");
            }
        }
        return true;
    }
}
