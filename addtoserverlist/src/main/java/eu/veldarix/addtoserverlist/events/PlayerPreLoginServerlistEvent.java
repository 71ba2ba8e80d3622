/*
 * Custom Bukkit event fired after each pre-login check. It carries whether the connecting address
 * was found among the recorded ping addresses, along with the player's address, name and UUID and
 * the originating pre-login event. The static handler list is returned by both getHandlers and
 * getHandlerList, the pair Bukkit needs so listeners can register for a custom event.
 */
package eu.veldarix.addtoserverlist.events;

import java.net.InetAddress;
import java.util.UUID;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;

public class PlayerPreLoginServerlistEvent extends Event {
    private static final HandlerList handlers = new HandlerList();

    private boolean hasAdded;
    private InetAddress inetAddress;
    private String name;
    private UUID uuid;
    /**
     * Kept so listeners can reach the original pre-login event.
     */
    private AsyncPlayerPreLoginEvent asyncPlayerPreLoginEvent;

    public PlayerPreLoginServerlistEvent(boolean hasAdded, InetAddress inetAddress, String name, UUID uuid, AsyncPlayerPreLoginEvent asyncPlayerPreLoginEvent) {
        this.hasAdded = hasAdded;
        this.inetAddress = inetAddress;
        this.name = name;
        this.uuid = uuid;
        this.asyncPlayerPreLoginEvent = asyncPlayerPreLoginEvent;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    public boolean hasServerAddedToServerlist() {
        return hasAdded;
    }

    public InetAddress getInetAddress() {
        return inetAddress;
    }

    public String getName() {
        return name;
    }

    public UUID getUuid() {
        return uuid;
    }

    public AsyncPlayerPreLoginEvent getAsyncPlayerPreLoginEvent() {
        return asyncPlayerPreLoginEvent;
    }
}
