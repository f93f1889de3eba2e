/*
 * Event with no fields; the test sees its name one tick after the lobby ends, before the
 * 2INGAME_COUNTDOWN line.
 */
package com.minetra.gameframe.customevents;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class IngameCountdownStartEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    public HandlerList getHandlers() {
        return handlers;
    }
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
