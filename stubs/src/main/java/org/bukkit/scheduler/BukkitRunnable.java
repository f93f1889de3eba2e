package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/** Stand-in of Bukkit's BukkitRunnable, not Bukkit: a task that schedules itself on its plug-in's server. */
public abstract class BukkitRunnable implements Runnable {
    private BukkitScheduler scheduler;

    public void runTaskTimer(Plugin plugin, long delay, long period) {
        scheduler = plugin.getServer().getScheduler();
        scheduler.schedule(this, delay, period);
    }

    public void cancel() {
        scheduler.cancel(this);
    }
}
