package unnamed;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Multimap;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.eventbus.Subscribe;
import com.google.common.reflect.TypeToken;
import com.google.common.util.concurrent.UncheckedExecutionException;
import com.google.j2objc.annotations.Weak;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class SubscriberRegistry {
    private static final LoadingValueCache<Class<?>, ImmutableList<Method>> methodCache = CacheBuilder.newBuilder().oooo0000().build(new CacheLoader<Class<?>, ImmutableList<Method>>(){

        @Override
        public ImmutableList<Method> load(Class<?> clazz) throws Exception {
            return SubscriberRegistry.getAnnotatedMethodsUncached(clazz);
        }
    });
    /**
     * Maps a class to an immutable copy of all its raw supertypes as listed by TypeToken, the
     * class itself included.
     */
    private static final LoadingValueCache<Class<?>, ImmutableSet<Class<?>>> supertypeCache = CacheBuilder.newBuilder().oooo0000().build(new CacheLoader<Class<?>, ImmutableSet<Class<?>>>(){

        @Override
        public ImmutableSet<Class<?>> load(Class<?> clazz) {
            return ImmutableSet.copyOf(TypeToken.of(clazz).getTypes().rawTypes());
        }
    });
    /**
     * Event class to the subscribers declared for it. Copy-on-write sets let iterateSubscribers
     * hand out iterators that concurrent register or unregister calls do not disturb.
     */
    private final ConcurrentMap<Class<?>, CopyOnWriteArraySet<EventSubscriber>> subscribersByType = Maps.newConcurrentMap();
    @Weak
    private final GuavaEventBus eventBus;

    public SubscriberRegistry(GuavaEventBus eventBus) {
        this.eventBus = Preconditions.checkNotNull(eventBus);
    }

    private static ImmutableList<Method> getAnnotatedMethods(Class<?> clazz) {
        return methodCache.getUnchecked(clazz);
    }

    /**
     * Groups subscribers by each method's single parameter type. The scan has already rejected
     * methods with any other parameter count, so index 0 always exists.
     */
    private Multimap<Class<?>, EventSubscriber> findSubscribers(Object listener) {
        Multimap methodsInListener = HashMultimap.create();
        Iterator<Method> iterator = SubscriberRegistry.getAnnotatedMethods(listener.getClass()).iterator();
        while (iterator.hasNext()) {
            Method method = iterator.next();
            Class<?> eventType = method.getParameterTypes()[0];
            methodsInListener.put(eventType, EventSubscriber.create(this.eventBus, listener, method));
        }
        return methodsInListener;
    }

    // Collects the @Subscribe methods of all supertypes, one per name and parameter list.
    private static ImmutableList<Method> scanAnnotatedMethods(Class<?> clazz) {
        Set supertypes = TypeToken.of(clazz).getTypes().rawTypes();
        Map identifiers = Maps.oOoo0();
        Iterator iterator = supertypes.iterator();
        while (iterator.hasNext()) {
            for (Method method : ((Class)iterator.next()).getDeclaredMethods()) {
                // Methods without @Subscribe are skipped, and so are synthetic methods even when
                // annotated.
                if (!method.isAnnotationPresent(Subscribe.class) || method.isSynthetic()) continue;
                Class<?>[] parameterTypes = method.getParameterTypes();
                Preconditions.checkArgument(parameterTypes.length == 1,
                        "Method %s has @Subscribe annotation but has %s parameters.Subscriber methods must have exactly 1 parameter.",
                        method, parameterTypes.length);
                // Keys compare by name and parameter types only, so an overriding method and the
                // one it overrides collide. Because TypeToken lists a type before its supertypes,
                // the subclass method is kept and the overridden one is skipped.
                MethodKey ident = new MethodKey(method);
                if (identifiers.containsKey(ident)) continue;
                identifiers.put(ident, method);
            }
        }
        return ImmutableList.copyOf(identifiers.values());
    }

    public static ImmutableList getAnnotatedMethodsUncached(Class clazz) {
        return scanAnnotatedMethods(clazz);
    }

    @VisibleForTesting
    public static ImmutableSet<Class<?>> getSupertypes(Class<?> clazz) {
        // A failure in the cache loader arrives wrapped in UncheckedExecutionException; its cause
        // is handed to Throwables.propagate and the result is thrown.
        try {
            return supertypeCache.getUnchecked(clazz);
        }
        catch (UncheckedExecutionException e) {
            throw Throwables.propagate(e.getCause());
        }
    }

    public void unregister(Object listener) {
        Iterator<Map.Entry<Class<?>, Collection<EventSubscriber>>> iterator = this.findSubscribers(listener).asMap().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Class<?>, Collection<EventSubscriber>> entry = iterator.next();
            Class<?> eventType = entry.getKey();
            Collection<EventSubscriber> eventMethodsInListener = entry.getValue();
            CopyOnWriteArraySet<EventSubscriber> currentSubscribers = this.subscribersByType.get(eventType);
            // removeAll must change the set for every event type. An absent set or a removal that
            // changes nothing throws IllegalArgumentException at once, and types handled earlier
            // in the loop stay removed.
            if (currentSubscribers != null && currentSubscribers.removeAll(eventMethodsInListener)) {
                continue;
            }
            throw new IllegalArgumentException("missing event subscriber for an annotated method. Is " + listener + " registered?");
        }
    }

    @VisibleForTesting
    public Set<EventSubscriber> getSubscribers(Class<?> eventType) {
        // An event type with no registrations gets an empty immutable set; otherwise the live
        // copy-on-write set itself is returned.
        return MoreObjects.firstNonNull(this.subscribersByType.get(eventType), ImmutableSet.of());
    }

    public Iterator<EventSubscriber> iterateSubscribers(Object event) {
        // The supertypes include the event class itself, so an event whose class implements an
        // interface reaches subscribers of its class, of that interface and of Object.
        ImmutableSet<Class<?>> supertypes = SubscriberRegistry.getSupertypes(event.getClass());
        List<Iterator<EventSubscriber>> subscriberIterators = Lists.oO0o000o(supertypes.size());
        Iterator iterator = supertypes.iterator();
        while (iterator.hasNext()) {
            Class<?> supertype = (Class<?>)iterator.next();
            CopyOnWriteArraySet<EventSubscriber> eventSubscribers = this.subscribersByType.get(supertype);
            // Types with no set are skipped here; only register creates sets.
            if (eventSubscribers == null) continue;
            subscriberIterators.add(eventSubscribers.iterator());
        }
        // The per-type iterators are handed to Iterators.o00oo, whose single iterator is returned.
        // Each copy-on-write iterator reflects its set as it stood when this call created it.
        return Iterators.o00oo(subscriberIterators.iterator());
    }

    public void register(Object listener) {
        Iterator<Map.Entry<Class<?>, Collection<EventSubscriber>>> iterator = this.findSubscribers(listener).asMap().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Class<?>, Collection<EventSubscriber>> entry = iterator.next();
            Class<?> eventType = entry.getKey();
            Collection<EventSubscriber> eventMethodsInListener = entry.getValue();
            CopyOnWriteArraySet<EventSubscriber> currentSubscribers = this.subscribersByType.get(eventType);
            if (currentSubscribers == null) {
                CopyOnWriteArraySet<EventSubscriber> newSet = new CopyOnWriteArraySet<EventSubscriber>();
                // Two threads may both find no set. putIfAbsent lets only one insert: if it
                // returns an existing set, firstNonNull picks that set, and if it returns null,
                // newSet is used, so both threads add to the same set.
                currentSubscribers = MoreObjects.firstNonNull((CopyOnWriteArraySet)this.subscribersByType.putIfAbsent(eventType, newSet), newSet);
            }
            // Adding a subscriber equal to one the set already holds leaves the set unchanged.
            currentSubscribers.addAll(eventMethodsInListener);
        }
    }

    /**
     * Identifies a method for de-duplication across a type hierarchy by name plus parameter types,
     * ignoring the declaring class and the return type.
     */
    public static final class MethodKey {
        private final String name;
        private final List<Class<?>> parameterTypes;

        public MethodKey(Method method) {
            this.name = method.getName();
            this.parameterTypes = Arrays.asList(method.getParameterTypes());
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof MethodKey) {
                MethodKey ident = (MethodKey)o;
                return this.name.equals(ident.name) && this.parameterTypes.equals(ident.parameterTypes);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, so equal keys always get equal hash
            // codes.
            return ObjectHelper.hashObjects(this.name, this.parameterTypes);
        }
    }
}
