package com.huawei.odin.plugable.content.logic.wrapper;

import com.elrotec.plugable.api.videosdk.request.content.vodlist.VodListRequest;

/**
 * 封装VodList请求及其所属分类
 * The categoryId is the page category's own id, even where the request asks for a scope id.
 */
public class VodListRequestWrapper {

    private String categoryId;

    private VodListRequest vodListRequest;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public VodListRequest getVodListRequest() {
        return vodListRequest;
    }

    public void setVodListRequest(VodListRequest vodListRequest) {
        this.vodListRequest = vodListRequest;
    }

    @Override
    public String toString() {
        return "VodListRequestWrapper{" +
                "categoryId='" + categoryId + '\'' +
                ", vodListRequest=" + vodListRequest +
                '}';
    }
}
