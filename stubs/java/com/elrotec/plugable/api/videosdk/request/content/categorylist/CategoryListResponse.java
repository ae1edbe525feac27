package com.elrotec.plugable.api.videosdk.request.content.categorylist;

import com.elrotec.plugable.api.videosdk.data.Category;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoResponse;

import java.util.List;

/**
 * Stand-in for the video SDK's answer to a CategoryListRequest; counttotal, the number of all
 * sub-categories, is a numeric string.
 */
public class CategoryListResponse extends BaseVideoResponse {
    private List<Category> categorylist;

    private String counttotal;

    public List<Category> getCategorylist() {
        return categorylist;
    }

    public void setCategorylist(List<Category> categorylist) {
        this.categorylist = categorylist;
    }

    public String getCounttotal() {
        return counttotal;
    }

    public void setCounttotal(String counttotal) {
        this.counttotal = counttotal;
    }
}
