/*
 * Routes the plugin's main command to a subcommand chosen by its first argument, and shows a help
 * listing when there are no arguments or none match. Reload and info go to static handlers along
 * with the plugin instance, and every path returns true, so Bukkit never prints the registered
 * usage text.
 */
package eu.veldarix.addtoserverlist.commands;

import eu.veldarix.addtoserverlist.Main;
import eu.veldarix.addtoserverlist.commands.subcommands.SubInfoCommand;
import eu.veldarix.addtoserverlist.commands.subcommands.SubReloadCommand;
import eu.veldarix.addtoserverlist.extensions.ICommand;

import java.util.HashMap;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class AddToServerlistCommand extends ICommand {

    // CONSTRUCTOR
    public AddToServerlistCommand(Main main, String command, String usage, String description, String permissionMessage, List<String> aliases) {
        super(main, command, usage, description, permissionMessage, aliases);
    }

    // COMMANDS

    private static HashMap<String, String> commands = new HashMap<>();

    static {
        // Only entries added here appear in the help listing; the key is the subcommand word and
        // the value its description.
        commands.put("reload", "Reloads config");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (args.length == 0) {
            return sendHelp(sender);
        }

        String sub = args[0];

        // Reload matches case-insensitively and only with no further arguments, so "reload now"
        // drops through to the help listing.
        if (sub.equalsIgnoreCase("reload") && args.length == 1) {
            SubReloadCommand.onCommand(getPlugin(), sender, cmd, label, args);
            return true;
        }

        // Info keeps every extra argument so its handler can look for a debug flag.
        if (sub.equalsIgnoreCase("info")) {
            SubInfoCommand.onCommand(getPlugin(), sender, cmd, label, args);
            return true;
        }

        return sendHelp(sender);
    }

    private boolean sendHelp(CommandSender sender) {
        sender.sendMessage("§f------- [ §3AddToServerlist §f] --------");
        for (String _command : commands.keySet()) {
            String _description = commands.get(_command);
            sender.sendMessage(String.format("§8> §d/atsl §7%s §8-> §e%s", _command, _description));
        }
        return true;
    }
}
