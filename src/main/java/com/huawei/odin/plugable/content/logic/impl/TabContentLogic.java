/*
 * Keeps one category-list page fetcher per registered tab and turns fetcher callbacks into Android
 * Messages posted to that tab's Handler. A tab must be registered first: registration creates a
 * fresh CategoryListFetcherWrapper keyed by the TabIdWrapper, and fetcherTabCategoryList then asks
 * that fetcher for its next page while it reports more. When a fetcher finishes, fails or fetches
 * category content, the shared listener checks that the tab is still in the map, packs the
 * fetcher's current and accumulated lists into a TabMsgObjWrapper and posts it. Unregistering or
 * clearing the map drops the fetchers, so later callbacks for those tabs post nothing.
 */
package com.huawei.odin.plugable.content.logic.impl;

import android.os.Message;
import android.text.TextUtils;

import com.huawei.odin.plugable.content.logic.api.ILogicTabContent;
import com.huawei.odin.plugable.content.logic.callback.WrapperFetcherCallback;
import com.huawei.odin.plugable.content.logic.fetcher.CategoryListFetcherWrapper;
import com.huawei.videocloud.framework.pluginbase.logic.BaseLogic;
import com.elrotec.framework.plugable.Logger;
import com.elrotec.plugable.api.content.IServiceContent;
import com.elrotec.plugable.api.content.data.TabIdWrapper;
import com.elrotec.plugable.api.content.data.TabMsgObjWrapper;
import com.elrotec.plugable.api.videosdk.data.Category;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabContentLogic extends BaseLogic implements ILogicTabContent {
    private String TAG = "TabContentLogic";
    /**
     * Lookups depend on TabIdWrapper's equals and hashCode, so an equal wrapper built elsewhere
     * finds the same fetcher.
     */
    private Map<TabIdWrapper, CategoryListFetcherWrapper> mFechterMap = new HashMap<TabIdWrapper, CategoryListFetcherWrapper>();
    /**
     * A single listener is shared by every fetcher; the TabIdWrapper each callback carries selects
     * both the map entry and the Handler to notify. Each method checks the map first, so callbacks
     * for tabs unregistered or cleared in the meantime are dropped.
     */
    private WrapperFetcherCallback<TabIdWrapper> mContentFetcherListener = new WrapperFetcherCallback<TabIdWrapper>() {
        @Override
        public void onCategoryFetcherFinished(boolean isCache, TabIdWrapper tabIdWrapper) {
            if (tabIdWrapper == null) {
                Logger.d(TAG, "tabIdWrapper is empty, onFetcherSuccess return!");
                return;
            }
            
            if (!mFechterMap.containsKey(tabIdWrapper)) {
                Logger.d(TAG, "onFetcherSuccess, tabIdWrapper is not in fetcherMap, return!");
                return;
            }
            
            Message message = new Message();
            message.what = IServiceContent.MESSAGE_CONTENT_FETCHER_TAB_CATEGORY_LIST_SUCCESS;
            message.obj = getTabMsgObjWrapper(tabIdWrapper);
            
            notifyRefresh(tabIdWrapper, message);
        }

        @Override
        public void onCategoryFetcherFailed(TabIdWrapper tabIdWrapper) {
            if (tabIdWrapper == null) {
                Logger.d(TAG, "tabIdWrapper is empty, onFetcherFailed return!");
                return;
            }
            
            if (!mFechterMap.containsKey(tabIdWrapper)) {
                Logger.d(TAG, "onFetcherFailed, tabIdWrapper is not in fetcherMap, return!");
                return;
            }
            
            Message message = new Message();
            // Failure messages carry no obj payload, unlike the two success messages.
            message.what = IServiceContent.MESSAGE_CONTENT_FETCHER_TAB_CATEGORY_LIST_FAILED;
            notifyRefresh(tabIdWrapper, message);
        }

        @Override
        public void onCategoryContentFetched(TabIdWrapper tabIdWrapper) {
            if (tabIdWrapper == null) {
                Logger.d(TAG, "tabIdWrapper is empty, onFetcherSuccess return!");
                return;
            }
            
            if (!mFechterMap.containsKey(tabIdWrapper)) {
                Logger.d(TAG, "onFetcherSuccess, tabIdWrapper is not in fetcherMap, return!");
                return;
            }
            
            Message message = new Message();
            message.what = IServiceContent.MESSAGE_CONTENT_FETCHER_TAB_CATEGORY_CONTENT_SUCCESS;
            message.obj = getTabMsgObjWrapper(tabIdWrapper);
            notifyRefresh(tabIdWrapper, message);
        }
    };
    
    @Override
    public void init() {
        super.init();
    }
    
    /**
     * The caller must make sure the tab is in the map, because the fetcher is used without a null
     * check; all three listener methods check containsKey first. The page identifier joins the tab
     * id and the current page, e.g. tab id "movies" on page 2 gives "movies@2".
     */
    private TabMsgObjWrapper getTabMsgObjWrapper(final TabIdWrapper tabIdWrapper) {
        CategoryListFetcherWrapper pageFetcher = mFechterMap.get(tabIdWrapper);
        List<Category> fetchedCategoryList = pageFetcher.getCurrentCategoyList();
        List<Category> allCategoryList = pageFetcher.getFetchedCategoryList();
        TabMsgObjWrapper objWrapper = new TabMsgObjWrapper();
        objWrapper.setCurrentCategoryList(fetchedCategoryList); 
        objWrapper.setAllCategoryList(allCategoryList); 
        objWrapper.setCurCategoryWrapperList(pageFetcher.getCurrentDataList());
        objWrapper.setAllCategoryWrapperList(pageFetcher.getFetchedDataList());
        objWrapper.setCurrentPageIdentifier(tabIdWrapper.getTabId() + "@" + pageFetcher.getCurrentPage());
        return objWrapper;
    }
    
    /**
     * The Handler comes from the wrapper passed in, so a tab without one gets no notifications
     * even though its fetcher still runs.
     */
    private void notifyRefresh(final TabIdWrapper tabIdWrapper, Message message) {
        if (tabIdWrapper == null) {
            Logger.d(TAG, "tabIdWrapper is empty, notifyRefresh return!");
            return;
        }
        
        if (tabIdWrapper.getHandler() == null) {
            Logger.d(TAG, "getHandler is empty, notifyRefresh return!");
            return;
        }
        
        Logger.d(TAG, "notifyRefresh, tabIdWrapper :" + tabIdWrapper);
        // Failure notifications are delivered with a delay
        if (message.what == IServiceContent.MESSAGE_CONTENT_FETCHER_TAB_CATEGORY_LIST_FAILED ) {
            // The delay is 1000 ms while success messages go out at once, so a success posted
            // shortly after a failure can reach the Handler first.
            tabIdWrapper.getHandler().sendMessageDelayed(message, 1000L);
        } else {
            tabIdWrapper.getHandler().sendMessage(message);
        }
    }

    @Override
    public int registerTabHandler(final TabIdWrapper tabIdWrapper) {
        // Returns 0 on success and -1 when the wrapper or its tab id is missing; registering an
        // already registered tab replaces its fetcher.
        int result = -1;
        if (tabIdWrapper == null) {
            Logger.d(TAG, "registerTabHandler, tabIdWrapper is empty, return!");
            return result;
        }
        
        if (TextUtils.isEmpty(tabIdWrapper.getTabId())) {
            Logger.d(TAG, "registerTabHandler, getTabId is empty, return!");
            return result;
        }
        
        if(mFechterMap.containsKey(tabIdWrapper)) {
            // Removing before put makes the map keep this new key instance, since put alone would
            // keep the existing equal key and only swap the fetcher. Any paging state held by the
            // old fetcher is discarded with it.
            mFechterMap.remove(tabIdWrapper);
            Logger.d(TAG, "remove tabIdWrapper :" + tabIdWrapper.getTabId() + ", detail:" + tabIdWrapper);
         }

        Logger.d(TAG, "registerTabHandler, tabIdWrapper :" + tabIdWrapper.getTabId() + ", detail:" + tabIdWrapper);
        CategoryListFetcherWrapper pageFetcher = new CategoryListFetcherWrapper(tabIdWrapper, mContentFetcherListener);
        mFechterMap.put(tabIdWrapper, pageFetcher);
        result = 0;
        return result;
    }

    @Override
    public int unRegisterTabHandler(final TabIdWrapper tabIdWrapper) {
        int result = -1;
        if (tabIdWrapper == null) {
            Logger.d(TAG, "unRegisterTabHandler, tabIdWrapper is empty, return!");
            return result;
        }
        
        if (TextUtils.isEmpty(tabIdWrapper.getTabId())) {
            Logger.d(TAG, "unRegisterTabHandler, getTabId is empty, return!");
            return result;
        }
        
        // Returns -1 for a tab that is not registered, so a second unregister of the same tab
        // reports failure.
        if(!mFechterMap.containsKey(tabIdWrapper)) {
            Logger.d(TAG, "unRegisterTabHandler, tabIdWrapper is not in fetcherMap, return!");
            return result;
        }

        mFechterMap.remove(tabIdWrapper);
        result = 0;
        return result;
    }

    @Override
    public int fetcherTabCategoryList(final TabIdWrapper tabIdWrapper) {
        int result = -1;
        if (tabIdWrapper == null) {
            Logger.d(TAG, "fetcherTabCategoryList, tabIdWrapper is empty, return!");
            return result;
        }
        
        // Returns -1 when the tab is unknown or its fetcher reports no more pages; otherwise the
        // value comes from the fetcher's fetchData, and the page itself arrives later through the
        // shared listener.
        if(!mFechterMap.containsKey(tabIdWrapper)) {
            Logger.d(TAG, "fetcherTabCategoryList, tabIdWrapper is not in fetcherMap, return!");
            return result;
        }
        
        CategoryListFetcherWrapper pageFetcher = mFechterMap.get(tabIdWrapper);
        if (!pageFetcher.hasMore()) {
            Logger.d(TAG, "fetcherTabCategoryList, tabIdWrapper is not in fetcherMap, return!");
            return result;
        }
        
        Logger.d(TAG, "fetcherTabCategoryList, tabIdWrapper:" + tabIdWrapper.getTabId() + ", detail:" + tabIdWrapper);
        return pageFetcher.fetchData();
    }

    /**
     * A null or unknown tab reports false, the same as a registered tab whose fetcher has no more
     * pages.
     */
    @Override
    public boolean tabCategoryHasMore(final TabIdWrapper tabIdWrapper) {
        if (tabIdWrapper == null) {
            Logger.d(TAG, "tabCategoryHasMore, tabIdWrapper is empty, return!");
            return false;
        }
        
        if(!mFechterMap.containsKey(tabIdWrapper)) {
            Logger.d(TAG, "tabCategoryHasMore, tabIdWrapper is not in fetcherMap, return!");
            return false;
        }
        
        CategoryListFetcherWrapper pageFetcher = mFechterMap.get(tabIdWrapper);
        return pageFetcher.hasMore();
    }
    
    @Override
    public void clearTabContentCache() {
        Logger.d(TAG, "clearTabContentCache.");
        // Drops every tab's fetcher, so tabs must register again before fetcherTabCategoryList or
        // tabCategoryHasMore can succeed, and callbacks still in flight are ignored.
        if (!mFechterMap.isEmpty()) {
            mFechterMap.clear();
        }
    }
}
