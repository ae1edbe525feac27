package com.huawei.videocloud.framework.pluginbase.logic.fetcher.paging;

import com.huawei.videocloud.framework.pluginbase.logic.fetcher.paging.callback.PageFetcherCallback;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host's plug-in base: fetches a list page by page. pageValue is the number,
 * from 1, of the last page that arrived, 0 before the first.
 */
public abstract class BasePageDataFetcher<D> {
    protected int pageValue;

    private final int pageSize;

    private final PageFetcherCallback callback;

    private final List<List<D>> pages = new ArrayList<List<D>>();

    private final Map<Object, Integer> requestPages = new IdentityHashMap<Object, Integer>();

    private boolean hasMore = true;

    public BasePageDataFetcher(String pageSize, PageFetcherCallback callback) {
        this.pageSize = Integer.parseInt(pageSize);
        this.callback = callback;
    }

    protected abstract void sendFetcherRequest(String fetcherCount, String fetcherStartIndex);

    /**
     * Asks for the page after the last one that arrived, if there may be one.
     */
    public void fetchData() {
        if (hasMore) {
            sendFetcherRequest(String.valueOf(pageSize), String.valueOf(pageValue * pageSize));
        }
    }

    /**
     * Stores the items of the page that request asked for; total is the length of the whole list,
     * or below 0 where it is not known.
     */
    @SuppressWarnings("unchecked")
    protected void fetchDataSuccess(List<D> items, int total, boolean isCache, Object request, Object tag) {
        List<D> pageItems = items == null ? new ArrayList<D>() : items;
        Integer page = requestPages.get(request);
        if (page == null) {
            page = pageValue + 1;
            requestPages.put(request, page);
        }
        if (page <= pages.size()) {
            pages.set(page - 1, pageItems);
        } else {
            pages.add(pageItems);
        }
        pageValue = page;
        if (pageItems.isEmpty()) {
            hasMore = false;
        } else if (total >= 0) {
            hasMore = getFetchedDataList().size() < total;
        } else {
            hasMore = pageItems.size() == pageSize;
        }
        callback.onDataFetchFinished(isCache, tag);
    }

    @SuppressWarnings("unchecked")
    protected void fetchDataFailed(Object tag) {
        callback.onDataFetchFailed(tag);
    }

    public boolean hasMore() {
        return hasMore;
    }

    public List<D> getCurrentDataList() {
        return getPageDataList(pageValue);
    }

    public List<D> getFetchedDataList() {
        List<D> fetched = new ArrayList<D>();
        for (List<D> page : pages) {
            fetched.addAll(page);
        }
        return fetched;
    }

    protected List<D> getPageDataList(int page) {
        return page >= 1 && page <= pages.size() ? pages.get(page - 1) : new ArrayList<D>();
    }
}
