package com.huawei.videocloud.framework.pluginbase.logic.fundation;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the host's plug-in base: carries the answer of a service back to its caller. The
 * service calls onSuccess or onFailed; the answer reaches postOnSuccess or postOnFailed on the
 * main thread, after the call that sent the request has returned, and only the first answer
 * counts.
 */
public abstract class CallbackBridge {
    private final Object invokerTag;

    private boolean answered;

    public CallbackBridge() {
        this(null);
    }

    public CallbackBridge(Object invokerTag) {
        this.invokerTag = invokerTag;
    }

    protected abstract void postOnSuccess(ResultData resultData);

    protected abstract void postOnFailed(ResultData resultData);

    public void onSuccess(Object response) {
        post(true, response);
    }

    public void onFailed(Object response) {
        post(false, response);
    }

    private synchronized void post(final boolean success, Object response) {
        if (answered) {
            return;
        }
        answered = true;
        final ResultData resultData = new ResultData(response, invokerTag);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    postOnSuccess(resultData);
                } else {
                    postOnFailed(resultData);
                }
            }
        });
    }
}
