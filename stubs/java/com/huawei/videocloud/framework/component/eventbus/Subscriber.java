package com.huawei.videocloud.framework.component.eventbus;

/**
 * Stand-in for the host framework's event bus subscriber: registers its listener on its bus.
 */
public class Subscriber {
    private final EventBusFactory.CustomBus bus;
    private final IEventListener listener;

    Subscriber(EventBusFactory.CustomBus bus, IEventListener listener) {
        this.bus = bus;
        this.listener = listener;
    }

    public void register() {
        if (!bus.listeners.contains(listener)) {
            bus.listeners.add(listener);
        }
    }

    public void unregister() {
        bus.listeners.remove(listener);
    }
}
