package com.huawei.videocloud.framework.component.eventbus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the host framework's event bus factory: one bus per name, where a posted message
 * reaches every listener registered on that bus at the time of the post.
 */
public class EventBusFactory {
    private static final EventBusFactory INSTANCE = new EventBusFactory();

    private final Map<String, CustomBus> buses = new HashMap<>();

    public static EventBusFactory getInstance() {
        return INSTANCE;
    }

    public synchronized CustomBus getCustom(String name) {
        CustomBus bus = buses.get(name);
        if (bus == null) {
            bus = new CustomBus();
            buses.put(name, bus);
        }
        return bus;
    }

    /**
     * A named bus.
     */
    public static class CustomBus {
        final List<IEventListener> listeners = new CopyOnWriteArrayList<>();

        public Subscriber getSubscriber(IEventListener listener) {
            return new Subscriber(this, listener);
        }

        public Publisher getPublisher() {
            return new Publisher(this);
        }
    }
}
