/*
 * Checks at pre-login whether the player's IP address was recorded earlier in the plugin's shared
 * user-host map, which the ping listener fills. A known address schedules the configured "added"
 * console commands. An unknown one is refused, or messaged after joining when kicking is off, and
 * the "not added" commands are scheduled. A PlayerPreLoginServerlistEvent with the outcome is
 * fired afterwards.
 */
package eu.veldarix.addtoserverlist.listeners;

import eu.veldarix.addtoserverlist.Main;
import eu.veldarix.addtoserverlist.events.PlayerPreLoginServerlistEvent;
import eu.veldarix.addtoserverlist.extensions.IListener;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class AsyncPlayerPreLoginListener extends IListener {

    // CONSTRUCTOR
    public AsyncPlayerPreLoginListener(Main plugin) {
        super(plugin);
    }

    // LOGIC

    @EventHandler
    public void onPlayerLoginAsync(AsyncPlayerPreLoginEvent event) {
        String address = event.getAddress().getHostAddress();

        boolean added = false;

        // The lookup uses the same getHostAddress string that the ping listener stores, so both
        // must keep that format.
        if (getPlugin().getUserHosts().containsKey(address)) {
            executeAdded(event);
            added = true;
        } else {
            executeNotAdded(event);
        }

        Bukkit.getPluginManager().callEvent(new PlayerPreLoginServerlistEvent(added, event.getAddress(), event.getName(), event.getUniqueId(), event));
    }

    private void executeAdded(AsyncPlayerPreLoginEvent event) {
        // The commands run on the main server thread 20 ticks later, once the login has gone
        // ahead, with placeholders filled in by replace.
        new BukkitRunnable() {
            @Override
            public void run() {
                List<String> cmdAdded = getPlugin().getConfig().getStringList("cmdListAdded");
                if (cmdAdded.size() <= 0) return;
                for (String cmd : cmdAdded) {
                    String command = replace(cmd, event);
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
                }
            }
        }.runTaskLater(getPlugin(), 20L);
    }

    private void executeNotAdded(AsyncPlayerPreLoginEvent event) {
        String message = getPlugin().getMessage("notAdded");

        // Kicking is the default when the key is missing from the config.
        boolean kick = getPlugin().getConfig().getBoolean("kick", true);

        if (kick) {
            event.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, message);
        } else {
            new BukkitRunnable() {
                @Override
                public void run() {
                    // The player exists only once the join has completed, so if the join takes
                    // longer than the delay, getPlayer returns null and the message is skipped.
                    Player player = Bukkit.getPlayer(event.getUniqueId());
                    if (player != null) player.sendMessage(message);
                }
            }.runTaskLater(getPlugin(), 20L);
        }


        // This runs even when the login was refused, so these commands also fire for kicked
        // players.
        new BukkitRunnable() {
            @Override
            public void run() {
                List<String> cmdNotAdded = getPlugin().getConfig().getStringList("cmdListNotAdded");
                if (cmdNotAdded.size() <= 0) return;
                for (String cmd : cmdNotAdded) {
                    String command = replace(cmd, event);
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
                }
            }
        }.runTaskLater(getPlugin(), 20L);

    }

    /**
     * Plain text substitution of every occurrence of each token; for example, "ban %player%" for a
     * player named Foo becomes "ban Foo".
     */
    private String replace(String input, AsyncPlayerPreLoginEvent event) {
        input = input.replace("%player%", event.getName());
        input = input.replace("%uuid%", event.getUniqueId().toString());
        input = input.replace("%address%", event.getAddress().getHostAddress());
        return input;
    }

}
