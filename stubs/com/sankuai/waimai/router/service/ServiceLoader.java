// Stand-in for WMRouter's ServiceLoader (not served): a small working replacement written from this
// app's callers. Implementations registered per interface and key (put, called by the generated
// ServiceInit tables); lookup of one by key or of all for an interface. A singleton implementation
// is made once and shared by every key and interface it is registered under; otherwise each lookup
// makes a new instance (no-argument constructor). On first lookup it runs the app's generated
// com.sankuai.waimai.router.generated.ServiceLoaderInit.init(), which calls the tables.
package com.sankuai.waimai.router.service;

import com.sankuai.waimai.router.core.Debugger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServiceLoader<I> {
    private static final String INIT_CLASS = "com.sankuai.waimai.router.generated.ServiceLoaderInit";
    private static final Object LOCK = new Object();
    private static final Map<Class<?>, ServiceLoader<?>> LOADERS = new HashMap<>();
    private static final Map<Class<?>, Object> SINGLETONS = new HashMap<>();
    private static boolean initDone;

    private final Class<I> interfaceClass;
    private final Map<String, Entry> entries = new LinkedHashMap<>();

    private static final class Entry {
        final Class<?> implementClass;
        final boolean singleton;

        Entry(Class<?> implementClass, boolean singleton) {
            this.implementClass = implementClass;
            this.singleton = singleton;
        }
    }

    private ServiceLoader(Class<I> interfaceClass) {
        this.interfaceClass = interfaceClass;
    }

    /** Registers implementClass for interfaceClass under key; a repeated key keeps the first one. */
    public static void put(Class<?> interfaceClass, String key, Class<?> implementClass, boolean singleton) {
        if (interfaceClass == null || key == null || implementClass == null) {
            return;
        }
        synchronized (LOCK) {
            ServiceLoader<?> loader = loaderOf(interfaceClass);
            if (loader.entries.containsKey(key)) {
                Debugger.warn("service " + interfaceClass.getName() + " / " + key + " is already registered");
                return;
            }
            loader.entries.put(key, new Entry(implementClass, singleton));
        }
    }

    /** Runs the generated ServiceLoaderInit once. */
    public static void lazyInit() {
        synchronized (LOCK) {
            if (initDone) {
                return;
            }
            initDone = true;
            try {
                Class.forName(INIT_CLASS).getMethod("init").invoke(null);
            } catch (ClassNotFoundException e) {
                Debugger.warn("no " + INIT_CLASS + ", no services registered");
            } catch (ReflectiveOperationException e) {
                Debugger.error("running " + INIT_CLASS + " failed", e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> ServiceLoader<T> load(Class<T> interfaceClass) {
        lazyInit();
        synchronized (LOCK) {
            return (ServiceLoader<T>) loaderOf(interfaceClass);
        }
    }

    private static ServiceLoader<?> loaderOf(Class<?> interfaceClass) {
        ServiceLoader<?> loader = LOADERS.get(interfaceClass);
        if (loader == null) {
            loader = new ServiceLoader<>(interfaceClass);
            LOADERS.put(interfaceClass, loader);
        }
        return loader;
    }

    /** The implementation registered under key, or null if there is none or it cannot be made. */
    public <T extends I> T get(String key) {
        synchronized (LOCK) {
            Entry entry = key == null ? null : entries.get(key);
            if (entry == null) {
                Debugger.warn("no service " + interfaceClass.getName() + " / " + key);
                return null;
            }
            return instanceOf(entry);
        }
    }

    /** Every implementation registered for the interface, in registration order. */
    public <T extends I> List<T> getAll() {
        synchronized (LOCK) {
            List<T> all = new ArrayList<>();
            for (Entry entry : entries.values()) {
                T instance = instanceOf(entry);
                if (instance != null) {
                    all.add(instance);
                }
            }
            return all;
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends I> T instanceOf(Entry entry) {
        Object instance = entry.singleton ? SINGLETONS.get(entry.implementClass) : null;
        if (instance == null) {
            try {
                instance = entry.implementClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | RuntimeException e) {
                Debugger.error("cannot create " + entry.implementClass.getName(), e);
                return null;
            }
            if (entry.singleton) {
                SINGLETONS.put(entry.implementClass, instance);
            }
        }
        if (!interfaceClass.isInstance(instance)) {
            Debugger.error(entry.implementClass.getName() + " is not a " + interfaceClass.getName(), null);
            return null;
        }
        return (T) instance;
    }
}
