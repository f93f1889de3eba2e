package com.minetra.gameframe.customevents;

import com.minetra.gameframe.GameFramework;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class LobbyAttemptEndEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    /**
     * Moves the lobby on: LobbyEndEvent fires at once, inside this event's dispatch, so the state is
     * INGAME_COUNTDOWN before GameRunnable checks for LOBBY again. Without a call the lobby restarts.
     */
    public void startGame() {
        GameFramework.getInstance().getServer().getPluginManager().callEvent(new LobbyEndEvent());
    }
    public HandlerList getHandlers() {
        return handlers;
    }
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
