// Bukkit API stand-in: the console (every permission) or a player (none).
package org.bukkit.command;

public class CommandSender {
    private final String name;

    public CommandSender(String name) {
        this.name = name;
    }

    public void sendMessage(String message) {
        System.out.println(name == null ? message : "[" + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        return name == null;
    }
}
