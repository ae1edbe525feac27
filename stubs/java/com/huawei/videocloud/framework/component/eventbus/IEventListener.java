package com.huawei.videocloud.framework.component.eventbus;

import com.huawei.videocloud.framework.component.eventbus.data.EventMessage;

/**
 * Stand-in for the host framework's event bus listener.
 */
public interface IEventListener {
    void handlerMessage(EventMessage message);
}
