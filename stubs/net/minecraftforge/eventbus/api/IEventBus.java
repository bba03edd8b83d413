// Stand-in for the host (Forge 40): an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
	void register(Object target);

	void unregister(Object target);

	/**
	 * Returns true when the event was canceled.
	 */
	boolean post(Event event);

	<T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer);
}
