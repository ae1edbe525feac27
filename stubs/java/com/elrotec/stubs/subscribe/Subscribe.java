package com.elrotec.stubs.subscribe;

import com.elrotec.plugable.api.subscribe.IServiceSubscribe;

/**
 * Stand-in for the subscribe plug-in, a billing service. Nobody has paid: isVip() is false
 * unless a test's own call to setVip says otherwise.
 */
public class Subscribe implements IServiceSubscribe {
    private boolean vip = false;

    @Override
    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
