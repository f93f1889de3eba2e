/*
 * Cancellable event whose cancelled flag starts false and is set by setCancelled. In the test, a
 * cancelled one called by hand leaves the state at INGAME, while the one after 0INGAME leads to
 * RESTARTING.
 */
package com.minetra.gameframe.customevents;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class IngameEndEvent extends Event implements Cancellable {
    private static final HandlerList handlers = new HandlerList();
    private boolean cancelled = false;
    public boolean isCancelled() {
        return cancelled;
    }
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
    public HandlerList getHandlers() {
        return handlers;
    }
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
