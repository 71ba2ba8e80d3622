/*
 * Keeps one YAML file in the plugin's data folder together with its parsed contents: the
 * constructor reads it at once, loadConfig swaps in a fresh read and saveConfig writes the current
 * contents back.
 */
package eu.veldarix.addtoserverlist.extensions;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class IConfig {

    private final File file;
    private FileConfiguration config;

    // CONSTRUCTOR
    public IConfig(JavaPlugin plugin, String fileName) {
        this.file = new File(plugin.getDataFolder(), fileName);
        loadConfig();
    }

    // LOGIC

    public void loadConfig() {
        // Replaces the object, so a configuration fetched before a reload keeps the old values.
        this.config = YamlConfiguration.loadConfiguration(file);
    }

    public void saveConfig() {
        try {
            this.config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // GETTER

    public FileConfiguration getConfig() {
        return config;
    }

}
