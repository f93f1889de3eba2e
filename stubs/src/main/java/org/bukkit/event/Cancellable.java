package org.bukkit.event;

/** Stand-in of Bukkit's Cancellable, not Bukkit. */
public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
