/*
 * Builds the second-level home tabs from one category id string and reports them to a caller's
 * Handler, first from the tabs kept by the previous load, then from fresh data.
 * getHomeSecondTabList parses the string into TabInfo entries, with plain ids as single tabs and
 * bracketed ids as package tabs, and sendTabInfos requests both kinds. Single ids go out in one
 * content-detail request through the video SDK service, and package ids go through a sequential
 * fetcher. Two ready flags are cleared when a load starts and set as each side ends, so a success
 * message goes out only once both sides are done. A snapshot of the last posted tabs stops an
 * unchanged result from being posted twice.
 */
package com.huawei.odin.plugable.content.logic.impl;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.odin.plugable.content.logic.api.ILogicTab;
import com.huawei.odin.plugable.content.logic.data.PackageTabInfo;
import com.huawei.odin.plugable.content.logic.data.PackageTabRequest;
import com.huawei.odin.plugable.content.logic.data.TabInfo;
import com.huawei.odin.plugable.content.logic.fetcher.CategoryListSeqFetcher;
import com.huawei.videocloud.framework.pluginbase.logic.BaseLogic;
import com.huawei.videocloud.framework.pluginbase.logic.fetcher.sequence.callback.SequenceFetcherCallback;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.CallbackBridge;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.ResultData;
import com.elrotec.framework.foundation.Framework;
import com.elrotec.framework.plugable.Logger;
import com.elrotec.plugable.api.content.IServiceContent;
import com.elrotec.plugable.api.videosdk.IServiceVideoSDK;
import com.elrotec.plugable.api.videosdk.data.Category;
import com.elrotec.plugable.api.videosdk.request.content.contentdetail.ContentDetailRequest;
import com.elrotec.plugable.api.videosdk.request.content.contentdetail.ContentDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class TabLogic extends BaseLogic implements ILogicTab {

    private String TAG = "TabLogic";
    /**
     * Looked up by service name in init only when still null. getTabDetails calls it without a
     * null check, so init must run before a load that has single ids.
     */
    protected IServiceVideoSDK videoSDKService;
    /**
     * Receives every message this class posts. Each getHomeSecondTabList call replaces it, and
     * once removeHandler clears it, later posts are silently dropped.
     */
    private Handler mGetTabInfosHandler;
    /**
     * Tabs in input order. Each entry's category list starts empty and is filled by a response;
     * getLocalHomeSecondTabList flattens it in this order.
     */
    private List<TabInfo> mTabInfoList = new ArrayList<TabInfo>();
    /**
     * Copies of the tabs as last posted, from either the cache post or a success post.
     * sendTabSuccessMessage compares against it to skip repeats.
     */
    private List<TabInfo> mLastPostTabInfoList = new ArrayList<TabInfo>();
    /**
     * Both flags are true while idle and false while a load runs; each side sets its own flag back
     * when it ends, even on failure.
     */
    private boolean mSingleTabInfoReady = true;
    private boolean mPackageTabInfoReady = true;
    /**
     * Set by setCurrentTab or picked lazily by getCurrentTab. clearTabCache leaves it as it is.
     */
    private Category mCurrentDisplayTab = null;

    private CategoryListSeqFetcher<PackageTabInfo, PackageTabRequest> mCategoryListSeqFetcher;

    @Override
    public void init() {
        super.init();
        if (null == videoSDKService) {
            videoSDKService = (IServiceVideoSDK) Framework.getInstance().findService("videosdk.IServiceVideoSDK");
        }
    }

    @Override
    public void getHomeSecondTabList(String homeCategoryId, Handler handler) {
        mGetTabInfosHandler = handler;

        if (TextUtils.isEmpty(homeCategoryId)) {
            Logger.d(TAG, "homeCategoryId is empty, return!");
            sendTabFailedMessage();
            return;
        }

        Logger.d(TAG, "getHomeSecondTabList, input categoryId:" + homeCategoryId);
        // Turns group separators into ';' while leaving commas inside and between plain ids. For
        // example, "1, 2,[3,4],5" becomes "1,2,[3,4],5", then "1,2;[3,4],5", then "1,2;[3,4];5",
        // which splits into "1,2", "[3,4]" and "5".
        String categoryIds = homeCategoryId.replace(" ", "").replace(",[", ";[").replace("],", "];");
        String[] ids = categoryIds.split(";");
        // split never returns null, but an input made only of ';' splits into no elements at all.
        if (null == ids || ids.length == 0) {
            Logger.d(TAG, "categoryIds is empty, return!");
            sendTabFailedMessage();
            return;
        }

        // A second call during a load is dropped with no message. The handler was already replaced
        // above, so the running load posts to the new handler.
        if (mSingleTabInfoReady && mPackageTabInfoReady) {
            mSingleTabInfoReady = false;
            mPackageTabInfoReady = false;
        } else {
            Logger.d(TAG, "mSingleTabInfoReady = false or mPackageTabInfoReady = false, package is fetching, return!");
            return;
        }

            
        if(!mLastPostTabInfoList.isEmpty()){
            mLastPostTabInfoList.clear();
        }
        
        // Built from the previous load's tabs before they are cleared below. The snapshot taken
        // here lets sendTabSuccessMessage skip the fresh result if it matches what the cache post
        // showed.
        List<Category> localHomeTabList = getLocalHomeSecondTabList();
        if (!localHomeTabList.isEmpty()){
            //first post cache data
            for (TabInfo tabInfo : mTabInfoList) {
                mLastPostTabInfoList.add(TabInfo.deepCopyTabInfo(tabInfo));
            }
            sendTabFromCacheMessage(localHomeTabList);
            Logger.d(TAG, "First post cache data.");
        }

        // Cleared after the snapshot so every new entry starts with an empty category list, which
        // the response handlers treat as changed.
        if(!mTabInfoList.isEmpty()){
            mTabInfoList.clear();
        }

        for (int i = 0; i < ids.length; i++){
            String id = ids[i];
            if (TextUtils.isEmpty(id)){
                Logger.d(TAG, "category id is empty, continue.");
                continue;
            }else if (id.startsWith("[")){
                // "[]" has length 2 and is skipped; "[3,4]" yields packageId "3,4" and two package
                // tabs.
                if (id.length() > 2 && id.endsWith("]")){
                    String packageId = id.substring(1, id.length()-1);
                    // An id of "[,]" gives packageId ",", which splits into no elements and is
                    // skipped.
                    String[] idArray = packageId.split(",");
                    if (null == idArray || idArray.length == 0){
                        Logger.d(TAG, "package categoryId has no content, continue. id:" + id);
                        continue;
                    }else{
                        for (int j = 0; j < idArray.length; j++){
                            TabInfo tabInfo = new TabInfo();
                            tabInfo.setTabId(idArray[j]);
                            tabInfo.setTabType(TabInfo.TAB_TYPE.TAB_PACKAGE);
                            tabInfo.setTabCategoryList(new ArrayList<Category>());
                            mTabInfoList.add(tabInfo);
                        }
                    }
                }else{
                    Logger.d(TAG, "categoryId start with [ and not end with ], continue. id:" + id);
                    continue;
                }
                
            }else{
                // For example, "1,2" gives two single tabs, "1" and "2", in that order.
                String[] idArray = id.split(",");
                if (null == idArray || idArray.length == 0){
                    Logger.d(TAG, "single categoryId has no content, continue. id:" + id);
                    continue;
                }else{
                    for (int j = 0; j < idArray.length; j++){
                        TabInfo tabInfo = new TabInfo();
                        tabInfo.setTabId(idArray[j]);
                        tabInfo.setTabType(TabInfo.TAB_TYPE.TAB_SINGLE);
                        tabInfo.setTabCategoryList(new ArrayList<Category>());
                        mTabInfoList.add(tabInfo);
                    }
                }
            }
        }

        sendTabInfos();
    }

    private void sendTabFailedMessage() {
        Message msg = new Message();
        msg.what = IServiceContent.MESSAGE_CONTENT_GET_TAB_FAILED;
        if (null != mGetTabInfosHandler) {
            mGetTabInfosHandler.sendMessage(msg);
        }
    }

    /**
     * Returns early unless both sides have finished, so the side that ends first posts nothing and
     * the later side posts for both.
     */
    private void sendTabSuccessMessage() {
        if (!mPackageTabInfoReady) {
            Logger.d(TAG, "Package tab info is not ready, return!");
            return;
        } else if (!mSingleTabInfoReady) {
            Logger.d(TAG, "Single tab info is not ready, return!");
            return;
        }

        Logger.d(TAG, "mTabInfoList :" + mTabInfoList + ", mLastPostTabInfoList :" + mLastPostTabInfoList);
        // The comparison runs only when both lists are non-empty and of equal size. On the first
        // load without a cache post, the result is always posted, even when it holds no
        // categories.
        if (!mTabInfoList.isEmpty() && !mLastPostTabInfoList.isEmpty()) {
            if (mTabInfoList.size() == mLastPostTabInfoList.size()) {
                boolean hasDiff = false;
                for(int index = 0; index < mTabInfoList.size(); index++){
                    TabInfo currTabInfo = mTabInfoList.get(index);
                    TabInfo lastTabInfo = mLastPostTabInfoList.get(index);
                    if (!lastTabInfo.equals(currTabInfo)){
                        //last post info has change, send and re-copy
                        hasDiff = true;
                        break;
                    }
                }
                if (!hasDiff) {
                    Logger.d(TAG, "Last post info has no change, return!");
                    return;
                }
            }
        }

        // Re-snapshots before posting so the next call compares against exactly this result.
        if (!mLastPostTabInfoList.isEmpty()) {
            mLastPostTabInfoList.clear();
        }
        for (TabInfo tabInfo : mTabInfoList) {
            mLastPostTabInfoList.add(TabInfo.deepCopyTabInfo(tabInfo));
        }
        Logger.d(TAG, "After deep copy, mLastPostTabInfoList:" + mLastPostTabInfoList);
        
        Message msg = new Message();
        msg.what = IServiceContent.MESSAGE_CONTENT_GET_TAB_SUCCESS;
        // The message carries the flattened Category list, not the TabInfo entries.
        msg.obj = getLocalHomeSecondTabList();
        Logger.d(TAG, "sendTabSuccessMessage SecondTabList:" + msg.obj);
        if (null != mGetTabInfosHandler) {
            mGetTabInfosHandler.sendMessage(msg);
        }
    }

    private void sendTabFromCacheMessage(List<Category> tabInfos) {
        // An empty cache posts nothing, so the caller gets no cache message on a first load.
        if (null == tabInfos || tabInfos.isEmpty()) {
            Logger.d(TAG, "Cache tab infos is empty, return!");
            return;
        }

        Message msg = new Message();
        msg.what = IServiceContent.MESSAGE_CONTENT_GET_TAB_FROM_CACHE;
        msg.obj = tabInfos;
        Logger.d(TAG, "sendTabFromCacheMessage SecondTabList:" + msg.obj);
        if (null != mGetTabInfosHandler) {
            mGetTabInfosHandler.sendMessage(msg);
        }
    }

    private void sendTabInfos() {
        // Sets both flags back so a later call can start, since no response will arrive to set
        // them.
        if (mTabInfoList.isEmpty()) {
            Logger.d(TAG, "tabInfoList is empty, return!");
            mSingleTabInfoReady = true;
            mPackageTabInfoReady = true;
            sendTabFailedMessage();
            return;
        }

        // Builds a leading comma that is then stripped. Single tabs "1" and "2" give ",1,2", and
        // the substring below sends "1,2".
        String singleTabIds = "";
        List<String> packageTabIds = new ArrayList<String>();
        for (TabInfo tabInfo : mTabInfoList) {
            if (TabInfo.TAB_TYPE.TAB_SINGLE == tabInfo.getTabType()) {
                singleTabIds = singleTabIds + "," + tabInfo.getTabId();
            } else if (TabInfo.TAB_TYPE.TAB_PACKAGE == tabInfo.getTabType()) {
                packageTabIds.add(tabInfo.getTabId());
            }
        }

        if (!TextUtils.isEmpty(singleTabIds) && singleTabIds.length() > 1) {
            // The single-id request starts before the package fetch, and each side ends through
            // its own callback.
            getTabDetails(singleTabIds.substring(1, singleTabIds.length()));
        } else {
            mSingleTabInfoReady = true;
            Logger.d(TAG, "No need request single tab, mSingleTabInfoReady = true.");
        }

        if (!packageTabIds.isEmpty()) {
            List<PackageTabRequest> requestInfos = new ArrayList<PackageTabRequest>();
            for (String tabId : packageTabIds) {
                PackageTabRequest packageTabRequest = new PackageTabRequest();
                packageTabRequest.setTabId(tabId);
                requestInfos.add(packageTabRequest);
            }
            // A new fetcher is made for each load. The callback reads results from this field, so
            // it always reads the latest fetcher.
            mCategoryListSeqFetcher = new CategoryListSeqFetcher<PackageTabInfo, PackageTabRequest>(requestInfos,
                    "FROM_SERVER", mFetcherCallback);
            mCategoryListSeqFetcher.fetchData();
        } else {
            mPackageTabInfoReady = true;
            Logger.d(TAG, "No need request package tab, mPackageTabInfoReady = true.");
        }
    }

    /**
     * Partial batches are ignored. The full list is read once in onFetchDataFinished.
     */
    private SequenceFetcherCallback mFetcherCallback = new SequenceFetcherCallback() {

        @Override
        public void onFetchDatas(String identifier, List dataList) {

        }

        @Override
        public void onFetchDataFinished(String identifier) {
            // Each PackageTabInfo is matched to package tabs by id. Its category list replaces the
            // tab's list only when that list is empty, of a different size, or different in some
            // element.
            List<PackageTabInfo> tabInfoList = mCategoryListSeqFetcher.getFetchedDataList();
            Logger.d(TAG, "onFetchDataFinished, tabInfoList:" + tabInfoList + ", mTabInfoList:" + mTabInfoList);
            // Marks this side done and still posts, so single-tab results are not held back by an
            // empty package result.
            if (null == tabInfoList || tabInfoList.isEmpty()){
                Logger.d(TAG, "SequenceFetcherCallback, categoryList is empty, return!");
                mPackageTabInfoReady = true;
                sendTabSuccessMessage();
                return;
            }
            
            // Only a tab whose category list is new, of a different size, or different in some
            // element by equals is updated. Tabs are matched by type and id, so every tab sharing
            // a duplicated id is updated.
            boolean needCallback = false;
            for (PackageTabInfo tabInfo : tabInfoList) {
                for (TabInfo currTabInfo : mTabInfoList) {
                    if (TabInfo.TAB_TYPE.TAB_PACKAGE == currTabInfo.getTabType()
                            && currTabInfo.getTabId().equals(tabInfo.getTabId())) {
                        List<Category> oldTabCategoryList = currTabInfo.getTabCategoryList();
                        if (null == oldTabCategoryList || oldTabCategoryList.isEmpty()) {
                            needCallback = true;
                            currTabInfo.setTabCategoryList(tabInfo.getCategoryList());
                            Logger.d(TAG, "oldTabCategoryList is empty, needCallback is true.");
                        } else {
                            List<Category> refreshCategoryList = tabInfo.getCategoryList();
                            if (oldTabCategoryList.size() != refreshCategoryList.size()) {
                                needCallback = true;
                                currTabInfo.setTabCategoryList(tabInfo.getCategoryList());
                                Logger.d(TAG, "oldTabCategoryList size is diff from refreshCategoryList, needCallback is true.");
                            } else {
                                boolean hasDiff = false;
                                for (int i = 0; i < refreshCategoryList.size(); i++) {
                                    Category oldCategory = oldTabCategoryList.get(i);
                                    Category refreshCategory = refreshCategoryList.get(i);
                                    if (!oldCategory.equals(refreshCategory)) {
                                        hasDiff = true;
                                        break;
                                    }
                                }
                                Logger.d(TAG, "oldTabCategoryList and refreshCategoryList hasDiff:" + hasDiff);
                                if (hasDiff) {
                                    needCallback = true;
                                    currTabInfo.setTabCategoryList(tabInfo.getCategoryList());
                                }
                            }
                        }
                    }
                }
            }

            mPackageTabInfoReady = true;
            Logger.d(TAG, "onFetchDataFinished, needCallback:" + needCallback);
            // Posts even without a change here, since a change of the single side may wait for
            // this side; sendTabSuccessMessage skips a result equal to the last post.
            sendTabSuccessMessage();
        }
    };

    /**
     * Sends all single ids in one request as a comma-joined category string. Each returned
     * Category is matched to single tabs by its id.
     */
    private void getTabDetails(String tabIds) {
        ContentDetailRequest request = new ContentDetailRequest();
        request.setCategory(tabIds);
        videoSDKService.send(request, new CallbackBridge() {

            @Override
            protected void postOnSuccess(ResultData result) {
                Object object = result.getData();
                // A response of another type still ends the single side, so package results can
                // still be posted.
                if (!(object instanceof ContentDetailResponse)) {
                    Logger.d(TAG, "data is not instanceof ContentDetailResponse!");
                    mSingleTabInfoReady = true;
                    sendTabSuccessMessage();
                } else {
                    ContentDetailResponse response = (ContentDetailResponse) object;
                    List<Category> categoryList = response.getCategorylist();
                    if (null == categoryList) {
                        Logger.d(TAG, "no category list, return!");
                        mSingleTabInfoReady = true;
                        sendTabSuccessMessage();
                    } else {
                        boolean needCallback = false;
                        for (Category category : categoryList) {
                            for (TabInfo currTabInfo : mTabInfoList) {
                                if (TabInfo.TAB_TYPE.TAB_SINGLE == currTabInfo.getTabType()
                                        && currTabInfo.getTabId().equals(category.getId())) {
                                    // A single tab holds one category. Only the first element of
                                    // its existing list is compared, and on a change that list is
                                    // emptied and refilled in place.
                                    List<Category> oldTabCategoryList = currTabInfo.getTabCategoryList();
                                    if (null == oldTabCategoryList || oldTabCategoryList.isEmpty()) {
                                        needCallback = true;
                                        List<Category> tabCategoryList = new ArrayList<Category>();
                                        tabCategoryList.add(category);
                                        currTabInfo.setTabCategoryList(tabCategoryList);
                                    } else {
                                        Category oldTabCategory = oldTabCategoryList.get(0);
                                        if (!category.equals(oldTabCategory)) {
                                            needCallback = true;
                                            oldTabCategoryList.clear();
                                            oldTabCategoryList.add(category);
                                            Logger.d(TAG, "oldTabCategory is diff from category :" + category.toString());
                                        }else{
                                            Logger.d(TAG, "oldTabCategory is same with category :" + category.toString());
                                        }
                                    }
                                }
                            }
                        }
                        mSingleTabInfoReady = true;
                        Logger.d(TAG, "getTabDetails, needCallback:" + needCallback);
                        // Posts even without a change here, since a change of the package side may
                        // wait for this side; sendTabSuccessMessage skips a result equal to the
                        // last post.
                        sendTabSuccessMessage();
                    }
                }
            }

            @Override
            protected void postOnFailed(ResultData result) {
                Logger.d(TAG, "postOnFailed, result:" + result.toString());
                // A failed request still marks the single side as done, so whatever the package
                // side has is posted.
                mSingleTabInfoReady = true;
                sendTabSuccessMessage();
            }

        });
    }

    @Override
    public void removeHandler(Handler handler) {
        // Clears only when the given handler is the stored one. A running load is not stopped; its
        // messages are just dropped.
        if (null != mGetTabInfosHandler && mGetTabInfosHandler.equals(handler)) {
            mGetTabInfosHandler = null;
        } else {
            Logger.d(TAG, "Error, init handler is not this handler!");
        }
    }

    @Override
    public List<Category> getLocalHomeSecondTabList() {
        // Returns a new list on each call. Tabs [A] and [B,C] give [A,B,C], and tabs still without
        // data add nothing.
        List<Category> tabInfos = new ArrayList<Category>();
        if (mTabInfoList.isEmpty()) {
            Logger.d(TAG, "mTableInfoList is empty, return!");
            return tabInfos;
        } else {
            for (TabInfo tabInfo : mTabInfoList) {
                tabInfos.addAll(tabInfo.getTabCategoryList());
            }
            return tabInfos;
        }
    }

    @Override
    public void setCurrentTab(Category category) {
        mCurrentDisplayTab = category;
    }

    @Override
    public Category getCurrentTab() {
        // Falls back to the first flattened category and keeps it. The result stays null when
        // there are no categories yet.
        if (null == mCurrentDisplayTab) {
            List<Category> categoryList = getLocalHomeSecondTabList();
            if (!categoryList.isEmpty()) {
                mCurrentDisplayTab = categoryList.get(0);
            }
        }
        return mCurrentDisplayTab;
    }

    /**
     * Leaves the ready flags and the current tab as they are. The next load then has no cache to
     * post and no snapshot to compare against.
     */
    @Override
    public void clearTabCache() {
        Logger.d(TAG, "clearTabCache.");
        if (!mTabInfoList.isEmpty()) {
            mTabInfoList.clear();
        }
        if (!mLastPostTabInfoList.isEmpty()) {
            mLastPostTabInfoList.clear();
        }
    }

}
