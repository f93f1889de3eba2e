/*
 * Broadcasts each lifecycle event's name to all players, and on each LobbyAttemptEndEvent calls
 * startGame before broadcasting. These handlers run at NORMAL priority, after the LOWEST-priority
 * phase listeners have already changed the clock. The time listener also prints every run's
 * reading.
 */
package com.minetra.gameframe.events;

import com.minetra.gameframe.GameFramework;
import com.minetra.gameframe.GameState;
import com.minetra.gameframe.customevents.IngameCountdownEndEvent;
import com.minetra.gameframe.customevents.IngameCountdownStartEvent;
import com.minetra.gameframe.customevents.IngameEndEvent;
import com.minetra.gameframe.customevents.IngameStartEvent;
import com.minetra.gameframe.customevents.LobbyAttemptEndEvent;
import com.minetra.gameframe.customevents.LobbyEndEvent;
import com.minetra.gameframe.customevents.LobbyRestartEvent;
import com.minetra.gameframe.customevents.LobbyStartEvent;
import com.minetra.gameframe.customevents.RestartEvent;
import com.minetra.gameframe.customevents.RestartingStartEvent;
import com.minetra.gameframe.customevents.TimeChangeEvent;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class TestListeners implements Listener {
    GameFramework plugin = GameFramework.getInstance();
    @EventHandler
    public void onLobbyStart(LobbyStartEvent e) {
        Bukkit.broadcastMessage(e.getEventName());
    }
    @EventHandler
    public void onLobbyAttemptEnd(LobbyAttemptEndEvent e) {
        // Called on every lobby attempt regardless of players or time; GameRunnable skips the
        // lobby restart only if the state has left LOBBY by the time this dispatch finishes.
        e.startGame();
        Bukkit.broadcastMessage(e.getEventName());
    }
    @EventHandler
    public void onLobbyEnd(LobbyEndEvent e) {
        Bukkit.broadcastMessage(e.getEventName());
    }
    @EventHandler
    public void onLobbyRestart(LobbyRestartEvent e) {
        Bukkit.broadcastMessage(e.getEventName());
    }
    @EventHandler
    public void onIngameCountdownStart(IngameCountdownStartEvent e) {
        Bukkit.broadcastMessage(e.getEventName());
    }
    @EventHandler
    public void onIngameCountdownEnd(IngameCountdownEndEvent e) {
        Bukkit.broadcastMessage(e.getEventName());
    }
    @EventHandler
    public void onIngameStart(IngameStartEvent e) {
        Bukkit.broadcastMessage(e.getEventName());
    }
    @EventHandler
    public void onIngameEnd(IngameEndEvent e) {
        Bukkit.broadcastMessage(e.getEventName());
    }
    @EventHandler
    public void onRestartStartEvent(RestartingStartEvent e) {
        Bukkit.broadcastMessage(e.getEventName());
    }
    @EventHandler
    public void onRestartEvent(RestartEvent e) {
        Bukkit.broadcastMessage(e.getEventName());
    }
    @EventHandler
    public void onTimeChange(TimeChangeEvent e) {
        // True on the first reading of each lobby, both after LobbyStartEvent and after a
        // LobbyRestartEvent reset, since both set the time to lobbyTime.
        if (e.getTime() == plugin.lobbyTime && e.getState() == GameState.LOBBY) {
            Bukkit.broadcastMessage("test");
            Bukkit.broadcastMessage("test");
            Bukkit.broadcastMessage("test");
        }
        // Prints each run's reading with no separator; for example, a time of 12 in INGAME
        // broadcasts 12INGAME.
        Bukkit.broadcastMessage(""+e.getTime()+e.getState().toString());
    }
}
