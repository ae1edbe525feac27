/*
 * Keeps a sequential VOD list fetcher together with the VodListWrapper items gathered for it.
 * Equality is by identity, since no equals or hashCode is overridden.
 */
package com.huawei.odin.plugable.content.logic.wrapper;

import com.huawei.odin.plugable.content.logic.fetcher.VodListSeqFetcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 将vodListSeqFetcher与其获取的vod数据列表封装为一个对象
 *
 */
public class VodListFetcherWrapper {

    private VodListSeqFetcher vodListSeqFetcher;

    /**
     * Starts empty rather than null; setVodWrapperList stores the given reference without copying
     * it.
     */
    private List<VodListWrapper> vodWrapperList = new ArrayList<VodListWrapper>();

    public VodListSeqFetcher getVodListSeqFetcher() {
        return vodListSeqFetcher;
    }

    public void setVodListSeqFetcher(VodListSeqFetcher vodListSeqFetcher) {
        this.vodListSeqFetcher = vodListSeqFetcher;
    }

    public List<VodListWrapper> getVodWrapperList() {
        return vodWrapperList;
    }

    public void setVodWrapperList(List<VodListWrapper> vodWrapperList) {
        this.vodWrapperList = vodWrapperList;
    }

    @Override
    public String toString() {
        return "VodListFetcherWrapper{" +
                "vodListSeqFetcher=" + vodListSeqFetcher +
                ", vodWrapperList=" + vodWrapperList +
                '}';
    }
}
