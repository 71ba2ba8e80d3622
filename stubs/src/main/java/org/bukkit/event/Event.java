// Bukkit API stand-in: an event.
package org.bukkit.event;

public class Event {
    public HandlerList getHandlers() {
        return new HandlerList();
    }
}
