package com.elrotec.plugable.api.videosdk.request.content.contentdetail;

import com.huawei.videocloud.framework.pluginbase.server.BaseVideoRequest;

/**
 * Stand-in for the video SDK's request for the details of categories, VODs and VAS items, each
 * given as comma-separated ids.
 */
public class ContentDetailRequest extends BaseVideoRequest {
    private String category;

    private String vod;

    private String vas;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getVod() {
        return vod;
    }

    public void setVod(String vod) {
        this.vod = vod;
    }

    public String getVas() {
        return vas;
    }

    public void setVas(String vas) {
        this.vas = vas;
    }
}
