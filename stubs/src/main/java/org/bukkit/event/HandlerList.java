// Bukkit API stand-in: an event's handler list.
package org.bukkit.event;

public class HandlerList {
}
