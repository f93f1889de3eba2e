package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** Stand-in of Bukkit's Player, not Bukkit: a sender that is a player, not the console. */
public interface Player extends CommandSender {
}
