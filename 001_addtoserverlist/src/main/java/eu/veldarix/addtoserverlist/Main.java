package eu.veldarix.addtoserverlist;

import eu.veldarix.addtoserverlist.commands.AddToServerlistCommand;
import eu.veldarix.addtoserverlist.extensions.IConfig;
import eu.veldarix.addtoserverlist.listeners.AsyncPlayerPreLoginListener;
import eu.veldarix.addtoserverlist.listeners.ServerListPingListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private IConfig config;
    private ConcurrentHashMap<String, Long> userHosts;

    // LOGIC

    @Override
    public void onEnable() {
        // Register config
        registerConfig();

        // Register listeners
        registerListeners();

        // Register commands
        registerCommands();

        // Init vars
        this.userHosts = new ConcurrentHashMap<>();
    }

    private void registerListeners() {
        new AsyncPlayerPreLoginListener(this);
        new ServerListPingListener(this);
    }

    private void registerCommands() {
        new AddToServerlistCommand(this, "/ats", "</command>", "Main <AddToServerlist> Command", null, Arrays.asList("addtoserverlist", "atsl")).register();
    }

    public void registerConfig() {
        this.config = new IConfig(this, "settings.yml");

        getConfig().options().copyDefaults(true);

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

    public String getMessage(String key) {
        return ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages." + key, "&cError"));
    }

    public ConcurrentHashMap<String, Long> getUserHosts() {
        return userHosts;
    }

}
