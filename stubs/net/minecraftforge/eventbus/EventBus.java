// Stand-in for the host (Forge 40): the event bus. A class registers its static @SubscribeEvent methods, an
// object its instance ones; a listener gets events of its parameter type and subtypes, a generic event only
// when its type argument matches. Dispatch runs over a snapshot, so listeners may unregister themselves.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private record Listener(Object owner, EventPriority priority, boolean receiveCanceled, Class<?> eventType, Type generic, Consumer<Event> call) {
	}

	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	@Override
	public void register(Object target) {
		// Registering the same target twice adds its listeners twice in this stub, while Forge
		// ignores the second call.
		boolean isClass = target instanceof Class;
		Class<?> type = isClass ? (Class<?>) target : target.getClass();
		for (Method method : type.getDeclaredMethods()) {
			SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
			if (subscribe == null || Modifier.isStatic(method.getModifiers()) != isClass)
				continue;
			method.setAccessible(true);
			// The first parameter is taken without checking anything, while Forge throws
			// IllegalArgumentException unless a handler takes exactly one parameter and that
			// parameter is an Event subtype.
			Type parameter = method.getGenericParameterTypes()[0];
			Type generic = parameter instanceof ParameterizedType p ? rawType(p.getActualTypeArguments()[0]) : null;
			Object receiver = isClass ? null : target;
			add(new Listener(target, subscribe.priority(), subscribe.receiveCanceled(), method.getParameterTypes()[0], generic, event -> invoke(method, receiver, event)));
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
		add(new Listener(consumer, priority, receiveCancelled, eventType, genericClassFilter, event -> consumer.accept((T) event)));
	}

	@Override
	public void unregister(Object target) {
		listeners.removeIf(listener -> listener.owner() == target);
	}

	@Override
	public boolean post(Event event) {
		for (Listener listener : listeners) {
			if (!listener.eventType().isInstance(event) || (event.isCanceled() && !listener.receiveCanceled()))
				continue;
			if (listener.generic() != null && !(event instanceof GenericEvent<?> generic && listener.generic().equals(generic.getGenericType())))
				continue;
			listener.call().accept(event);
		}
		return event.isCanceled();
	}

	private void add(Listener listener) {
		int index = 0;
		while (index < listeners.size() && listeners.get(index).priority().ordinal() <= listener.priority().ordinal())
			index++;
		listeners.add(index, listener);
	}

	private static Type rawType(Type type) {
		return type instanceof ParameterizedType p ? p.getRawType() : type;
	}

	private static void invoke(Method method, Object receiver, Event event) {
		try {
			method.invoke(receiver, event);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException runtime)
				throw runtime;
			if (e.getCause() instanceof Error error)
				throw error;
			throw new IllegalStateException(e.getCause());
		}
	}
}
