// Stand-in for Forge 1.12.2: the event bus.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class EventBus {

    private record Listener(Object target, Method method, Class<?> eventType, Type genericType) {
    }

    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());
    private final List<Listener> listeners = new ArrayList<>();

    /** An object brings its instance handlers, a class its static ones; a second registration is ignored. */
    public void register(Object target) {
        if (!registered.add(target)) {
            return;
        }
        boolean isClass = target instanceof Class;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass) {
                Type param = m.getGenericParameterTypes()[0];
                Type generic = param instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
                listeners.add(new Listener(isClass ? null : target, m, m.getParameterTypes()[0], generic));
            }
        }
    }

    /** Returns true when the event was cancelled. */
    public boolean post(Event event) {
        // Handlers run in registration order, and once the event is cancelled the rest are
        // skipped; Forge orders handlers by priority and still runs those marked receiveCanceled.
        for (Listener l : new ArrayList<>(listeners)) {
            if (!l.eventType.isInstance(event) || event.isCanceled()) {
                continue;
            }
            if (l.genericType != null && event instanceof GenericEvent<?> g && g.getGenericType() != l.genericType) {
                continue;
            }
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException r) {
                    throw r;
                }
                if (e.getCause() instanceof Error r) {
                    throw r;
                }
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
