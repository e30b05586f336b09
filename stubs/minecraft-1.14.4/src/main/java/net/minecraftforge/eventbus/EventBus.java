// Stand-in for Forge 1.14.4: an event bus; the game has two, FORGE and MOD.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {

    private final List<Object> targets = new ArrayList<>();
    private final List<Object[]> handlers = new ArrayList<>();

    /** An object brings its instance handlers, a class its static ones; the same target twice is ignored. */
    public void register(Object target) {
        if (targets.stream().anyMatch(t -> t == target)) {
            return;
        }
        targets.add(target);
        Class<?> type = target instanceof Class<?> c ? c : target.getClass();
        for (Method m : type.getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == (target instanceof Class)) {
                handlers.add(new Object[]{target instanceof Class ? null : target, m});
            }
        }
    }

    /** Returns true when a handler cancelled the event. */
    public boolean post(Event event) {
        // Handlers run in registration order, and none runs once the event is cancelled; Forge
        // orders them by priority and still calls handlers that ask to receive cancelled events.
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method m = (Method) handler[1];
            if (event.isCanceled() || !m.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            if (event instanceof GenericEvent<?> g && m.getGenericParameterTypes()[0] instanceof ParameterizedType p
                    && p.getActualTypeArguments()[0] != g.getGenericType()) {
                continue;
            }
            try {
                m.invoke(handler[0], event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
