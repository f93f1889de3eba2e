/*
 * Event that carries an int time and a GameState. Both are fixed at construction and read through
 * getters, and getHandlers and the static getHandlerList return one shared HandlerList, as Bukkit
 * expects of each event class.
 */
package com.minetra.gameframe.customevents;

import com.minetra.gameframe.GameState;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class TimeChangeEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final int time;
    private final GameState state;
    public TimeChangeEvent(int time, GameState state) {
        this.time = time;
        this.state = state;
    }
    public int getTime() {
        return time;
    }
    public GameState getState() {
        return state;
    }
    public HandlerList getHandlers() {
        return handlers;
    }
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
