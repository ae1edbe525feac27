package com.elrotec.plugable.api.videosdk;

import com.elrotec.framework.foundation.ExposedService;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.CallbackBridge;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoRequest;

/**
 * Stand-in for the video SDK plug-in's API: sends a request to the video server and answers
 * through the callback. Its implementation here is the video server replacement.
 */
@ExposedService(impl = "com.elrotec.stubs.videoserver.VideoServer")
public interface IServiceVideoSDK {
    void send(BaseVideoRequest request, CallbackBridge callback);
}
