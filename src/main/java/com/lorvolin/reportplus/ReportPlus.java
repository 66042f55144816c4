/*
 * Sets up the plugin. The constructor stores the running instance in a static field that every
 * command executor reads. On enable, it makes sure a webhook key exists in the config, saves the
 * config file, and binds the three commands to new executors.
 */
package com.lorvolin.reportplus;

import com.lorvolin.reportplus.commands.reload;
import com.lorvolin.reportplus.commands.report;
import com.lorvolin.reportplus.commands.status;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class ReportPlus extends JavaPlugin {
    FileConfiguration config = getConfig();

    public static ReportPlus instance;

    public ReportPlus(){
        instance = this;
    }

    @Override
    public void onEnable() {
        System.out.println("[ReportPlus] Starting Plugin.");
        System.out.println("[ReportPlus] Config stuff");
        config.addDefault("webhook", null);
        config.options().copyDefaults(true);
        System.out.println("[ReportPlus] Config stuff done.");
        System.out.println("[ReportPlus] Getting commands.");
        saveConfig();
        // Executors are built here, so report captures the webhook URL at this point; each
        // re-enable builds fresh ones.
        getCommand("report").setExecutor(new report());
        getCommand("reload-reportplus").setExecutor(new reload());
        getCommand("pluginstatus").setExecutor(new status());
    }
}
