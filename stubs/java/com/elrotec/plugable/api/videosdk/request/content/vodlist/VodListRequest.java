package com.elrotec.plugable.api.videosdk.request.content.vodlist;

import com.elrotec.plugable.api.videosdk.data.NamedParameter;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoRequest;

import java.util.List;

/**
 * Stand-in for the video SDK's request for the VODs of a category, from offset, count of them,
 * kept to those that match every filter.
 */
public class VodListRequest extends BaseVideoRequest {
    private String categoryid;

    private int count;

    private int offset;

    private List<NamedParameter> filterlist;

    private int orderType;

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public List<NamedParameter> getFilterlist() {
        return filterlist;
    }

    public void setFilterlist(List<NamedParameter> filterlist) {
        this.filterlist = filterlist;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    public String toString() {
        return "VodListRequest{categoryid='" + categoryid + "', count=" + count + ", offset=" + offset
                + ", orderType=" + orderType + '}';
    }
}
