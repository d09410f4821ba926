/*
 * A registry keyed by interface class: each module registers its implementation, and callers fetch
 * it with the same class.
 */
package com.obraren.sceneadsdk.base.services;

import java.util.HashMap;
import java.util.Map;

/** 模块服务的登记处：各模块登记自己的实现，按接口取 */
public class ModuleService {

    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized <T> void register(Class<T> service, T impl) {
        // Registering again for a class replaces the earlier implementation.
        services.put(service, impl);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> service) {
        // Returns null when nothing has been registered for the class.
        return (T) services.get(service);
    }
}
