// Bukkit API stand-in: the running server.
package org.bukkit;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }

    public static Player getPlayer(UUID id) {
        return server.players.get(id);
    }

    public static void dispatchCommand(CommandSender sender, String commandLine) {
        // Returns nothing here; Bukkit's dispatchCommand returns a boolean result.
        server.dispatchCommand(sender, commandLine);
    }
}
