// Stand-in for AndroidEventBus (not served): delivers an event synchronously, on the poster's thread, to the @Subscriber methods of its tag and parameter type.
package org.simple.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventBus {
    private static final EventBus sDefault = new EventBus();

    private final List<Registration> mRegistrations = new ArrayList<>();

    public static EventBus getDefault() {
        return sDefault;
    }

    public synchronized void register(Object subscriber) {
        for (Class<?> c = subscriber.getClass(); c != null && !isPlatform(c); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber s = m.getAnnotation(Subscriber.class);
                if (s != null && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    mRegistrations.add(new Registration(subscriber, m, s.tag()));
                }
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (Iterator<Registration> it = mRegistrations.iterator(); it.hasNext(); ) {
            if (it.next().subscriber == subscriber) it.remove();
        }
    }

    /**
     * Each matching method runs inside this call on the caller's thread, and any exception it
     * throws reaches the caller. AndroidEventBus instead hands a subscriber's call to the main
     * thread by default.
     */
    public void post(Object event, String tag) {
        List<Registration> registrations;
        synchronized (this) {
            registrations = new ArrayList<>(mRegistrations);
        }
        for (Registration r : registrations) {
            if (r.tag.equals(tag) && r.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    r.method.invoke(r.subscriber, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new RuntimeException(cause);
                }
            }
        }
    }

    private static boolean isPlatform(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static final class Registration {
        final Object subscriber;
        final Method method;
        final String tag;

        Registration(Object subscriber, Method method, String tag) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
        }
    }
}
