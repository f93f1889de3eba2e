/*
 * Handles LobbyEndEvent by starting the pre-game countdown: the clock gets ingame.countdown and
 * state INGAME_COUNTDOWN, and IngameCountdownStartEvent follows one tick later.
 */
package com.minetra.gameframe.events;

import com.minetra.gameframe.GameFramework;
import com.minetra.gameframe.GameRunnable;
import com.minetra.gameframe.GameState;
import com.minetra.gameframe.customevents.IngameCountdownStartEvent;
import com.minetra.gameframe.customevents.LobbyEndEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class LobbyEnd implements Listener {
    GameFramework plugin = GameFramework.getInstance();
    @EventHandler (priority = EventPriority.LOWEST)
    public void onLobbyEnd(LobbyEndEvent e) {
        // If this runs inside a LobbyAttemptEndEvent dispatch, the state change makes GameRunnable
        // skip the lobby restart.
        GameRunnable.setCurrentTime(plugin.ingameCountdown);
        GameRunnable.setState(GameState.INGAME_COUNTDOWN);
        plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
            @Override
            public void run() {
                plugin.getServer().getPluginManager().callEvent(new IngameCountdownStartEvent());
            }
        }, 1L);

    }
}
