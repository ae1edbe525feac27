package com.elrotec.plugable.api.subscribe;

import com.elrotec.framework.foundation.ExposedService;

/**
 * Stand-in for the subscribe plug-in's API: whether the user has a VIP subscription. Its
 * implementation here is the subscribe stand-in.
 */
@ExposedService(impl = "com.elrotec.stubs.subscribe.Subscribe")
public interface IServiceSubscribe {
    boolean isVip();
}
