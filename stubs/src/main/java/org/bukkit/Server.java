/*
 * Unlike Bukkit's Server, which is an interface the game implements, this class loads plug-ins by
 * plugin.yml itself and, in main, runs 50 ms ticks and console lines as commands.
 */
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Scanner;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in server, not a Minecraft server: enables the plug-ins in plugins/ through their
 * plugin.yml, runs 20 ticks a second on its main thread, and runs each console line as a command
 * between ticks. Broadcasts and log records show on the console, one line each.
 */
public class Server {
    private final File pluginsFolder;
    private final Logger logger = Logger.getAnonymousLogger();
    private final PluginManager pluginManager = new PluginManager(logger);
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, JavaPlugin> commands = new HashMap<>();
    private final CommandSender console = new CommandSender() {
    };
    private boolean running = true;

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.server = this;
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                System.out.println((record.getLevel() == Level.SEVERE ? "SEVERE: " : "") + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        File[] jars = server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}));
        }
        Queue<String> lines = new ConcurrentLinkedQueue<>();
        Thread reader = new Thread(() -> {
            Scanner in = new Scanner(System.in);
            while (in.hasNextLine()) {
                lines.add(in.nextLine());
            }
        });
        reader.setDaemon(true);
        reader.start();
        long next = System.nanoTime();
        while (server.running) {
            server.tick();
            for (String line; server.running && (line = lines.poll()) != null; ) {
                server.command(line);
            }
            next += 50_000_000L;
            Thread.sleep(Math.max(0, (next - System.nanoTime()) / 1_000_000));
        }
        for (JavaPlugin plugin : server.plugins) {
            plugin.onDisable();
        }
        System.exit(0);
    }

    /** Reads plugin.yml from the loader, creates its main class and enables it. */
    public void enable(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = description.get("name").toString();
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, name));
        if (description.get("commands") instanceof Map<?, ?> declared) {
            for (Object command : declared.keySet()) {
                commands.put(command.toString().toLowerCase(), plugin);
            }
        }
        plugins.add(plugin);
        logger.info("Enabling " + name);
        plugin.onEnable();
    }

    public void tick() {
        scheduler.tick();
    }

    /** Runs a console line: the command goes to the plug-in that declares it. */
    public void command(String line) {
        String[] words = line.trim().split("\\s+");
        String name = words[0].toLowerCase();
        JavaPlugin plugin = commands.get(name);
        if (plugin != null) {
            plugin.onCommand(console, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
        } else if (!name.isEmpty()) {
            logger.info("Unknown command: " + words[0]);
        }
    }

    /**
     * Bukkit's broadcastMessage returns the number of players reached; this one returns nothing
     * and only prints the line to System.out.
     */
    public void broadcastMessage(String message) {
        System.out.println(message);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * Bukkit's shutdown stops the server; this one only logs and clears running, a flag that only
     * main's loop reads.
     */
    public void shutdown() {
        logger.info("Stopping the server");
        running = false;
    }
}
