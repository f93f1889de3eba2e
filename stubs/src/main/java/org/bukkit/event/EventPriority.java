package org.bukkit.event;

/** Stand-in of Bukkit's EventPriority, not Bukkit: handlers run in this order. */
public enum EventPriority {
    LOWEST, NORMAL, MONITOR
}
