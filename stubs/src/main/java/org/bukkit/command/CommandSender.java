package org.bukkit.command;

/** Stand-in of Bukkit's CommandSender, not Bukkit: whoever sent a command. */
public interface CommandSender {
}
