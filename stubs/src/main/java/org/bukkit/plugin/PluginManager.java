/*
 * Unlike Bukkit's PluginManager, which is an interface, this class keeps one list for all events,
 * matches handlers by parameter type at call time and ignores registerEvents' plugin argument.
 */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

/**
 * Stand-in of Bukkit's PluginManager, not Bukkit: calls the @EventHandler methods whose parameter
 * takes the event, synchronously, by priority and then in order of registration.
 */
public class PluginManager {
    private record Registration(EventPriority priority, Listener listener, Method method) {
    }

    private final List<Registration> registrations = new ArrayList<>();
    private final Logger logger;

    public PluginManager(Logger logger) {
        this.logger = logger;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null && method.getParameterCount() == 1) {
                registrations.add(new Registration(handler.priority(), listener, method));
            }
        }
        registrations.sort(Comparator.comparing(Registration::priority));
    }

    public void callEvent(Event event) {
        for (Registration registration : registrations.toArray(new Registration[0])) {
            if (registration.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    registration.method().invoke(registration.listener(), event);
                } catch (ReflectiveOperationException e) {
                    logger.log(Level.SEVERE, "Could not pass " + event.getEventName() + ": " + e.getCause(), e);
                }
            }
        }
    }
}
