package org.bukkit.event;

/** Stand-in of Bukkit's Listener, not Bukkit: a holder of @EventHandler methods. */
public interface Listener {
}
