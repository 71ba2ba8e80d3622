/*
 * Makes a subclass a server command: the constructor hands name, description, usage and aliases to
 * Command, register() adds the object to the server's command map, and execute() forwards each
 * call to the subclass's onCommand.
 */
package eu.veldarix.addtoserverlist.extensions;

import eu.veldarix.addtoserverlist.Main;

import java.lang.reflect.Field;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;

public abstract class ICommand extends Command {

    private final Main plugin;

    // CONSTRUCTOR
    public ICommand(Main plugin, String command, String usage, String description, String permissionMessage, List<String> aliases) {
        super(command, description, usage, aliases);
        this.plugin = plugin;
    }

    // LOGIC

    public void register() {
        try {
            // The command map is read by reflection from the field commandMap declared on the
            // server object's own class; if that class lacks it, the trace is printed and the
            // command stays unregistered.
            Field field = Bukkit.getServer().getClass().getDeclaredField("commandMap");
            field.setAccessible(true);
            ((CommandMap) field.get(Bukkit.getServer())).register(plugin.getDescription().getName(), this);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        return onCommand(sender, this, commandLabel, args);
    }

    public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

    // GETTER

    public Main getPlugin() {
        return plugin;
    }

}
