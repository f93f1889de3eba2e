package com.minetra.gameframe.events;

import com.minetra.gameframe.GameFramework;
import com.minetra.gameframe.GameRunnable;
import com.minetra.gameframe.GameState;
import com.minetra.gameframe.customevents.IngameEndEvent;
import com.minetra.gameframe.customevents.RestartingStartEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class IngameEnd implements Listener {
    GameFramework plugin = GameFramework.getInstance();
    @EventHandler (priority = EventPriority.MONITOR)
    public void onIngameEnd(IngameEndEvent e) {
        // Being MONITOR, this runs after every other listener and sees any cancel. If
        // cancelled, the state stays INGAME at -1 and the event repeats each second.
        if (e.isCancelled() == false) {
            GameRunnable.setCurrentTime(plugin.restartTime);
            GameRunnable.setState(GameState.RESTARTING);
            plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                @Override
                public void run() {
                    plugin.getServer().getPluginManager().callEvent(new RestartingStartEvent());
                }
            }, 1L);

        }
    }
}
