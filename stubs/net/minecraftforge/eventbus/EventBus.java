package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Stand-in: Forge's event bus: calls each registered handler that takes the event posted. */
public class EventBus {
    private final List<Object[]> handlers = new ArrayList<>();

    /** Takes a class (its static handlers) or an object (its instance ones). */
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                handlers.add(new Object[] {method, isClass ? null : target});
            }
        }
    }

    /**
     * Handlers run in registration order and nothing is returned, unlike Forge, which orders by
     * priority and reports cancellation.
     */
    public void post(Object event) {
        for (Object[] handler : handlers) {
            Method method = (Method) handler[0];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[1], event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
