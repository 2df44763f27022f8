/* Stand-in for the Bukkit API, not the real one: keeps listeners and calls their handlers, in registration order. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			for (Method handler : listener.getClass().getMethods()) {
				if (handler.isAnnotationPresent(EventHandler.class) && handler.getParameterTypes()[0].isInstance(event)) {
					try {
						handler.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						// A failing handler ends dispatch here; Bukkit logs the error and goes on
						// to the other handlers.
						throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to "
								+ listener.getClass().getSimpleName(), e);
					}
				}
			}
		}
	}
}
