package eu.veldarix.addtoserverlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import eu.veldarix.addtoserverlist.events.PlayerPreLoginServerlistEvent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.Test;

public class MainTest implements Listener {
    private static final Path SETTINGS = Path.of("plugins/AddToServerlist/settings.yml");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final List<PlayerPreLoginServerlistEvent> events = new ArrayList<>();

    @EventHandler
    public void onLogin(PlayerPreLoginServerlistEvent event) {
        events.add(event);
    }

    private Server start(String settings) throws Exception {
        Files.createDirectories(SETTINGS.getParent());
        Files.writeString(SETTINGS, settings);
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Server server = new Server();
        Bukkit.getPluginManager().registerEvents(this, null);
        return server;
    }

    // Runs the console lines and waits for the tasks that they scheduled.
    private String run(Server server, String... lines) throws Exception {
        for (String line : lines) server.handle(line);
        server.stop();
        return out.toString("UTF-8");
    }

    @Test
    public void enableKeepsChangedSettingsAddsDefaultsPrintsMetricsAndWarnsWithoutKick() throws Exception {
        // Carol joins without pinging first and kick is false, so she gets in but is warned and
        // the not-added command runs.
        String output = run(start("kick: false"), "join Carol 127.0.0.3");
        assertTrue(output.contains("Metrics loaded: {") && output.contains("\"plugin_version\":\"1.0.0\"") && output.contains("\"plugin_name\":\"AddToServerlist\""));
        assertTrue(output.endsWith("Carol joined the game\n[Carol] §7Please add the server to your serverlist and try again!\n[Server] Carol does NOT have the server in its server list\n"));
        // The kept kick: false comes first and is not overwritten, then the added defaults in
        // their order: three messages and one command per list.
        assertTrue(Files.readString(SETTINGS).matches("kick: false\nmessages:\n(  .*\n){3}cmdListAdded:\n- .*\ncmdListNotAdded:\n- .*\n"));
    }

    @Test
    public void loginChecksThePingRunsTheCommandsLaterAndFiresTheEvent() throws Exception {
        String output = run(start("cmdListAdded: ['say %player% %uuid% %address%']"), "ping 127.0.0.2", "join Alice 127.0.0.2", "join Bob 127.0.0.3");
        assertTrue(output.matches("(?s).*Alice joined the game\nBob was kicked: §7Please add the server to your serverlist and try again!\n"
                + "\\[Server] Alice [0-9a-f-]{36} 127\\.0\\.0\\.2\n\\[Server] Bob does NOT have the server in its server list\n"));
        PlayerPreLoginServerlistEvent bob = events.get(1);
        assertEquals("true false Bob /127.0.0.3 true", events.get(0).hasServerAddedToServerlist() + " " + bob.hasServerAddedToServerlist() + " " + bob.getName()
                + " " + bob.getInetAddress() + " " + bob.getUuid().equals(bob.getAsyncPlayerPreLoginEvent().getUniqueId()));
    }

    @Test
    public void atslShowsHelpReloadsWithPermissionAndShowsInfo() throws Exception {
        Server server = start("");
        // Written after enabling, so only the later console reload reads &aDone; Alice's denied
        // reload before it still gets the default noPerm text.
        Files.writeString(SETTINGS, "messages:\n  configReloaded: '&aDone'\n");
        String output = run(server, "atsl", "addtoserverlist foo", "atsl reload now", "ping 127.0.0.2", "join Alice 127.0.0.2", "Alice: /atsl reload", "atsl reload", "atsl info", "atsl info debug");
        assertEquals(4, output.split("/atsl §7reload").length);
        assertTrue(output.contains("[Alice] §cYou don't have enough permissions\n§aDone\n"));
        assertTrue(output.contains("Version: §b1.0.0 \n§8> §7Author(s): §bVeldarix \n§8> §7Website: §bhttps://veldarix.eu"));
        assertEquals(2, output.split("Main: §beu.veldarix.addtoserverlist.Main \n§8> §7Prefix: §bATSL").length);
    }
}
