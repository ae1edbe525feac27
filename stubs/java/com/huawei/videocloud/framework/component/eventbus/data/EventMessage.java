package com.huawei.videocloud.framework.component.eventbus.data;

/**
 * Stand-in for the host framework's event bus message: a named event.
 */
public class EventMessage {
    private final String name;

    public EventMessage(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "EventMessage{" + name + "}";
    }
}
