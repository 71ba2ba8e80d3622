/*
 * Base for listeners: constructing a subclass registers it for events right away, so creating one
 * is all it takes to start receiving them.
 */
package eu.veldarix.addtoserverlist.extensions;

import eu.veldarix.addtoserverlist.Main;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;

public abstract class IListener implements Listener {

    private final Main plugin;

    // CONSTRUCTOR
    public IListener(Main plugin) {
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    // GETTER

    public Main getPlugin() {
        return plugin;
    }

}
