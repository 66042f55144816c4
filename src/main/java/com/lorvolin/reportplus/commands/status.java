/*
 * Shows players with the admin permission whether a webhook URL is set, between two separator
 * lines. Other players get a permission message, and non-player senders get no reply.
 */
package com.lorvolin.reportplus.commands;

import com.lorvolin.reportplus.ReportPlus;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class status  implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        if(sender instanceof Player){
            Player p = (Player) sender;

            if(sender.hasPermission("ReportPlus.AdminCommands")){
            p.sendMessage("§7--------------§2{ReportPlus}§7--------------");

            // Only null counts as unconfigured. The default registered in onEnable is null, so a
            // key left unset shows as not configured, while any string value shows as configured,
            // whether or not it is a working URL.
            if(ReportPlus.instance.getConfig().getString("webhook") == null)
                p.sendMessage("§dWebhook §f- §4Not configured, please set it in the config");
            else
                p.sendMessage("§dWebhook §f- §aConfigured");

            p.sendMessage("§7--------------§2{ReportPlus}§7--------------");
            return true;
            } else {
                p.sendMessage("§2[ReportPlus]§4 Insufficient permissions.");
            }
        }
    return true;
    }
}
