/*
 * Moves the game from the countdown into play on IngameCountdownEndEvent: it loads ingame.time,
 * sets INGAME, then fires IngameStartEvent one tick later, after the ending event has finished
 * dispatching.
 */
package com.minetra.gameframe.events;

import com.minetra.gameframe.GameFramework;
import com.minetra.gameframe.GameRunnable;
import com.minetra.gameframe.GameState;
import com.minetra.gameframe.customevents.IngameCountdownEndEvent;
import com.minetra.gameframe.customevents.IngameStartEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class CountdownEnd implements Listener {
    GameFramework plugin = GameFramework.getInstance();
    /**
     * LOWEST priority runs this before other listeners, which then already see INGAME.
     */
    @EventHandler(priority=EventPriority.LOWEST)
    public void onIngameCountdownEnd(IngameCountdownEndEvent e) {
        GameRunnable.setCurrentTime(plugin.ingameTime);
        GameRunnable.setState(GameState.INGAME);
        plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
            @Override
            public void run() {
                plugin.getServer().getPluginManager().callEvent(new IngameStartEvent());
            }
        }, 1L);
    }
}
