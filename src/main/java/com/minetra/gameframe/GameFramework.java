/*
 * Boots the plugin: on enable it registers the phase listeners, reads four durations from
 * config.yml, builds the shared timer, and one tick later fires LobbyStartEvent to begin the
 * lobby. Listeners read the duration fields when they switch phases, while getState and getTime
 * expose the static state and countdown kept in GameRunnable.
 */
package com.minetra.gameframe;

import com.minetra.gameframe.customevents.LobbyStartEvent;
import com.minetra.gameframe.events.CountdownEnd;
import com.minetra.gameframe.events.IngameEnd;
import com.minetra.gameframe.events.LobbyEnd;
import com.minetra.gameframe.events.LobbyRestart;
import com.minetra.gameframe.events.LobbyStart;
import com.minetra.gameframe.events.RestartingEnd;
import com.minetra.gameframe.events.TestListeners;

import java.util.logging.Level;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class GameFramework extends JavaPlugin {
    /**
     * Set first in onEnable; the listeners and GameRunnable capture it when they are constructed.
     */
    static GameFramework instance;
    public GameRunnable gametime;
    /**
     * Durations in timer runs; the clock counts from the value down to 0, and the phase's end
     * event fires in the run that reports 0.
     */
    public int lobbyTime = 0;
    public int restartTime = 0;
    public int ingameTime = 0;
    public int ingameCountdown = 0;
    /**
     * instance must be set before register and new GameRunnable, which read getInstance, and
     * config must be loaded before LobbyStartEvent reads lobbyTime.
     */
    public void onEnable() {
        //static self loading
        instance = this;
        //register events
        register();
        //load config
        loadConfig();
        //create gametime runnable
        gametime = new GameRunnable();
        //start lobby
        this.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
            @Override
            public void run() {
                // Runs one tick after onEnable returns.
                GameFramework.this.getServer().getPluginManager().callEvent(new LobbyStartEvent());
            }
        }, 1L);
    }
    //Void onDisable is already built into JavaPlugin
    public static GameFramework getInstance() {
        return instance;
    }
    public void loadConfig() {
        saveDefaultConfig();
        saveConfig();
        loadValues();
    }
    public void register() {
        getServer().getPluginManager().registerEvents(new IngameEnd(), this);
        getServer().getPluginManager().registerEvents(new LobbyEnd(), this);
        getServer().getPluginManager().registerEvents(new RestartingEnd(), this);
        getServer().getPluginManager().registerEvents(new LobbyRestart(), this);
        getServer().getPluginManager().registerEvents(new CountdownEnd(), this);
        getServer().getPluginManager().registerEvents(new LobbyStart(), this);
        getServer().getPluginManager().registerEvents(new TestListeners(), this);
    }
    /**
     * Parses all four keys before deciding, so every bad one is logged; a null from getString also
     * makes parseInt throw NumberFormatException.
     */
    public void loadValues() {
        boolean shutdown=false;
        try {lobbyTime = Integer.parseInt(getConfig().getString("lobby.time"));}
        catch (NumberFormatException nfe) {
            getLogger().log(Level.SEVERE, "lobby.time isn't numeric in GameFamework/config.yml. Shutting down.");
            shutdown = true;
        }
        try {ingameCountdown = Integer.parseInt(getConfig().getString("ingame.countdown"));}
        catch (NumberFormatException nfe) {
            getLogger().log(Level.SEVERE, "ingame.countdown isn't numeric in GameFamework/config.yml. Shutting down.");
            shutdown = true;
        }
        try {ingameTime = Integer.parseInt(getConfig().getString("ingame.time"));}
        catch (NumberFormatException nfe) {
            getLogger().log(Level.SEVERE, "ingame.time isn't numeric in GameFamework/config.yml. Shutting down.");
            shutdown = true;
        }
        try {restartTime = Integer.parseInt(getConfig().getString("restart.time"));}
        catch (NumberFormatException nfe) {
            getLogger().log(Level.SEVERE, "restart.time isn't numeric in GameFamework/config.yml. Shutting down.");
            shutdown = true;
        }
        // Stops the whole server, not just this plugin; onEnable still goes on to create the timer
        // and schedule the lobby start.
        if (shutdown) {
            getServer().shutdown();
        }

    }
    public static GameState getState() {
        return GameRunnable.state;
    }
    public static int getTime() {
        return GameRunnable.currentTime;
    }
    /**
     * Only the state command is handled: player senders get nothing, the console gets the state
     * and remaining time logged, and every path returns false.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("state")) {
            if (sender instanceof Player) {
                return false;
            }
            this.getServer().getLogger().info(getState() + " state " + getTime() + " time");
        }
        return false;
    }
}
