/*
 * Begins a lobby phase on LobbyStartEvent, both at plugin enable and after each restart: it sets
 * lobby.time and LOBBY, then starts the timer, which only schedules on the first call.
 */
package com.minetra.gameframe.events;

import com.minetra.gameframe.GameFramework;
import com.minetra.gameframe.GameRunnable;
import com.minetra.gameframe.GameState;
import com.minetra.gameframe.customevents.LobbyStartEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class LobbyStart implements Listener {
    GameFramework plugin = GameFramework.getInstance();
    @EventHandler (priority = EventPriority.LOWEST)
    public void onLobbyStart(LobbyStartEvent e) {
        GameRunnable.setCurrentTime(plugin.lobbyTime);
        GameRunnable.setState(GameState.LOBBY);
        plugin.gametime.start();
    }

}
