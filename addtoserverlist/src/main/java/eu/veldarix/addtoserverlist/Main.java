/*
 * Spigot plugin entry point that wires configuration, event listeners, one command and metrics on
 * enable. The config methods inherited from JavaPlugin are redirected to an IConfig backed by
 * settings.yml, so every getConfig caller reads that file. A concurrent map of strings to longs is
 * created here and handed out through getUserHosts to code holding the plugin.
 */
package eu.veldarix.addtoserverlist;

import eu.veldarix.addtoserverlist.bukkit.Metrics;
import eu.veldarix.addtoserverlist.commands.AddToServerlistCommand;
import eu.veldarix.addtoserverlist.extensions.IConfig;
import eu.veldarix.addtoserverlist.listeners.AsyncPlayerPreLoginListener;
import eu.veldarix.addtoserverlist.listeners.ServerListPingListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * AddToServerlist - a spigot plugin to check if a player has the server in his serverlist
 */

public class Main extends JavaPlugin {

    private IConfig config;
    /**
     * Thread-safe map, so calls from async pre-login and ping threads need no extra locking. Null
     * before onEnable assigns it.
     */
    private ConcurrentHashMap<String, Long> userHosts;

    // LOGIC

    @Override
    public void onEnable() {
        // Register config
        // Must run first: getConfig() and saveConfig() use the config field, and only this method
        // assigns it.
        registerConfig();

        // Register listeners
        registerListeners();

        // Register commands
        registerCommands();

        // Init vars
        // The listeners exist before this map does, so getUserHosts() returns null until this line
        // runs.
        this.userHosts = new ConcurrentHashMap<>();

        setupMetrics(new Metrics(this));
    }

    private void registerListeners() {
        new AsyncPlayerPreLoginListener(this);
        new ServerListPingListener(this);
    }

    private void registerCommands() {
        // The list holds two aliases, so the command answers to addtoserverlist and atsl as well.
        new AddToServerlistCommand(this, "/ats", "</command>", "Main <AddToServerlist> Command", null, Arrays.asList("addtoserverlist", "atsl")).register();
    }

    private void setupMetrics(Metrics metrics) {
        PluginDescriptionFile pdf = getDescription();
        // Each pie reports a value read from plugin.yml through a method reference.
        metrics.addCustomChart(new Metrics.SimplePie("plugin_version", pdf::getVersion));
        metrics.addCustomChart(new Metrics.SimplePie("plugin_name", pdf::getName));

        System.out.println("Metrics loaded: " + metrics.getPluginData().toJSONString());
    }

    public void registerConfig() {
        this.config = new IConfig(this, "settings.yml");
        // With copyDefaults on, the saveConfig below writes every missing default key into
        // settings.yml and keeps values already there.
        getConfig().options().copyDefaults(true);

        // default values
        getConfig().addDefault("messages.noPerm", "&cYou don't have enough permissions");
        getConfig().addDefault("messages.configReloaded", "&aConfiguration successfully reloaded");
        getConfig().addDefault("messages.notAdded", "&7Please add the server to your serverlist and try again!");
        getConfig().addDefault("kick", true);
        getConfig().addDefault("cmdListAdded", Collections.singletonList("say %player% has the server on his server list"));
        getConfig().addDefault("cmdListNotAdded", Collections.singletonList("say %player% does NOT have the server in its server list"));


        saveConfig();
    }

    // GETTER

    @Override
    public FileConfiguration getConfig() {
        // Throws NullPointerException if called before registerConfig assigns config.
        return this.config.getConfig();
    }

    @Override
    public void saveConfig() {
        this.config.saveConfig();
    }

    @Override
    public void reloadConfig() {
        this.config.loadConfig();
    }

    /**
     * For example, getMessage("noPerm") reads messages.noPerm and turns each ampersand code into a
     * colour code. A missing key falls back to "&cError", shown as red "Error".
     */
    public String getMessage(String key) {
        return ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages." + key, "&cError"));
    }

    public ConcurrentHashMap<String, Long> getUserHosts() {
        return userHosts;
    }
}
