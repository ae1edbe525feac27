package com.elrotec.plugable.api.videosdk.request.content.getcontentlistbycategory;

import com.huawei.videocloud.framework.pluginbase.server.BaseVideoRequest;

/**
 * Stand-in for the video SDK's request for the contents (VODs and VAS items) of a category.
 */
public class GetContentListByCategoryRequest extends BaseVideoRequest {
    private String categoryId;

    private int offset;

    private int count;

    private int orderType;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
