/*
 * Bundles a tab id, the Handler that should receive results for that tab, and the way its category
 * list is fetched, as one request object. It defines no equals or hashCode, so two wrappers
 * holding the same values are still distinct objects.
 */
package com.elrotec.plugable.api.content.data;

import android.os.Handler;

/**
 * TAB 包装类
 */
public class TabIdWrapper {

    /**
     * 获取Category列表的方式
     */
    public enum FETCHER_TYPE {
        /**
         * 增强的方式
         */
        EnhanceFetcher,
        /**
         * 普通的方式
         */
        CommonFetcher
    }

    private String tabId;

    private Handler handler;

    /**
     * Enhanced fetching is the default; callers must set CommonFetcher explicitly to get the other
     * mode.
     */
    private FETCHER_TYPE fetcherType = FETCHER_TYPE.EnhanceFetcher;

    /**
     * 获取id
     */
    public String getTabId() {
        return tabId;
    }

    /**
     * {@link #tabId}
     */
    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    /**
     * 获取handler
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * {@link #handler}
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public FETCHER_TYPE getFetcherType() {
        return fetcherType;
    }

    public void setFetcherType(FETCHER_TYPE fetcherType) {
        this.fetcherType = fetcherType;
    }

    @Override
    public String toString() {
        return "TabIdWrapper{" + "tabId='" + tabId + '\'' + ", handler=" + handler + ", fetcherType=" + fetcherType
            + '}';
    }
}
