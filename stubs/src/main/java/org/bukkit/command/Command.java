package org.bukkit.command;

/** Stand-in of Bukkit's Command, not Bukkit: a command that a plug-in's plugin.yml declares. */
public class Command {
    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
