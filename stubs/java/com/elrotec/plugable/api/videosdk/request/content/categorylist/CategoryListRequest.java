package com.elrotec.plugable.api.videosdk.request.content.categorylist;

import com.huawei.videocloud.framework.pluginbase.server.BaseVideoRequest;

/**
 * Stand-in for the video SDK's request for the sub-categories of a category, from offset, count
 * of them (-1 for all).
 */
public class CategoryListRequest extends BaseVideoRequest {
    private String categoryid;

    private String type;

    private String offset;

    private String count;

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "CategoryListRequest{categoryid='" + categoryid + "', type='" + type + "', offset='" + offset
                + "', count='" + count + "'}";
    }
}
