// Bukkit API stand-in: the server's commands by name and alias.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CommandMap {
    private final Map<String, Command> commands = new HashMap<>();

    /**
     * fallbackPrefix is ignored here; Bukkit also registers each label as prefix:label.
     */
    public void register(String fallbackPrefix, Command command) {
        commands.put(command.getName(), command);
        command.getAliases().forEach(alias -> commands.put(alias, command));
    }

    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] args = commandLine.split(" ");
        Command command = commands.get(args[0].toLowerCase());
        return command != null && command.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
    }
}
