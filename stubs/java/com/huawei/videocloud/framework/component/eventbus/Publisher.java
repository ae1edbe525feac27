package com.huawei.videocloud.framework.component.eventbus;

import com.huawei.videocloud.framework.component.eventbus.data.EventMessage;

/**
 * Stand-in for the host framework's event bus publisher: hands a message to each listener that is
 * registered on its bus.
 */
public class Publisher {
    private final EventBusFactory.CustomBus bus;

    Publisher(EventBusFactory.CustomBus bus) {
        this.bus = bus;
    }

    public void post(EventMessage message) {
        for (IEventListener listener : bus.listeners) {
            listener.handlerMessage(message);
        }
    }
}
