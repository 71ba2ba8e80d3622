// Bukkit API stand-in: a plug-in.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    private PluginDescriptionFile description;

    public void enable(PluginDescriptionFile description) {
        this.description = description;
        onEnable();
    }

    public void onEnable() {
    }

    /**
     * Abstract here; Bukkit implements these three over the plug-in's config.yml.
     */
    public abstract FileConfiguration getConfig();

    public abstract void saveConfig();

    public abstract void reloadConfig();

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getDataFolder() {
        return new File("plugins", description.getName());
    }
}
