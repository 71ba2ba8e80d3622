/*
 * Reloads the plugin configuration for senders holding atsl.reload and replies with a configured
 * message either way; without the permission nothing is reloaded.
 */
package eu.veldarix.addtoserverlist.commands.subcommands;

import eu.veldarix.addtoserverlist.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class SubReloadCommand {
    // LOGIC

    public static void onCommand(Main main, CommandSender sender, Command cmd, String label, String[] args) {
        // Check permissions
        if (!sender.hasPermission("atsl.reload")) {
            sender.sendMessage(main.getMessage("noPerm"));
            return;
        }

        main.reloadConfig();
        sender.sendMessage(main.getMessage("configReloaded"));
    }
}
