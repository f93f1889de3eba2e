/*
 * Drives the shared phase clock: each run announces the current time and state, counts down, and
 * at -1 fires the end event of the current phase, whose listeners set the next state and time
 * through the static setters.
 */
package com.minetra.gameframe;

import com.minetra.gameframe.customevents.IngameCountdownEndEvent;
import com.minetra.gameframe.customevents.IngameEndEvent;
import com.minetra.gameframe.customevents.LobbyAttemptEndEvent;
import com.minetra.gameframe.customevents.LobbyRestartEvent;
import com.minetra.gameframe.customevents.RestartEvent;
import com.minetra.gameframe.customevents.TimeChangeEvent;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

public class GameRunnable extends BukkitRunnable {
    static GameState state;
    static int currentTime;
    TimeChangeEvent timeEvent;
    PluginManager pluginManager;
    GameFramework plugin;
    boolean enabled=false;
    public GameRunnable() {
        plugin = GameFramework.getInstance();
        pluginManager = plugin.getServer().getPluginManager();
    }

    @Override
    public void run() {
        timeEvent = new TimeChangeEvent(currentTime, state);
        pluginManager.callEvent(timeEvent);
        // Stops at -1, so if no listener resets the clock, the same end event fires again every
        // run.
        if (currentTime >= 0) {currentTime--;}
        if (currentTime == -1) {
            if (state == GameState.LOBBY) {
                pluginManager.callEvent(new LobbyAttemptEndEvent());
                // Rechecked because a LobbyAttemptEndEvent listener may move the state out of
                // LOBBY; if none did, the lobby restarts.
                if (state == GameState.LOBBY) {
                    pluginManager.callEvent(new LobbyRestartEvent());
                }
            }
            else if (state == GameState.INGAME_COUNTDOWN){
                pluginManager.callEvent(new IngameCountdownEndEvent());
            }
            else if (state == GameState.INGAME) {
                pluginManager.callEvent(new IngameEndEvent());
            }
            else if (state == GameState.RESTARTING) {
                pluginManager.callEvent(new RestartEvent());
            }
        }
    }
    /**
     * The enabled flag keeps a later LobbyStartEvent from scheduling this runnable again; it runs
     * at once, then every 20 ticks.
     */
    public void start() {
        if (enabled == false) {
            enabled = true;
            runTaskTimer(plugin, 0L, 20L);
        }
    }
    public void cancel() {
        super.cancel();
    }
    public static void setCurrentTime(int time) {
        currentTime = time;
    }
    public static void setState(GameState newState) {
        state = newState;
    }
}
