/*
 * Resets the lobby clock to lobby.time when the lobby ends with the state still LOBBY; unlike
 * LobbyStart, it neither starts the timer nor fires any event.
 */
package com.minetra.gameframe.events;

import com.minetra.gameframe.GameFramework;
import com.minetra.gameframe.GameRunnable;
import com.minetra.gameframe.GameState;
import com.minetra.gameframe.customevents.LobbyRestartEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class LobbyRestart implements Listener {
    GameFramework plugin = GameFramework.getInstance();
    @EventHandler (priority = EventPriority.LOWEST)
    public void onLobbyRestart(LobbyRestartEvent e) {
        GameRunnable.setCurrentTime(plugin.lobbyTime);
        GameRunnable.setState(GameState.LOBBY);

    }
}
