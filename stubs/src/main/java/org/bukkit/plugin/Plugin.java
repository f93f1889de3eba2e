package org.bukkit.plugin;

import org.bukkit.Server;

/** Stand-in of Bukkit's Plugin, not Bukkit. */
public interface Plugin {
    Server getServer();
}
