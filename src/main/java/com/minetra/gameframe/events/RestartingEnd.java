/*
 * Closes the restarting phase: on RestartEvent it schedules LobbyStartEvent one tick later,
 * leaving the clock at -1 in RESTARTING until then, which is well before the next timer run twenty
 * ticks away.
 */
package com.minetra.gameframe.events;

import com.minetra.gameframe.GameFramework;
import com.minetra.gameframe.customevents.LobbyStartEvent;
import com.minetra.gameframe.customevents.RestartEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class RestartingEnd implements Listener {
    GameFramework plugin = GameFramework.getInstance();
    @EventHandler (priority = EventPriority.LOWEST)
    public void onRestartEnd(RestartEvent e) {
        plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
            @Override
            public void run() {
                plugin.getServer().getPluginManager().callEvent(new LobbyStartEvent());
            }
        }, 1L);
    }
}
