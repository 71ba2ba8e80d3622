/*
 * Prints the plugin's version, authors and website from its plugin description. When the only
 * extra argument is "debug", in any case, it also prints the main class and prefix.
 */
package eu.veldarix.addtoserverlist.commands.subcommands;

import eu.veldarix.addtoserverlist.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public class SubInfoCommand {
    // LOGIC

    public static void onCommand(Main main, CommandSender sender, Command cmd, String label, String[] args) {
        PluginDescriptionFile pdf = main.getDescription();

        sender.sendMessage("§f------- [ §3AddToServerlist §f] --------");
        sender.sendMessage(String.format("§8> §7Version: §b%s \n§8> §7Author(s): §b%s \n§8> §7Website: §b%s \n", pdf.getVersion(), String.join(", ", pdf.getAuthors()), pdf.getWebsite()));

        // Exactly two arguments are required, so "info debug extra" shows only the basic block.
        boolean showDebug = args.length == 2 && args[1].equalsIgnoreCase("debug");

        if (!showDebug) return;

        sender.sendMessage(String.format("§8> §7Main: §b%s \n§8> §7Prefix: §b%s", pdf.getMain(), pdf.getPrefix()));
    }
}
