/*
 * Each test enables the plug-in from an optional config.yml in a temporary plugins folder, then
 * steps the server with tick. It compares the captured console lines and GameFramework's static
 * state and time, and shown clears the buffer after each read, so each assertion sees only the
 * output printed since the last one.
 */
package com.minetra.gameframe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.minetra.gameframe.customevents.IngameEndEvent;
import com.minetra.gameframe.customevents.LobbyRestartEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plug-in in the stand-in server as it enables it, advancing ticks and reading the console. */
class GameFrameworkTest {
    @TempDir
    File plugins;
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private Server server;

    /** Enables the plug-in through its plugin.yml, with this config.yml in its data folder or, if null, none. */
    private void enable(String config) throws Exception {
        File dataFolder = new File(plugins, "GameFramework");
        // With no config the data folder stays absent, so the plug-in copies in its own default
        // config.yml, which the first test checks.
        if (config != null) {
            dataFolder.mkdirs();
            Files.writeString(new File(dataFolder, "config.yml").toPath(), config);
        }
        // System.out is swapped before the server is built so that the Enabling line logged during
        // enable is caught, since the server's log handler prints to whatever System.out is at
        // that moment.
        System.setOut(new PrintStream(console, true));
        server = new Server(plugins);
        server.enable(getClass().getClassLoader());
    }

    @AfterEach
    void restoreConsole() {
        System.setOut(stdout);
    }

    private List<String> shown() {
        List<String> lines = console.toString().lines().toList();
        // Clearing makes each call return only what was printed since the previous call; an empty
        // buffer gives an empty list.
        console.reset();
        return lines;
    }

    private List<String> ticks(int count) {
        for (int i = 0; i < count; i++) {
            server.tick();
        }
        return shown();
    }

    private static void assertGame(GameState state, int time) {
        assertEquals(state, GameFramework.getState());
        assertEquals(time, GameFramework.getTime());
    }

    @Test
    void enableWritesDefaultConfigAndStartsLobbyOneTickLater() throws Exception {
        enable(null);
        assertEquals(List.of("Enabling GameFramework"), shown());
        GameFramework plugin = GameFramework.getInstance();
        assertEquals(List.of(60, 10, 300, 10), List.of(plugin.lobbyTime, plugin.ingameCountdown, plugin.ingameTime, plugin.restartTime));
        assertTrue(new File(plugins, "GameFramework/config.yml").isFile());
        assertEquals(List.of("LobbyStartEvent"), ticks(1));
        assertGame(GameState.LOBBY, 60);
    }

    @Test
    void everyBadValueIsLoggedThenTheServerShutsDownOnce() throws Exception {
        // lobby.time is text, ingame.countdown is absent and restart.time is a decimal, so three
        // lines are expected; ingame.time 4 is the only value taken.
        enable("lobby:\n  time: soon\ningame:\n  time: 4\nrestart:\n  time: 1.5\n");
        // This must match the plug-in's message character for character, and the SEVERE: prefix
        // comes from the server's log handler.
        String severe = "SEVERE: %s isn't numeric in GameFamework/config.yml. Shutting down.";
        assertEquals(List.of("Enabling GameFramework", String.format(severe, "lobby.time"), String.format(severe, "ingame.countdown"),
                String.format(severe, "restart.time"), "Stopping the server"), shown());
        assertEquals(4, GameFramework.getInstance().ingameTime);
    }

    @Test
    void onePhaseTimerWalksLobbyCountdownIngameRestartingAndLobbyAgain() throws Exception {
        enable("lobby:\n  time: 3\ningame:\n  countdown: 2\n  time: 4\nrestart:\n  time: 1\n");
        // Drops the Enabling line.
        shown();
        assertEquals(List.of("LobbyStartEvent"), ticks(1));
        assertGame(GameState.LOBBY, 3);
        // The printed lobby value is the one before the step: 3LOBBY appears, and getTime then
        // reads 2.
        assertEquals(List.of("test", "test", "test", "3LOBBY"), ticks(1));
        assertGame(GameState.LOBBY, 2);

        server.command("state");
        assertEquals(List.of("LOBBY state 2 time"), shown());
        // The same command sent by a Player returns false and prints nothing, unlike the console
        // call above.
        assertFalse(GameFramework.getInstance().onCommand(new Player() {
        }, new Command("state"), "state", new String[0]));
        assertEquals(List.of(), shown());

        // Sixty ticks take the lobby from 2 to 0, and the new state's time of 2 comes from
        // ingame.countdown, not lobby.time.
        assertEquals(List.of("2LOBBY", "1LOBBY", "0LOBBY", "LobbyEndEvent", "LobbyAttemptEndEvent"), ticks(60));
        assertGame(GameState.INGAME_COUNTDOWN, 2);
        assertEquals(List.of("IngameCountdownStartEvent"), ticks(1));
        assertEquals(List.of("2INGAME_COUNTDOWN", "1INGAME_COUNTDOWN", "0INGAME_COUNTDOWN", "IngameCountdownEndEvent"), ticks(59));
        assertGame(GameState.INGAME, 4);
        assertEquals(List.of("IngameStartEvent"), ticks(1));

        // A cancelled IngameEndEvent still reaches the listeners, which print its name, yet the
        // state and time stay at INGAME 4.
        IngameEndEvent cancelled = new IngameEndEvent();
        cancelled.setCancelled(true);
        server.getPluginManager().callEvent(cancelled);
        assertEquals(List.of("IngameEndEvent"), shown());
        assertGame(GameState.INGAME, 4);

        assertEquals(List.of("4INGAME", "3INGAME", "2INGAME", "1INGAME", "0INGAME", "IngameEndEvent"), ticks(99));
        assertGame(GameState.RESTARTING, 1);
        assertEquals(List.of("RestartingStartEvent"), ticks(1));
        assertEquals(List.of("1RESTARTING", "0RESTARTING", "RestartEvent"), ticks(39));
        // After RESTARTING the cycle starts over, with lobby.time 3 again.
        assertEquals(List.of("LobbyStartEvent"), ticks(1));
        assertGame(GameState.LOBBY, 3);
        assertEquals(List.of("test", "test", "test", "3LOBBY"), ticks(20));
        assertGame(GameState.LOBBY, 2);

        // Calling LobbyRestartEvent mid-lobby sets the time from 2 back to 3 without printing a
        // new LobbyStartEvent.
        server.getPluginManager().callEvent(new LobbyRestartEvent());
        assertEquals(List.of("LobbyRestartEvent"), shown());
        assertGame(GameState.LOBBY, 3);
    }
}
