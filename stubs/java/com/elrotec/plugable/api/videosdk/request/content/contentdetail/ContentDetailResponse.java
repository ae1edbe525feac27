package com.elrotec.plugable.api.videosdk.request.content.contentdetail;

import com.elrotec.plugable.api.videosdk.data.Category;
import com.elrotec.plugable.api.videosdk.data.Vas;
import com.elrotec.plugable.api.videosdk.data.Vod;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoResponse;

import java.util.List;

/**
 * Stand-in for the video SDK's answer to a ContentDetailRequest.
 */
public class ContentDetailResponse extends BaseVideoResponse {
    private List<Category> categorylist;

    private List<Vod> vodlist;

    private List<Vas> vaslist;

    public List<Category> getCategorylist() {
        return categorylist;
    }

    public void setCategorylist(List<Category> categorylist) {
        this.categorylist = categorylist;
    }

    public List<Vod> getVodlist() {
        return vodlist;
    }

    public void setVodlist(List<Vod> vodlist) {
        this.vodlist = vodlist;
    }

    public List<Vas> getVaslist() {
        return vaslist;
    }

    public void setVaslist(List<Vas> vaslist) {
        this.vaslist = vaslist;
    }
}
