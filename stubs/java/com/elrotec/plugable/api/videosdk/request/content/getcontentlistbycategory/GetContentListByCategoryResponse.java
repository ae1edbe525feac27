package com.elrotec.plugable.api.videosdk.request.content.getcontentlistbycategory;

import com.elrotec.plugable.api.videosdk.data.Content;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoResponse;

import java.util.List;

/**
 * Stand-in for the video SDK's answer to a GetContentListByCategoryRequest.
 */
public class GetContentListByCategoryResponse extends BaseVideoResponse {
    private List<Content> contentlist;

    public List<Content> getContentlist() {
        return contentlist;
    }

    public void setContentlist(List<Content> contentlist) {
        this.contentlist = contentlist;
    }
}
