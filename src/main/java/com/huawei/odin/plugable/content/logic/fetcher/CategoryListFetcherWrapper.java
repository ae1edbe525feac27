/*
 * Loads one tab's category list page by page and fills each category with either its sub-category
 * list or its programme list, plus an optional banner category. A paging fetcher reports each page
 * to mPageFetcherListener, which stores the page's categories in mCategoryInfoMap under a
 * "tabId@page" key. It then starts two sequence fetchers, one for sub-categories and one for
 * programme lists, keyed by an identifier that also names the data source. Their listeners and the
 * banner requests all lead into handleContentFetched, which rebuilds the page's wrappers, compares
 * them with the stored ones and tells WrapperFetcherCallback when something changed. Three busy
 * flags shared by all callbacks make fetchData refuse a new page until the previous page's
 * categories and contents have reported back.
 */
package com.huawei.odin.plugable.content.logic.fetcher;

import android.text.TextUtils;

import com.huawei.odin.plugable.content.logic.callback.WrapperFetcherCallback;
import com.huawei.odin.plugable.content.logic.utils.ContentUtils;
import com.huawei.odin.plugable.content.logic.wrapper.CategoryListWrapper;
import com.huawei.odin.plugable.content.logic.wrapper.SubCategoryFetcherWrapper;
import com.huawei.odin.plugable.content.logic.wrapper.VodListFetcherWrapper;
import com.huawei.odin.plugable.content.logic.wrapper.VodListRequestWrapper;
import com.huawei.odin.plugable.content.logic.wrapper.VodListWrapper;
import com.huawei.videocloud.framework.pluginbase.logic.fetcher.paging.callback.PageFetcherCallback;
import com.huawei.videocloud.framework.pluginbase.logic.fetcher.sequence.callback.SequenceFetcherCallback;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.CallbackBridge;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.ResultData;
import com.huawei.videocloud.logic.impl.login.LoginConfig;
import com.huawei.videocloud.sdk.mem.bean.FilterParameter;
import com.huawei.videocloud.ui.content.bean.OrderInfo;
import com.elrotec.framework.foundation.Framework;
import com.elrotec.framework.plugable.Logger;
import com.elrotec.plugable.api.content.data.CategoryWrapper;
import com.elrotec.plugable.api.content.data.ContentWrapper;
import com.elrotec.plugable.api.content.data.TabIdWrapper;
import com.elrotec.plugable.api.videosdk.IServiceVideoSDK;
import com.elrotec.plugable.api.videosdk.data.Category;
import com.elrotec.plugable.api.videosdk.data.Content;
import com.elrotec.plugable.api.videosdk.data.NamedParameter;
import com.elrotec.plugable.api.videosdk.data.Vas;
import com.elrotec.plugable.api.videosdk.data.Vod;
import com.elrotec.plugable.api.videosdk.request.content.categorylist.CategoryListRequest;
import com.elrotec.plugable.api.videosdk.request.content.contentdetail.ContentDetailRequest;
import com.elrotec.plugable.api.videosdk.request.content.contentdetail.ContentDetailResponse;
import com.elrotec.plugable.api.videosdk.request.content.getcontentlistbycategory.GetContentListByCategoryRequest;
import com.elrotec.plugable.api.videosdk.request.content.getcontentlistbycategory.GetContentListByCategoryResponse;
import com.elrotec.plugable.api.videosdk.request.content.vodlist.VodListRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 序列请求加载器的封装
 */
public class CategoryListFetcherWrapper {
    /**
     * Banner内容的标识
     */
    private String BANNER_FLAG = "IAMBANNER88";

    /**
     * 有子目录
     */
    private String HAS_CHILDREN_CATEGORY = "1";

    /**
     * 有节目
     */
    private String HAS_CHILDREN_CONTENT = "0";

    private String TAG = CategoryListFetcherWrapper.class.getSimpleName();

    /**
     * 目录信息是否获取
     */
    private boolean mCategoryInfoFetched = false;

    /**
     * 容器内容目录获取的标识
     */
    private boolean mContentCategoryFetched = false;

    /**
     * 容器内容节目获取
     */
    private boolean mContentVodListFetched = false;

    /**
     * Banner信息是否获取
     */
    private boolean mBannerInfoFetched = false;

    /**
     * Banner分类id，空的表示无Banner
     */
    private String mBannerId;

    /**
     * Banner内容请求的标识
     */
    private String mBannerFetcherId;

    /**
     * Banner分类
     */
    private CategoryWrapper mBannerCategory;

    /**
     * 视频服务
     */
    protected IServiceVideoSDK videoSDKService;

    /**
     * 分页请求处理
     */
    private CategoryListPageFetcher listPageFetcher;

    /**
     * 分页请求的节目VodList的Map<请求标识, VodListFetcherWrapper>
     */
    private Map<String, VodListFetcherWrapper> mVodListFetcherMap = new HashMap<>();

    /**
     * 分页请求的子目录列表的Map<请求标识, SubCategoryFetcherWrapper>
     */
    private Map<String, SubCategoryFetcherWrapper> mSubCategoryFetcherMap = new HashMap<>();

    /**
     * 目录信息的Map<tabId@页码, CategoryWrapperList>
     */
    private Map<String, List<CategoryWrapper>> mCategoryInfoMap = new HashMap<>();

    /**
     * tabID信息
     */
    private final TabIdWrapper mTabIdWapper;

    /**
     * 目录回调
     */
    private WrapperFetcherCallback mCallbackWrapper;

    /**
     * listPageFetcher的回调接口
     */
    private PageFetcherCallback<TabIdWrapper> mPageFetcherListener = new PageFetcherCallback<TabIdWrapper>() {
        /**
         * onDataFetchFinished
         * 1、获取当前页目录
         * 2、获取回来的目录节目内容
         * @param isCache 数据是否是缓存形式的
         * @param object tabIdWrapper信息
         */
        @Override
        public void onDataFetchFinished(boolean isCache, final TabIdWrapper object) {
            //1、获取回来的目录列表
            List<Category> fetchedCategoryList = listPageFetcher.getCurrentDataList();
            // An empty or missing page still counts as finished. All three busy flags are set back
            // so fetchData can run again, the caller is told, and no content requests are sent.
            if (null == fetchedCategoryList || fetchedCategoryList.isEmpty()) {
                Logger.d(TAG, "fetchedCategoryList is empty, return.");
                mCategoryInfoFetched = true;
                mContentCategoryFetched = true;
                mContentVodListFetched = true;
                //没有数据也要回调给上层
                if (null != mCallbackWrapper) {
                    mCallbackWrapper.onCategoryFetcherFinished(isCache, object);
                }
                return;
            }
            String cacheId = "FROM_SERVER";
            if (isCache) {
                cacheId = "FROM_CACHE";
            }
            int currentPage = listPageFetcher.getCurrentPage();
            // The source suffix keeps cache and server results of the same page under separate
            // sequence fetchers, while getCategoryInfoKey strips it so both land on one page
            // entry. For tab "T" on page 2 from the server, the identifier is "T@2@FROM_SERVER"
            // and the key is "T@2".
            String contentFetcherId = mTabIdWapper.getTabId() + "@" + currentPage + "@" + cacheId;
            String categoryInfoKey = getCategoryInfoKey(contentFetcherId);
            Logger.d(TAG, "onDataFetchFinished, contentFetcherId :" + contentFetcherId
                    + ", categoryInfoKey:" + categoryInfoKey);
            if (TextUtils.isEmpty(categoryInfoKey)) {
                Logger.d(TAG, "onDataFetchFinished, categoryInfoKey is empty, return.");
                return;
            }

            // 将Category转换为CategoryWrapper
            List<CategoryWrapper> categoryWrapperList = new ArrayList<>();
            for (Category category : fetchedCategoryList) {
                // The category whose id equals mBannerId is not listed with the page. Its full
                // Category replaces the id-only placeholder that the constructor put in
                // mBannerCategory, which is non-null whenever mBannerId is non-empty because the
                // constructor creates both together.
                if (!TextUtils.isEmpty(mBannerId) && mBannerId.equals(category.getId())) {
                    Logger.d(TAG, "this category is Banner, continue, category:" + category.toString());
                    //保存bannerCategory
                    mBannerCategory.setCategory(category);
                    continue;
                }

                CategoryWrapper categoryWrapper = new CategoryWrapper();
                categoryWrapper.setCategory(category);
                categoryWrapperList.add(categoryWrapper);
            }
            //每页在mCategoryInfoMap中有一条记录
            mCategoryInfoMap.put(categoryInfoKey, categoryWrapperList);

            // Only the category flag is set here. The two content flags stay false until the
            // sub-category and programme senders below either find nothing to send or have their
            // listeners report back.
            mCategoryInfoFetched = true;

            // 触发onCategoryFetcherFinished回调
            if (null != mCallbackWrapper) {
                // The caller is notified before any content is requested, so it first sees the
                // page's categories as wrappers holding only the Category. The filled-in version
                // arrives later through onCategoryContentFetched.
                mCallbackWrapper.onCategoryFetcherFinished(isCache, object);
            }

            //获取目录下的内容，必须先有目录
            getCategoryContent(fetchedCategoryList, contentFetcherId);
        }

        @Override
        public void onDataFetchFailed(TabIdWrapper object) {
            // On failure all three busy flags are reset so a later fetchData can retry.
            // mBannerInfoFetched is left as it is, since the banner request runs on its own.
            mCategoryInfoFetched = true;
            mContentCategoryFetched = true;
            mContentVodListFetched = true;
            if (null != mCallbackWrapper) {
                mCallbackWrapper.onCategoryFetcherFailed(object);
            }
        }
    };

    /**
     * 子目录列表次序请求的回调接口
     */
    private SequenceFetcherCallback subCategoryListListener = new SequenceFetcherCallback() {
        @Override
        public void onFetchDataFinished(String identifier) {
            Logger.d(TAG, "subCategoryListListener, onFetchDataFinished, identifier:" + identifier);
            // The identifier is looked up in the wrappers registered by sendSubCategoryFetcher. An
            // identifier with no registered wrapper, or a fetcher with no result list, returns
            // before mContentCategoryFetched is set.
            SubCategoryFetcherWrapper subCategoryFetcherWrapper = mSubCategoryFetcherMap.get(identifier);
            if (null == subCategoryFetcherWrapper) {
                Logger.d(TAG, "subCategoryFetcherWrapper is empty, return.");
                return;
            }
            SubCategoryListSeqFetcher subCategoryFetcher = subCategoryFetcherWrapper.getSubCategoryListSeqFetcher();
            if (null == subCategoryFetcher) {
                Logger.d(TAG, "subCategoryFetcher is null, return.");
                return;
            }
            //对比Map中现有的和获取回来的CategoryList，如果有不同需要刷新界面
            //真正填充分类信息是在handleContentFetched()中
            List<CategoryListWrapper> categoryWrapperList = subCategoryFetcher.getFetchedDataList();
            if (null == categoryWrapperList) {
                Logger.d(TAG, "categoryWrapperList is null, fetched no data, return.");
                return;
            }

            List<CategoryListWrapper> subCategoryList = subCategoryFetcherWrapper.getSubCategoryWrapperList();
            boolean needCallback = false;
            // The first result a wrapper receives always triggers assembly, even an empty one.
            // After that, assembly runs only when the new list differs in size or in any element,
            // compared in order with equals.
            if (subCategoryList.isEmpty()) {
                needCallback = true;
                subCategoryList.addAll(categoryWrapperList);
            } else {
                if (categoryWrapperList.size() != subCategoryList.size()) {
                    needCallback = true;
                } else {
                    // 大小相同时逐条比较，有一条不同即需要回调
                    boolean isSame = true;
                    CategoryListWrapper fetchedWrapper = null;
                    CategoryListWrapper oldWrapper = null;

                    for (int index = 0; index < categoryWrapperList.size(); ++index) {
                        fetchedWrapper = categoryWrapperList.get(index);
                        oldWrapper = subCategoryList.get(index);
                        if (!fetchedWrapper.equals(oldWrapper)) {
                            isSame = false;
                            break;
                        }
                    }

                    if (!isSame) {
                        needCallback = true;
                    }
                }
            }

            // The fetched list replaces the stored one whether or not it changed, and the category
            // flag is set even when no assembly follows.
            subCategoryFetcherWrapper.setSubCategoryWrapperList(categoryWrapperList);
            Logger.d(TAG, "subCategoryListListener needCallback:" + needCallback);
            mContentCategoryFetched = true;

            // handleContentFetched still checks the programme flag, so while this page's programme
            // requests are outstanding, this call only records the data and the programme
            // listener's later call does the assembly.
            if (needCallback) {
                handleContentFetched(identifier);
            }
        }

        // Partial results are ignored; only the finished callback is acted on, here and in the
        // programme listener.
        @Override
        public void onFetchDatas(String identifier, List dataList) {
        }
    };

    /**
     * 节目列表次序请求的回调接口
     */
    private SequenceFetcherCallback vodListListener = new SequenceFetcherCallback() {
        @Override
        public void onFetchDataFinished(String identifier) {
            Logger.d(TAG, "vodListListener, onFetchDataFinished, identifier:" + identifier);
            // Mirrors the sub-category listener. An identifier without a wrapper registered by
            // sendVodListFetcher, or a fetcher with no result list, returns while
            // mContentVodListFetched is still false.
            VodListFetcherWrapper vodListFetcherWrapper = mVodListFetcherMap.get(identifier);
            if (null == vodListFetcherWrapper) {
                Logger.d(TAG, "vodListFetcherWrapper is empty, return.");
                return;
            }
            Logger.d(TAG, "vodListListener onFetchDataFinished, vodListFetcherWrapper:" + vodListFetcherWrapper);
            VodListSeqFetcher vodListSeqFetcher = vodListFetcherWrapper.getVodListSeqFetcher();
            if (null == vodListSeqFetcher) {
                Logger.d(TAG, "vodListSeqFetcher is null, return.");
                return;
            }
            List<VodListWrapper> fetchedVodWrapperList = vodListSeqFetcher.getFetchedDataList();
            if (null == fetchedVodWrapperList) {
                Logger.d(TAG, "fetchedVodWrapperList is null, fetched no data, return.");
                return;
            }
            Logger.d(TAG, "vodListListener onFetchDataFinished, fetchedVodWrapperList:" + fetchedVodWrapperList);

            // 对比之前的mVodWrapperList是否相同，如果不相同（size不同，或者有一条不相同），
            // 就需要调用handleContentFetched进行回调
            // 真正填充分类信息是在handleContentFetched()中
            List<VodListWrapper> vodWrapperList = vodListFetcherWrapper.getVodWrapperList();
            boolean needCallback = false;
            // An empty stored list always triggers assembly. Otherwise a size difference triggers
            // it, or the first unequal element in order: stored [A, B] and fetched [A, C] stop at
            // index 1 and trigger it.
            if (vodWrapperList.isEmpty()) {
                needCallback = true;
            } else {
                if (vodWrapperList.size() != fetchedVodWrapperList.size()) {
                    needCallback = true;
                } else {
                    boolean isSame = true;
                    VodListWrapper fetchedWrapper = null;
                    VodListWrapper oldWrapper = null;

                    for (int index = 0; index < fetchedVodWrapperList.size(); ++index) {
                        fetchedWrapper = fetchedVodWrapperList.get(index);
                        oldWrapper = vodWrapperList.get(index);
                        if (!fetchedWrapper.equals(oldWrapper)) {
                            isSame = false;
                            break;
                        }
                    }

                    if (!isSame) {
                        needCallback = true;
                    }
                }
            }

            // The list is stored and the programme flag is set before assembly, because
            // handleContentFetched reads both the wrapper's list and the flag.
            vodListFetcherWrapper.setVodWrapperList(fetchedVodWrapperList);
            Logger.d(TAG, "vodListListener needCallback:" + needCallback);
            mContentVodListFetched = true;

            if (needCallback) {
                handleContentFetched(identifier);
            }
        }

        @Override
        public void onFetchDatas(String identifier, List dataList) {
        }
    };

    /**
     * 构造函数
     *
     * @param tabIdWrapper 代表tab的目录对应的ID
     */
    public CategoryListFetcherWrapper(final TabIdWrapper tabIdWrapper, WrapperFetcherCallback callbackWrapper) {
        mCallbackWrapper = callbackWrapper;
        mTabIdWapper = tabIdWrapper;

        // 创建分页数据获取对象
        listPageFetcher = new CategoryListPageFetcher(tabIdWrapper, mPageFetcherListener);

        // All three busy flags start true, meaning idle, so the first fetchData call passes its
        // busy check. mBannerInfoFetched starts false and stays false only for an enhanced fetcher
        // that finds a banner id.
        mCategoryInfoFetched = true;
        mContentCategoryFetched = true;
        mContentVodListFetched = true;
        mBannerInfoFetched = false;
        if (!mVodListFetcherMap.isEmpty()) {
            mVodListFetcherMap.clear();
        }

        if (!mSubCategoryFetcherMap.isEmpty()) {
            mSubCategoryFetcherMap.clear();
        }

        if (!mCategoryInfoMap.isEmpty()) {
            mCategoryInfoMap.clear();
        }

        // The field is null on a fresh instance, so the video SDK service is looked up from the
        // framework here. Both banner requests are sent through it.
        if (null == videoSDKService) {
            videoSDKService = (IServiceVideoSDK) Framework.getInstance()
                    .findService("videosdk.IServiceVideoSDK");
        }


        // Only an enhanced fetcher can have a banner: ContentUtils maps the tab id to a banner
        // category id, and an empty result means there is none. Every other fetcher type marks
        // banner info as already fetched, leaving mBannerId and mBannerCategory null.
        if (TabIdWrapper.FETCHER_TYPE.EnhanceFetcher == tabIdWrapper.getFetcherType()) {
            Logger.d(TAG, "this is enhanced fetcher!");
            String tabId = tabIdWrapper.getTabId();
            mBannerId = ContentUtils.getBannerIdByCategoryId(tabId);
            Logger.d(TAG, "Banner id is :" + mBannerId);

            if (TextUtils.isEmpty(mBannerId)) {
                mBannerInfoFetched = true;
                Logger.d(TAG, "mBannerId is empty, set mBannerInfoFetched = true.");
            } else {
                // The placeholder banner carries only the banner id until the page listener stores
                // the full Category. mBannerFetcherId gives banner results a fixed page-1 server
                // identifier, from which handleContentFetched derives the key "IAMBANNER88@1" and
                // the page "1".
                mBannerCategory = new CategoryWrapper();
                mBannerCategory.setBanner(true);
                // 初始化mBannerCategory
                Category bannerCategory = new Category();
                bannerCategory.setId(mBannerId);
                mBannerCategory.setCategory(bannerCategory);
                mBannerFetcherId = BANNER_FLAG + "@1@FROM_SERVER";
            }
        } else {
            mBannerInfoFetched = true;
            Logger.d(TAG, "CommonFetcher, set mBannerInfoFetched = true.");
        }
    }

    /**
     * Returns true exactly when a banner id was found. mBannerCategory is non-null in that case,
     * so callers check this before touching it.
     */
    private boolean needHandleBanner() {
        return !TextUtils.isEmpty(mBannerId);
    }

    private String getCategoryInfoKey(String identifier) {
        String categoryInfoKey = null;
        String serverSuffix = "@FROM_SERVER";
        if (identifier.endsWith(serverSuffix)) {
            categoryInfoKey =  identifier.replace(serverSuffix, "");
        } else {
            String cacheSuffix = "@FROM_CACHE";
            if (identifier.endsWith(cacheSuffix)) {
                categoryInfoKey =  identifier.replace(cacheSuffix, "");
            }
        }

        return categoryInfoKey;
    }

    /**
     *
     * @param page 第几页，如果不是1则不处理，返回false
     * @return 如果有更新返回true，没有不需要更新返回false
     */
    private boolean updateBannerContent(String page) {
        // Nothing is reported while the banner holds no content wrappers. Only a successful
        // getBannerContentDetail fills them.
        List<ContentWrapper> existedContents = mBannerCategory.getContentWrapperList();
        if (null == existedContents || existedContents.isEmpty()) {
            Logger.d(TAG, "mBannerCategory has no contents, no need update, return false.");
            return false;
        }
        boolean needUpdate = false;
        // The banner is tied to page 1, so assembly for any other page never reports a banner
        // change.
        if (TextUtils.isEmpty(mBannerFetcherId) || !page.equals("1")) {
            return false;
        }

        // The banner snapshot shares mCategoryInfoMap with the page entries, under a key derived
        // from mBannerFetcherId in the same way as a page key.
        String bannerInfoKey = getCategoryInfoKey(mBannerFetcherId);
        List<CategoryWrapper> categoryWrapperList = mCategoryInfoMap.get(bannerInfoKey);
        // The banner key holds a one-element list with a snapshot of mBannerCategory as last
        // notified; storing it on first success makes this call report an update.
        if (null == categoryWrapperList || categoryWrapperList.isEmpty()) {
            //获取内容详情的和获取目录内容的是否已经回来，不清楚，所以不能断定目录已经加载好
            //这种情况下，需要构建一个CategoryWrapper列表，防止丢通知
            List<CategoryWrapper> pageCategoryList = new ArrayList<>();
            pageCategoryList.add(bannerSnapshot());
            mCategoryInfoMap.put(bannerInfoKey, pageCategoryList);
            needUpdate = true;
        } else {
            // Later calls compare that snapshot against mBannerCategory.
            CategoryWrapper existedCategory = categoryWrapperList.get(0);
            // The comparison depends on CategoryWrapper.equals. When it fails, the stored
            // one-element list is refilled in place with a fresh snapshot and an update is
            // reported.
            if (!existedCategory.equals(mBannerCategory)) {
                if (!mBannerCategory.getContentWrapperList().isEmpty()) {
                    //既要保证通知，也要将最新的数据设置
                    needUpdate = true;
                    categoryWrapperList.clear();
                    categoryWrapperList.add(bannerSnapshot());
                } else {
                    Logger.d(TAG, "mBannerCategory is diff from cache, but contentWrapperList is empty, no need to update.");
                }
            } else {
                Logger.d(TAG, "mBannerCategory is same with cache, no need to update.");
            }
        }

        return needUpdate;
    }

    /**
     * A copy of the banner as it is now. Its lists are replaced, never changed in place, so
     * sharing them keeps the copy as it was.
     */
    private CategoryWrapper bannerSnapshot() {
        CategoryWrapper snapshot = new CategoryWrapper();
        snapshot.setBanner(mBannerCategory.isBanner());
        snapshot.setCategory(mBannerCategory.getCategory());
        snapshot.setContentList(mBannerCategory.getContentList());
        snapshot.setContentWrapperList(mBannerCategory.getContentWrapperList());
        return snapshot;
    }

    private void handleContentFetched(String identifier) {
        //目录和节目内容都获取完成后才处理
        if (!mContentVodListFetched) {
            // Assembly needs both content kinds for the page. A listener that finishes while the
            // other kind is still outstanding returns here. A banner completion can also return
            // here while page contents are in flight, and the banner is then picked up by page 1's
            // assembly through updateBannerContent.
            Logger.d(TAG, "mContentVodListFetched is false, waiting mContentVodListFetched, return.");
            return;
        }

        if (!mContentCategoryFetched) {
            Logger.d(TAG, "mContentCategoryFetched is false, waiting mContentCategoryFetched, return.");
            return;
        }

        // Only identifiers with a source suffix are handled; for any other, getCategoryInfoKey
        // gives null and nothing is done.
        String categoryInfoKey = getCategoryInfoKey(identifier);
        Logger.d(TAG, "handleContentFetched, categoryInfoKey:" + categoryInfoKey);
        // 1、首先获取该页节目对应的目录子列表
        // 2、构建CategoryWrapper，并根据目录是否有二级目录，赋予该对应的子列表
        // 如果无子目录，赋予该目录对应的VodListWrapper的List
        if (TextUtils.isEmpty(categoryInfoKey)) {
            Logger.d(TAG, "handleContentFetched, categoryInfoKey is empty, return.");
            return;
        }

        // The key must split into exactly an id and a page, so "T@2" gives ["T", "2"]. A tab id
        // containing "@" yields more parts and the call returns.
        String[] keys = categoryInfoKey.split("@");
        if (null == keys || keys.length != 2) {
            Logger.d(TAG, "categoryInfoKey is not valid [id + page]:" + categoryInfoKey);
            return;
        }

        String page = keys[1];
        // A result of -1 from ContentUtils.stringToInt is treated as an invalid page and stops the
        // call before the page is used.
        int pageValue = ContentUtils.stringToInt(page);
        if (-1 == pageValue) {
            Logger.d(TAG, "invalid pageValue:" + page);
            return;
        }

        // The banner check runs for every identifier, page and banner alike, but
        // updateBannerContent reports a change only for page "1".
        boolean needBannerUpdate = false;
        if (needHandleBanner()) {
            needBannerUpdate = updateBannerContent(page);
        } else {
            Logger.d(TAG, "no need to handle banner content.");
        }

        Logger.d(TAG, "handleContentFetched needBannerUpdate:" + needBannerUpdate);
        //界面填充交给上层，下层只填充数据，不进行UI删除、填充
        SubCategoryFetcherWrapper subFetcherWrapper = mSubCategoryFetcherMap.get(identifier);
        // Copies of the stored result lists are taken. A missing wrapper, as when a page sent no
        // sub-category requests, just gives an empty list, so those categories get nothing
        // attached.
        List<CategoryListWrapper> categoryListWrappers = new ArrayList<>();
        if (null != subFetcherWrapper) {
            categoryListWrappers.addAll(subFetcherWrapper.getSubCategoryWrapperList());
        }
        VodListFetcherWrapper vodListFetcherWrapper = mVodListFetcherMap.get(identifier);
        List<VodListWrapper> vodListWrappers = new ArrayList<>();
        if (null != vodListFetcherWrapper) {
            vodListWrappers.addAll(vodListFetcherWrapper.getVodWrapperList());
        }
        //需要build一个CategoryWrapper列表，并和mCategoryInfoMap中的对比，判断是否需要更新
        boolean needUpdate = false;
        // Banner identifiers skip page assembly, so a banner call can only report a banner update.
        if (!identifier.startsWith(BANNER_FLAG)) {
            Logger.d(TAG, "identifier is not start with BANNER_FLAG, need consider compare.");
            //bannerCategory是不需要分页的
            List<Category> pageDataList = listPageFetcher.getPageData(Integer.valueOf(page));
            List<CategoryWrapper> pageCategoryList = getCategoryWrappers(pageDataList, categoryListWrappers, vodListWrappers);
            // The stored entry may still be the wrappers onDataFetchFinished put there, which
            // carry only the category. A missing entry is filled and counted as an update.
            List<CategoryWrapper> categoryWrapperList = mCategoryInfoMap.get(categoryInfoKey);
            if (null == categoryWrapperList) {
                mCategoryInfoMap.put(categoryInfoKey, pageCategoryList);
                needUpdate = true;
            } else {
                //对比判断是否需要更新
                if (pageCategoryList.size() == categoryWrapperList.size()) {
                    //大小相同时逐条比较，有一条不同即需要更新
                    boolean isSame = true;
                    CategoryWrapper fetchedWrapper = null;
                    CategoryWrapper oldWrapper = null;

                    for (int index = 0; index < pageCategoryList.size(); ++index) {
                        fetchedWrapper = pageCategoryList.get(index);
                        oldWrapper = categoryWrapperList.get(index);
                        if (!fetchedWrapper.equals(oldWrapper)) {
                            isSame = false;
                            Logger.d(TAG, "handleContentFetched fetchedWrapper:" + fetchedWrapper + ", oldWrapper" + oldWrapper);
                            break;
                        }
                    }
                    // Equal size and equal elements in order mean no change. Any difference
                    // replaces the stored page list with the newly built one.
                    needUpdate = !isSame;
                } else {
                    //大小都不等，直接更新
                    needUpdate = true;
                    Logger.d(TAG, "pageCategoryList is diff from categoryWrapperList size, need update.");
                }

                if (needUpdate) {
                    mCategoryInfoMap.put(categoryInfoKey, pageCategoryList);
                }
            }
        }

        Logger.d(TAG, "handleContentFetched needCallback:" + needUpdate);
        // The page map is already updated by now, but no notification goes out until the banner
        // has reported. A page change recorded while the banner is outstanding stays in the map
        // and is not announced by this call.
        if (!mBannerInfoFetched) {
            Logger.d(TAG, "mBannerInfoFetched is false, waiting mBannerInfoFetched, return.");
            return;
        }

        // A single onCategoryContentFetched callback covers both page and banner changes, and it
        // carries only the tab, not the page or the changed data.
        if (needUpdate || needBannerUpdate) {
            if (null != mCallbackWrapper) {
                mCallbackWrapper.onCategoryContentFetched(mTabIdWapper);
            }
        }
    }

    /**
     * Builds a fresh CategoryWrapper for each non-banner category in page order. A category whose
     * haschildren is "1" gets the category list of the first sub-category result with the same id.
     * Any other value, including empty, gets the count, success flag and programme list of the
     * first matching programme result. A category with no matching result keeps only its Category.
     */
    private List<CategoryWrapper> getCategoryWrappers(List<Category> pageDataList,
                                                      final List<CategoryListWrapper> categoryListWrappers, final List<VodListWrapper> vodListWrappers) {
        List<CategoryWrapper> pageCategoryList = new ArrayList<>();
        if (null == pageDataList || pageDataList.isEmpty()) {
            return pageCategoryList;
        }

        for (Category category : pageDataList) {
            if (!TextUtils.isEmpty(mBannerId) && mBannerId.equals(category.getId())) {
                Logger.d(TAG, "this category is banner, continue. category :" + category.toString());
                continue;
            }
            CategoryWrapper categoryWrapper = new CategoryWrapper();
            categoryWrapper.setCategory(category);
            String hasChildren = category.getHaschildren();
            if (!TextUtils.isEmpty(hasChildren) && hasChildren.equals(HAS_CHILDREN_CATEGORY)) {
                if (!categoryListWrappers.isEmpty()) {
                    //当前目录存在下级目录
                    for (CategoryListWrapper categoryListWrapper : categoryListWrappers) {
                        if (categoryListWrapper.getCategoryId().equals(category.getId())) {
                            categoryWrapper.setCategoryList(categoryListWrapper.getCategoryList());
                            break;
                        }
                    }
                }
            } else {
                if (!vodListWrappers.isEmpty()) {
                    for (VodListWrapper vodListWrapper : vodListWrappers) {
                        if (vodListWrapper.getCategoryId().equals(category.getId())) {
                            // A failed server result is still attached, and its success flag is
                            // copied so the failure stays visible on the wrapper.
                            if (!vodListWrapper.isServerSuccess()) {
                                Logger.e(TAG, "this category's vodList from server is error, have attention plz:" + category.toString());
                            }
                            //填充相关信息到categoryWrapper
                            categoryWrapper.setVodCountTotal(vodListWrapper.getCountTotal());
                            categoryWrapper.setVodListSuccess(vodListWrapper.isServerSuccess());
                            categoryWrapper.setVodList(vodListWrapper.getVodList());
                            break;
                        }
                    }
                }
            }

            pageCategoryList.add(categoryWrapper);
        }

        return pageCategoryList;
    }

    /**
     * 获取目录内容
     * 1、对于有子目录，添加到子目录请求列表
     * 2、对于无子目录，添加到节目请求列表
     * 3、发送请求
     *
     * @param fetchedCategoryList 目录列表
     * @param identifier          当前请求唯一标识符
     */
    private void getCategoryContent(final List<Category> fetchedCategoryList,
                                    final String identifier) {
        if (null == fetchedCategoryList || fetchedCategoryList.isEmpty()) {
            Logger.d(TAG, "input fetchedCategoryList is null, return.");
            return;
        }

        List<CategoryListRequest> subCategoryReqList = new ArrayList<>();
        List<VodListRequestWrapper> vodListRequestList = new ArrayList<>();

        // Each category is routed by haschildren. "1" asks for its sub-categories, "0" asks for
        // its own programmes, and any other non-empty value asks for the programmes of a scope id,
        // with filters and ordering from LoginConfig. Empty haschildren sends nothing.
        for (Category fetchedCategory : fetchedCategoryList) {
            String hasChildren = fetchedCategory.getHaschildren();
            if (TextUtils.isEmpty(hasChildren)) {
                Logger.d(TAG, "category hasChildren is empty, continue.");
                continue;
            }

            if (hasChildren.equals(HAS_CHILDREN_CATEGORY)) {
                //该目录下有子目录
                CategoryListRequest categoryListRequest = new CategoryListRequest();
                categoryListRequest.setCategoryid(fetchedCategory.getId());
                categoryListRequest.setOffset("0");
                categoryListRequest.setCount("-1");
                categoryListRequest.setType("VOD");
                subCategoryReqList.add(categoryListRequest);
            } else if (hasChildren.equals(HAS_CHILDREN_CONTENT)) {
                //该目录拉取的是节目
                if (!TextUtils.isEmpty(mBannerId) && mBannerId.equals(fetchedCategory.getId())) {
                    // The banner's programmes come from startFetchBannerInfo instead, so it gets
                    // no programme request in this "0" branch.
                    Logger.d(TAG, "this is Banner, continue. fetchedCategory:" + fetchedCategory.toString());
                    continue;
                }

                // LoginConfig supplies a request size for each category. When that size is zero or
                // negative, no request is built, and getCategoryWrappers later finds no programme
                // result for the category.
                int size = LoginConfig.getInstance().getRequestSizeByID(fetchedCategory.getId());
                if (size > 0) {
                    VodListRequest vodListRequest = new VodListRequest();
                    vodListRequest.setCategoryid(fetchedCategory.getId());
                    vodListRequest.setCount(size);
                    vodListRequest.setOffset(0);
                    VodListRequestWrapper vodListRequestWrapper = new VodListRequestWrapper();
                    vodListRequestWrapper.setCategoryId(fetchedCategory.getId());
                    vodListRequestWrapper.setVodListRequest(vodListRequest);
                    vodListRequestList.add(vodListRequestWrapper);
                } else {
                    Logger.d(TAG, "this category need not fetch content, fetch size is 0.");
                }
            } else {
                int size = LoginConfig.getInstance().getRequestSizeByID(fetchedCategory.getId());
                if (size > 0) {
                    VodListRequest vodListRequest = new VodListRequest();
                    // The request targets the scope id LoginConfig gives for this category, not
                    // the category itself. Its filter parameters are copied into NamedParameter
                    // pairs, and no filter list is set when they are null or empty.
                    vodListRequest.setCategoryid(LoginConfig.getInstance().getScopeById(fetchedCategory.getId()));
                    List<FilterParameter> filterParameters = LoginConfig.getInstance().getCategoryActionById(fetchedCategory.getId());
                    if (null != filterParameters && !filterParameters.isEmpty()) {
                        List<NamedParameter> filters = new ArrayList<>();
                        for (FilterParameter filterParameter : filterParameters) {
                            NamedParameter filter = new NamedParameter();
                            filter.setKey(filterParameter.getKey());
                            filter.setValue(filterParameter.getValue());
                            filters.add(filter);
                        }
                        vodListRequest.setFilterlist(filters);
                    }

                    // getOrderInfoByID is dereferenced directly, so it must return an order for
                    // every category that reaches this branch.
                    OrderInfo orderInfo = LoginConfig.getInstance().getOrderInfoByID(fetchedCategory.getId());
                    vodListRequest.setOrderType(orderInfo.getValue());
                    vodListRequest.setCount(size);
                    vodListRequest.setOffset(0);
                    VodListRequestWrapper vodListRequestWrapper = new VodListRequestWrapper();
                    // The wrapper records the page category's own id, while the request above
                    // carries the scope id.
                    vodListRequestWrapper.setCategoryId(fetchedCategory.getId());
                    vodListRequestWrapper.setVodListRequest(vodListRequest);
                    vodListRequestList.add(vodListRequestWrapper);
                } else {
                    Logger.d(TAG, "this category need not fetch content, fetch size is 0.");
                }
            }
        }

        //生成发送请求
        sendSubCategoryFetcher(identifier, subCategoryReqList);
        // Both senders run even with empty lists, because an empty list is what sets the matching
        // busy flag to true. If a page yields no requests at all, both flags are set here and no
        // assembly follows, so the page keeps the bare wrappers stored by onDataFetchFinished.
        sendVodListFetcher(identifier, vodListRequestList);
    }

    /**
     * 发送子列表请求，请求子目录
     *
     * @param identifier         请求标识符（唯一标示现在的请求）
     * @param subCategoryReqList 子目录的请求列表
     */
    private void sendSubCategoryFetcher(String identifier, List<CategoryListRequest> subCategoryReqList) {
        // An empty identifier or request list marks sub-category loading as done at once, so
        // assembly then waits only on the programme side.
        if (TextUtils.isEmpty(identifier)) {
            Logger.d(TAG, "input identifier is empty, set mContentCategoryFetched = true, return.");
            mContentCategoryFetched = true;
            return;
        }

        if (null == subCategoryReqList || subCategoryReqList.isEmpty()) {
            Logger.d(TAG, "input subCategoryReqList is empty, set mContentCategoryFetched = true, return.");
            mContentCategoryFetched = true;
            return;
        }
        Logger.d(TAG, "sendSubCategoryFetcher, subCategoryFetcherId :" + identifier);

        //先清除原来的identifier对应的subCategoryFetcher
        SubCategoryFetcherWrapper subCategoryFetcherWrapper = mSubCategoryFetcherMap.get(identifier);
        // A wrapper already registered under the same identifier, such as from an earlier load of
        // the same page and source, is replaced. Later finish reports for this identifier then
        // resolve to the new wrapper.
        if (null != subCategoryFetcherWrapper) {
            Logger.d(TAG, "subCategoryFetcher is not null, remove it, FetcherId" + identifier);
            mSubCategoryFetcherMap.remove(identifier);
        }

        //创建SubCategoryFetcher和封装对象
        SubCategoryFetcherWrapper subCategoryListFetcherWrapper = new SubCategoryFetcherWrapper();
        // 创建次序请求
        SubCategoryListSeqFetcher subCategoryListFetcher = new SubCategoryListSeqFetcher<CategoryListWrapper, CategoryListRequest>(subCategoryReqList,
                identifier, subCategoryListListener);
        subCategoryListFetcherWrapper.setSubCategoryListSeqFetcher(subCategoryListFetcher);
        // The wrapper is registered before fetchData starts, so a finish reported at any point
        // after the call begins finds it.
        mSubCategoryFetcherMap.put(identifier, subCategoryListFetcherWrapper);
        subCategoryListFetcher.fetchData();
    }

    /**
     * 发送节目列表请求，请求节目
     *
     * @param identifier         请求标识符（唯一标示现在的请求）
     * @param vodListRequestList 节目请求列表
     */
    private void sendVodListFetcher(String identifier, List<VodListRequestWrapper> vodListRequestList) {
        if (TextUtils.isEmpty(identifier)) {
            Logger.d(TAG, "input identifier is empty, set mContentVodListFetched = true, return.");
            mContentVodListFetched = true;
            return;
        }

        // As with sub-categories, having nothing to send marks programme loading as done
        // immediately.
        if (null == vodListRequestList || vodListRequestList.isEmpty()) {
            Logger.d(TAG, "input vodListRequestList is empty, set mContentVodListFetched = true, return.");
            mContentVodListFetched = true;
            return;
        }
        Logger.d(TAG, "sendVodListFetcher, vodListFetcherId :" + identifier);
        //先清除原来的identifier对应的vodListSeqFetcher
        VodListFetcherWrapper vodListSeqFetcherWrapper = mVodListFetcherMap.get(identifier);
        if (null != vodListSeqFetcherWrapper) {
            Logger.d(TAG, "vodListSeqFetcher is not null, remove it, FetcherId" + identifier);
            mVodListFetcherMap.remove(identifier);
        }
        //创建vodListSeqFetcher和封装对象
        VodListFetcherWrapper vodListFetcherWrapper = new VodListFetcherWrapper();
        // 创建次序请求
        VodListSeqFetcher vodListFetcher = new VodListSeqFetcher<VodListWrapper, VodListRequestWrapper>(vodListRequestList,
                identifier, vodListListener);
        vodListFetcherWrapper.setVodListSeqFetcher(vodListFetcher);
        // The wrapper is registered before fetching starts, for the same reason as in
        // sendSubCategoryFetcher.
        mVodListFetcherMap.put(identifier, vodListFetcherWrapper);
        vodListFetcher.fetchData();
    }

    /**
     * 获取内容列表,先发送列表请求，然后在列表请求回调里发送次序请求
     *
     * @return 0-成功，否则-失败
     */
    public int fetchData() {
        if (null == listPageFetcher) {
            Logger.d(TAG, "listPageFetcher is empty, return failed.");
            return -1;
        }

        if (null == mTabIdWapper) {
            Logger.d(TAG, "null == mTabIdWapper, return failed.");
            return -1;
        }

        // Any false flag means the previous page's categories or contents are still loading, so
        // the new request is refused with -1 rather than queued.
        if (!mCategoryInfoFetched || !mContentCategoryFetched || !mContentVodListFetched) {
            Logger.d(TAG, "now is Fetching, return failed. mCategoryInfoFetched :" + mCategoryInfoFetched
                    + ", mContentCategoryFetched:" + mContentCategoryFetched + ", mContentVodListFetched:" + mContentVodListFetched
                    + ", tabId:" + mTabIdWapper.getTabId());
            return -1;
        }

        // When the paging fetcher has no further page, -1 is returned as well, so the return value
        // alone does not tell this case apart from a busy one.
        if (!listPageFetcher.hasMore()) {
            Logger.d(TAG, "listPageFetcher has no more data, return.");
            return -1;
        }

        // All three flags are cleared before any request is sent. The page listener and the two
        // content senders set them back.
        mCategoryInfoFetched = false;
        mContentCategoryFetched = false;
        mContentVodListFetched = false;

        // The banner request starts only while no banner result has arrived. Every banner
        // completion path sets mBannerInfoFetched, after which fetchData never starts it again.
        if (!mBannerInfoFetched && needHandleBanner()) {
            Logger.d(TAG, "mBannerInfoFetched is false, need fetch banner content, every fetcher only fetch banner once. id:" + mBannerId);
            startFetchBannerInfo();
        }

        // The paging fetcher reports through mPageFetcherListener, which drives the rest of the
        // page's loading.
        listPageFetcher.fetchData();
        return 0;
    }

    /**
     * 是否仍有更多数据
     */
    public boolean hasMore() {
        return listPageFetcher.hasMore();
    }

    /**
     * Flattens every stored list in mCategoryInfoMap, banner snapshot included. HashMap iteration
     * order is unspecified, so callers order the result themselves by looking each category up.
     */
    private List<CategoryWrapper> getFetchedCategoryWrapper() {
        List<CategoryWrapper> categoryWrapperList = new ArrayList<>();
        if (!mCategoryInfoMap.isEmpty()) {
            Iterator<Map.Entry<String, List<CategoryWrapper>>> iterator = mCategoryInfoMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<CategoryWrapper>> entry = iterator.next();
                List<CategoryWrapper> pageDataList = entry.getValue();
                categoryWrapperList.addAll(pageDataList);
            }
        }
        return categoryWrapperList;
    }

    /**
     * 返回所有已经获取的数据列表，按页的先后顺序返回
     */
    public List<CategoryWrapper> getFetchedDataList() {
        List<CategoryWrapper> fetchedList = new ArrayList<>();

        // The live banner, when there is one, always comes first, whatever page has been reached,
        // and it is included even before its contents arrive.
        if (null != mBannerCategory) {
            Logger.d(TAG, "getFetchedDataList\uff0c Current Page is first page, has banner category, add banner.");
            fetchedList.add(mBannerCategory);
        }

        if (null == listPageFetcher) {
            Logger.d(TAG, "getFetchedDataList\uff0c listPageFetcher is empty, return failed.");
            return fetchedList;
        }

        List<CategoryWrapper> fetchedDataWrapperList = getFetchedCategoryWrapper();
        if (fetchedDataWrapperList.isEmpty()) {
            Logger.d(TAG, "fetchedDataWrapperList is empty, return failed.");
            return fetchedList;
        }

        // Order comes from the paging fetcher's list of all fetched categories, each matched to
        // the first stored wrapper whose Category is equal. A category with no stored wrapper is
        // left out. The banner snapshot in the map is never picked, since banner categories are
        // skipped.
        List<Category> pageDataList = listPageFetcher.getFetchedDataList();
        for (Category category : pageDataList) {
            if (!TextUtils.isEmpty(mBannerId) && mBannerId.equals(category.getId())) {
                Logger.d(TAG, "getFetchedDataList, this category is banner, need special handle, continue.");
                continue;
            }

            for (CategoryWrapper categoryWrapper : fetchedDataWrapperList) {
                if (category.equals(categoryWrapper.getCategory())) {
                    fetchedList.add(categoryWrapper);
                    break;
                }
            }
        }

        return fetchedList;
    }

    /**
     * 返回当前页数据列表，第一页包含banner的内容
     */
    public List<CategoryWrapper> getCurrentDataList() {
        List<CategoryWrapper> currentList = new ArrayList<>();

        if (null == listPageFetcher) {
            Logger.d(TAG, "getCurrentDataList\uff0c listPageFetcher is empty, return failed.");
            return currentList;
        }

        // Unlike getFetchedDataList, the banner is added only while page 1 is the current page.
        if (listPageFetcher.getCurrentPage() == 1 && null != mBannerCategory) {
            //第一页，banner数据也要放进去
            Logger.d(TAG, "getCurrentDataList\uff0c Current Page is first page, has banner category, add banner.");
            currentList.add(mBannerCategory);
        }

        List<CategoryWrapper> fetchedDataWrapperList = getFetchedCategoryWrapper();
        if (fetchedDataWrapperList.isEmpty()) {
            Logger.d(TAG, "getCurrentDataList\uff0c fetchedDataWrapperList is empty, return failed.");
            return currentList;
        }

        List<Category> pageDataList = listPageFetcher.getCurrentDataList();
        for (Category category : pageDataList) {
            if (!TextUtils.isEmpty(mBannerId) && mBannerId.equals(category.getId())) {
                Logger.d(TAG, "getCurrentDataList, this category is banner, need special handle, continue.");
                continue;
            }

            // Wrappers are searched across all stored pages, so a category that appears on several
            // pages matches whichever page's wrapper the map yields first.
            for (CategoryWrapper categoryWrapper : fetchedDataWrapperList) {
                if (category.equals(categoryWrapper.getCategory())) {
                    currentList.add(categoryWrapper);
                    break;
                }
            }
        }

        return currentList;
    }

    /**
     * 返回当前页Category列表
     */
    public List<Category> getCurrentCategoyList() {
        if (null == listPageFetcher) {
            Logger.d(TAG, "listPageFetcher is empty, return failed.");
            return new ArrayList<>();
        }

        return listPageFetcher.getCurrentDataList();
    }

    /**
     * 返回所有已经获取的Category列表，按页的先后顺序返回
     */
    public List<Category> getFetchedCategoryList() {
        if (null == listPageFetcher) {
            Logger.d(TAG, "listPageFetcher is empty, return failed.");
            return new ArrayList<>();
        }

        return listPageFetcher.getFetchedDataList();
    }

    /**
     * 返回当前页
     */
    public int getCurrentPage() {
        if (null == listPageFetcher) {
            Logger.d(TAG, "listPageFetcher is empty, return failed.");
            return -1;
        }

        return listPageFetcher.getCurrentPage();
    }

    /**
     * Every completion path, success or failure, ends by setting mBannerInfoFetched and calling
     * handleContentFetched with the banner identifier, either in this callback or after
     * getBannerContentDetail. That call is what releases a page notification held back by the
     * banner check.
     */
    private void startFetchBannerInfo() {
        final GetContentListByCategoryRequest request = new GetContentListByCategoryRequest();
        request.setCategoryId(mBannerId);
        request.setOffset(0);
        request.setCount(12);
        request.setOrderType(1);
        videoSDKService.send(request, new CallbackBridge() {
            @Override
            protected void postOnSuccess(final ResultData resultData) {
                GetContentListByCategoryResponse response = (GetContentListByCategoryResponse) resultData.getData();
                boolean needUpdate = false;
                List<Content> contentList = response.getContentlist();

                // With no stored contents, any non-empty response is taken, whether it came from
                // cache or from the server.
                List<Content> existedContentList = mBannerCategory.getContentList();
                if (null == existedContentList || existedContentList.isEmpty()) {
                    //原来没有值，则进入更新逻辑
                    if (null != contentList && !contentList.isEmpty()) {
                        needUpdate = true;
                        Logger.d(TAG, "existed content list is empty, add content list.");
                    } else {
                        Logger.d(TAG, "existed content list is empty, but response content list is empty, no need update.");
                    }
                } else {
                    //如果原来有值，则统一以网络回来的数据为准
                    Logger.d(TAG, "content list has value, only consider server callback.");
                    // Once contents exist, cached responses are ignored. Only a server response
                    // that differs in size, a missing list counting as empty, or in any element
                    // replaces them.
                    if (!response.isCacheData()) {
                        Logger.d(TAG, "this is server data, need judge if update mBannerCategory");
                        // A null server list counts as a size change and is taken, which replaces
                        // the stored contents with null.
                        if (null != contentList && existedContentList.size() == contentList.size()) {
                            //大小相同时逐条比较，有一条不同即需要更新
                            boolean isSame = true;
                            Content fetchedContent = null;
                            Content oldContent = null;

                            for (int index = 0; index < contentList.size(); ++index) {
                                fetchedContent = contentList.get(index);
                                oldContent = existedContentList.get(index);
                                if (!fetchedContent.equals(oldContent)) {
                                    isSame = false;
                                    break;
                                }
                            }

                            needUpdate = !isSame;
                        } else {
                            //大小都不等，直接更新
                            needUpdate = true;
                        }
                    } else {
                        Logger.d(TAG, "this is cache data, content list is not empty, no need focus.");
                    }
                }
                //界面填充交给上层，下层只填充数据，不进行UI删除、填充

                Logger.d(TAG, "GetContentListByCategoryResponse, needUpdate :" + needUpdate);

                if (needUpdate) {
                    mBannerCategory.setContentList(response.getContentlist());

                    if (null != contentList && !contentList.isEmpty()) {
                        // Collects comma-separated ids by type and ignores types other than "VAS"
                        // and "VIDEO_VOD". Contents [VAS a, VIDEO_VOD b, VAS c] give ",a,c" and
                        // ",b", which the substring calls below trim to "a,c" and "b".
                        String vasIds = "";
                        String vodIds = "";
                        for (Content content : contentList) {
                            if (content.getType().equals("VAS")) {
                                vasIds = vasIds + "," + content.getId();
                            } else {
                                if (content.getType().equals("VIDEO_VOD")) {
                                    vodIds = vodIds + "," + content.getId();
                                }
                            }
                        }

                        if (!TextUtils.isEmpty(vasIds) && vasIds.length() > 1) {
                            vasIds = vasIds.substring(1, vasIds.length());
                        }

                        if (!TextUtils.isEmpty(vodIds) && vodIds.length() > 1) {
                            vodIds = vodIds.substring(1, vodIds.length());
                        }

                        // If no content had either type, the detail request is skipped and the
                        // banner is marked done with whatever wrappers it already had.
                        if (TextUtils.isEmpty(vasIds) && TextUtils.isEmpty(vodIds)) {
                            Logger.d(TAG, "vasIds and vodIds is empty, handleContentFetched");
                            mBannerInfoFetched = true;
                            handleContentFetched(mBannerFetcherId);
                        } else {
                            // mBannerInfoFetched stays false until the detail request returns, so
                            // page notifications remain held back meanwhile.
                            getBannerContentDetail(vodIds, vasIds);
                        }
                    } else {
                        Logger.d(TAG, "GetContentListByCategoryResponse getContentList is empty.");
                        mBannerInfoFetched = true;
                        handleContentFetched(mBannerFetcherId);
                    }
                } else {
                    Logger.d(TAG, "needUpdate is false, handleContentFetched.");
                    mBannerInfoFetched = true;
                    handleContentFetched(mBannerFetcherId);
                }
            }

            @Override
            protected void postOnFailed(ResultData object) {
                // A failed list request still marks the banner done, so page notifications are not
                // held back for good.
                Logger.d(TAG, "GetContentListByCategory failed, fetch banner content failed :" + object.toString());
                mBannerInfoFetched = true;
                handleContentFetched(mBannerFetcherId);
            }
        });
    }

    /**
     * Fetches details for the banner's VOD and VAS ids in one request, wraps each returned item
     * with its type and id, and stores them on mBannerCategory in the order of its content list.
     */
    private void getBannerContentDetail(final String vodIds, final String vasIds) {
        final ContentDetailRequest request = new ContentDetailRequest();
        // Each id string is set only when non-empty, so a banner holding only one type sends just
        // that list.
        if (!TextUtils.isEmpty(vodIds)) {
            request.setVod(vodIds);
        }

        if (!TextUtils.isEmpty(vasIds)) {
            request.setVas(vasIds);
        }

        videoSDKService.send(request, new CallbackBridge() {
            @Override
            protected void postOnSuccess(final ResultData resultData) {
                ContentDetailResponse response = (ContentDetailResponse) resultData.getData();
                // Details are read only for the types that were requested. An empty returned list
                // for a requested type is logged and contributes nothing.
                List<ContentWrapper> contentWrapperList = new ArrayList<>();
                if (!TextUtils.isEmpty(vodIds)) {
                    List<Vod> vodList = response.getVodlist();
                    if (null != vodList && !vodList.isEmpty()) {
                        for (Vod vod : vodList) {
                            ContentWrapper contentWrapper = new ContentWrapper();
                            contentWrapper.setType(ContentWrapper.ContentWrapperType.VodContentWrapper);
                            contentWrapper.setVod(vod);
                            contentWrapper.setContentId(vod.getId());
                            contentWrapperList.add(contentWrapper);
                        }
                    } else {
                        Logger.d(TAG, "vodList is empty but vodIds is not empty, vodIds :" + vodIds);
                    }
                }

                if (!TextUtils.isEmpty(vasIds)) {
                    List<Vas> vasList = response.getVaslist();
                    if (null != vasList && !vasList.isEmpty()) {
                        for (Vas vas : vasList) {
                            ContentWrapper contentWrapper = new ContentWrapper();
                            contentWrapper.setType(ContentWrapper.ContentWrapperType.VasContentWrapper);
                            contentWrapper.setVas(vas);
                            contentWrapper.setContentId(vas.getId());
                            contentWrapperList.add(contentWrapper);
                        }
                    } else {
                        Logger.d(TAG, "vasList is empty, but vasIds is not empty, vasIds :" + vasIds);
                    }
                }

                // Reorders the detail results to follow mBannerCategory's content list, matching
                // on both id and wrapper type so that a VOD and a VAS sharing an id are not mixed
                // up. Contents [VAS a, VIDEO_VOD b] with wrappers [vod b, vas a] give [vas a, vod
                // b]. Contents without a detail result are dropped.
                List<ContentWrapper> sortContentWrappers = new ArrayList<>();
                List<Content> contentList = mBannerCategory.getContentList();
                for (Content content : contentList) {
                    for (ContentWrapper contentWrapper : contentWrapperList) {
                        if (content.getType().equals("VIDEO_VOD")) {
                            if (content.getId().equals(contentWrapper.getContentId())
                                    && ContentWrapper.ContentWrapperType.VodContentWrapper == contentWrapper.getType()) {
                                sortContentWrappers.add(contentWrapper);
                                break;
                            }
                        } else if (content.getType().equals("VAS")) {
                            if (content.getId().equals(contentWrapper.getContentId())
                                    && ContentWrapper.ContentWrapperType.VasContentWrapper == contentWrapper.getType()) {
                                sortContentWrappers.add(contentWrapper);
                                break;
                            }
                        }
                    }
                }

                // The new list replaces the old one rather than being changed in place, which
                // keeps earlier banner snapshots intact. handleContentFetched then compares the
                // banner against its page-1 snapshot.
                mBannerCategory.setContentWrapperList(sortContentWrappers);
                mBannerInfoFetched = true;
                handleContentFetched(mBannerFetcherId);
            }

            @Override
            protected void postOnFailed(ResultData object) {
                // On failure the existing banner wrappers are kept, and the banner is marked done
                // anyway.
                Logger.d(TAG, "getBannerContentDetail failed, fetch banner content failed :" + object.toString());
                mBannerInfoFetched = true;
                handleContentFetched(mBannerFetcherId);
            }
        });
    }
}
