/*
 * Records each server-list ping by putting the pinging IP address and the current time in
 * milliseconds into the plugin's shared user-host map, which the pre-login listener reads. A
 * repeat ping overwrites the earlier time.
 */
package eu.veldarix.addtoserverlist.listeners;

import eu.veldarix.addtoserverlist.Main;
import eu.veldarix.addtoserverlist.extensions.IListener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.server.ServerListPingEvent;

public class ServerListPingListener extends IListener {

    // CONSTRUCTOR
    public ServerListPingListener(Main plugin) {
        super(plugin);
    }

    // LOGIC

    @EventHandler
    public void onPing(ServerListPingEvent event) {
        getPlugin().getUserHosts().put(event.getAddress().getHostAddress(), System.currentTimeMillis());
    }

}
