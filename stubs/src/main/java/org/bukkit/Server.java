// Game server stand-in: enables the plug-ins on the class path, runs tasks and reads console lines.
package org.bukkit;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final CommandMap commandMap = new CommandMap();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    final PluginManager pluginManager = new PluginManager();
    final CommandSender console = new CommandSender(null);
    final Map<UUID, Player> players = new ConcurrentHashMap<>();

    public Server() throws Exception {
        Bukkit.server = this;
        for (URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))) {
            PluginDescriptionFile description = new PluginDescriptionFile(url.openStream());
            ((JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance()).enable(description);
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            try {
                server.handle(line);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        server.stop();
    }

    public void handle(String line) throws IOException {
        String[] words = line.split(" ");
        int colon = line.indexOf(": ");
        Player player = colon < 0 ? null : players.get(uuid(line.substring(0, colon)));
        if (words[0].equals("ping") && words.length == 2) {
            pluginManager.callEvent(new ServerListPingEvent(InetAddress.getByName(words[1])));
        } else if (words[0].equals("join") && words.length == 3) {
            AsyncPlayerPreLoginEvent event = new AsyncPlayerPreLoginEvent(words[1], InetAddress.getByName(words[2]), uuid(words[1]));
            // Fired synchronously on the thread calling handle; Bukkit fires
            // AsyncPlayerPreLoginEvent on a separate login thread, not the main server thread.
            pluginManager.callEvent(event);
            if (event.getLoginResult() == AsyncPlayerPreLoginEvent.Result.ALLOWED) {
                players.put(event.getUniqueId(), new Player(words[1]));
                System.out.println(words[1] + " joined the game");
            } else {
                System.out.println(words[1] + " was kicked: " + event.getKickMessage());
            }
        } else if (player != null) {
            Bukkit.dispatchCommand(player, line.substring(colon + 2).replaceFirst("^/", ""));
        } else {
            Bukkit.dispatchCommand(console, line.replaceFirst("^/", ""));
        }
    }

    private static UUID uuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public void runTaskLater(Runnable task, long delay) {
        // Tasks run on this scheduler's own thread, while Bukkit runs runTaskLater tasks on the
        // main server thread; 50 ms per tick matches Bukkit's 20 ticks a second.
        scheduler.schedule(task, delay * 50, TimeUnit.MILLISECONDS);
    }

    public void stop() throws InterruptedException {
        scheduler.shutdown();
        scheduler.awaitTermination(1, TimeUnit.MINUTES);
    }

    void dispatchCommand(CommandSender sender, String commandLine) {
        // say is answered here for any sender without a permission check, whereas the server's own
        // say command requires permission.
        if (commandLine.startsWith("say ")) {
            System.out.println("[Server] " + commandLine.substring(4));
        } else if (!commandMap.dispatch(sender, commandLine)) {
            sender.sendMessage("Unknown command: " + commandLine);
        }
    }
}
