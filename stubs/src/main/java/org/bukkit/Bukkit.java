package org.bukkit;

/** Stand-in of Bukkit's static entry point, not Bukkit: hands on to the running stand-in Server. */
public final class Bukkit {
    static Server server;

    public static void broadcastMessage(String message) {
        server.broadcastMessage(message);
    }
}
