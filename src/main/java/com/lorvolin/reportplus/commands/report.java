/*
 * Handles /report <player> <reason>. It checks that the named player is online and posts an embed
 * with the sender, target and offense to the Discord webhook. It then confirms to the sender and
 * sends each online player with the notification permission a clickable message that runs a
 * teleport to the target.
 */
package com.lorvolin.reportplus.commands;

import com.lorvolin.reportplus.DiscordWebhook;
import com.lorvolin.reportplus.ReportPlus;

import java.io.IOException;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class report implements CommandExecutor {
    /**
     * Read once, when onEnable constructs this executor, so a changed config value takes effect
     * only after the plugin is re-enabled.
     */
    private String webhookURL = ReportPlus.instance.getConfig().getString("webhook");

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only args[0] and args[1] are used, so the reason stops at its first word: /report Bob
        // fly hacking records the offense as fly.
        if(args.length < 2){
            sender.sendMessage("§2[Report§2] §7Correct Usage: §3/report <player> <reason>");
            return true;
        }

        // Returns null when no online player matches the name.
        Player target = Bukkit.getPlayer(args[0]);

        if (target == null) {
            sender.sendMessage("§2[Report§2] §7You cannot report an offline player");
            return true;
        }

        DiscordWebhook webhook = new DiscordWebhook(webhookURL);
        webhook.addEmbed(new DiscordWebhook.EmbedObject()
                .setTitle("Report")
                .addField("Sender", sender.getName(), true)
                .addField("Reported", args[0],true)
                .addField("Offense", args[1],true));
        // Sent before the webhook call, so the sender sees this even when delivery fails.
        sender.sendMessage("§2[Report§2] §7Your report has been sent to a staff member for review.");
        try {
            webhook.execute();
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("[ReportPlus] This error accrued because of not configured webhook in the config");
        }

        // Staff are notified even when the webhook call threw.
        for(Player online : Bukkit.getOnlinePlayers()){
            if(online.hasPermission("ReportPlus.Notification")){

                TextComponent message = new TextComponent("§2[§cSTAFF§2]§3 " + sender.getName() + " §7Has reported §3" + args[0] + " §7For §3" + args[1]);
                // RUN_COMMAND makes the clicking staff member run /tp themselves, with the name as
                // typed.
                message.setClickEvent( new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/tp " + args[0]));
                message.setHoverEvent( new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("Teleport to the reported player").create() ));

                online.spigot().sendMessage(message);
            }
        }
        return true;
    }
}
