package cn.com.elrotor.composebase.autoservice;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Finds the implementation registered for a service type under META-INF/services and keeps it,
 * so every caller shares one instance. Returns null when nothing is registered.
 */
public final class VocServiceLoader {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    private VocServiceLoader() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T load(Class<T> clazz) {
        if (SERVICES.containsKey(clazz)) {
            return (T) SERVICES.get(clazz);
        }
        Iterator<T> iterator = ServiceLoader.load(clazz, clazz.getClassLoader()).iterator();
        T service = iterator.hasNext() ? iterator.next() : null;
        SERVICES.put(clazz, service);
        return service;
    }
}
