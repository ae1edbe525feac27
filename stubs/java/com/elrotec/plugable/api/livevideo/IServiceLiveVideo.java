package com.elrotec.plugable.api.livevideo;

import android.app.Activity;

import com.elrotec.framework.foundation.ExposedService;
import com.huawei.videocloud.framework.pluginbase.view.IViewProxy;

/**
 * Stand-in for the live video plug-in's API: its view, and properties such as the category to
 * show. Its implementation here is the live video stand-in.
 */
@ExposedService(impl = "com.elrotec.stubs.livevideo.LiveVideo")
public interface IServiceLiveVideo {
    IViewProxy createLiveVideoView(Activity activity);

    void addProperty(String key, Object value);
}
