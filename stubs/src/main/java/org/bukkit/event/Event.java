package org.bukkit.event;

/** Stand-in of Bukkit's Event, not Bukkit. */
public abstract class Event {
    public String getEventName() {
        return getClass().getSimpleName();
    }

    public abstract HandlerList getHandlers();
}
