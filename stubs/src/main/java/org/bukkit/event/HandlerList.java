package org.bukkit.event;

/** Stand-in of Bukkit's HandlerList, not Bukkit: the stand-in PluginManager keeps the handlers itself. */
public class HandlerList {
}
