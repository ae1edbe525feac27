/*
 * Builds the tab list of a container view from the category layout configured for its category ID.
 * Batch entries each ask the server for their sub-categories, entries without a name share one
 * content-detail request, and named entries become a tab at once. Replies fill a map from entry to
 * tabs and settle their pending entries. Once both pending lists are empty, tryCallbackData joins
 * the tabs in configured order and delivers them. A failed request only settles its entries, so
 * the result is still delivered, lacking their tabs.
 */
package com.huawei.odin.plugable.content.ui.core.data.fetcher;

import com.huawei.odin.plugable.content.ui.core.bean.config.ArgsBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategoryLayoutBean;
import com.huawei.odin.plugable.content.ui.core.bean.data.ContainerData;
import com.huawei.odin.plugable.content.ui.core.bean.data.TabData;
import com.huawei.odin.plugable.content.ui.core.config.ContentConfigCache;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.ResultData;
import com.elrotec.framework.plugable.Logger;
import com.elrotec.framework.utils.StringUtil;
import com.elrotec.plugable.api.videosdk.data.Category;
import com.elrotec.plugable.api.videosdk.request.content.categorylist.CategoryListRequest;
import com.elrotec.plugable.api.videosdk.request.content.categorylist.CategoryListResponse;
import com.elrotec.plugable.api.videosdk.request.content.contentdetail.ContentDetailRequest;
import com.elrotec.plugable.api.videosdk.request.content.contentdetail.ContentDetailResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContainerDataFetcher extends BaseDataFetcher<ContainerData> {
    private final static String TAG = "ContainerDataFetcher";

    /**
     * Configured entries in layout order; the final tab order follows this list, not the order
     * replies arrive in.
     */
    private List<ArgsBean> mArgs = new ArrayList<>();

    /**
     * Batch entries still waiting for their category-list reply.
     */
    private List<ArgsBean> mCategoryListRequests = new ArrayList<>();

    /**
     * Unnamed entries covered by the one content-detail request still in flight.
     */
    private List<ArgsBean> mContentDetailRequests = new ArrayList<>();

    /**
     * Tabs per configured entry; each reply fills the entry its request was made for.
     */
    private Map<ArgsBean, List<TabData>> mDataMap = new HashMap<>();

    /**
     * Tag sent with each request so its reply can be matched: requestType picks the branch, and
     * requestTag holds the batch entry for category-list requests but stays null for content
     * detail.
     */
    private class Invoker {
        static final int REQUEST_TYPE_CONTENT_DETAIL = 0;
        static final int REQUEST_TYPE_CATEGORY_LIST = 1;
        int requestType;

        Object requestTag;
    }


    protected ContainerDataFetcher() {

    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected Constants.ViewType getViewType() {
        return Constants.ViewType.Container;
    }


    @Override
    protected void onLoadData() {

        // State from an earlier load is dropped first, because the reply handlers and
        // tryCallbackData work on these shared collections.
        mArgs.clear();
        mCategoryListRequests.clear();
        mContentDetailRequests.clear();
        mDataMap.clear();

        // 查询分类布局中逐个选项内配置的数据
        CategoryLayoutBean categoryLayoutBean = ContentConfigCache.getInstance().getCategoryLayoutById(categoryId,
                getViewType());

        if (null != categoryLayoutBean) {
            List<ArgsBean> listArgs = categoryLayoutBean.getArgs();
            if (null != listArgs) {
                mArgs.addAll(listArgs);
                int argsCount = listArgs.size();
                for (int i = 0; i < argsCount; i++) {
                    ArgsBean args = listArgs.get(i);

                    if (args.isBatch()) { //需要请求二级栏目API【构建树信息】
                        mCategoryListRequests.add(args);
                    } else if (StringUtil.isEmpty(args.getName())) { //配置中无名称，需查询详情构建树信息
                        mContentDetailRequests.add(args);
                    } else {
                        // A named entry needs no request, because its configured ID, name and logo
                        // make a single tab.
                        List<TabData> tabList = new ArrayList<>();
                        TabData tabData = new TabData();
                        tabData.setCategoryId(args.getId());
                        tabData.setName(args.getName());
                        tabData.setLogo(args.getLogo());
                        tabList.add(tabData);
                        mDataMap.put(args, tabList); //这里构建一级栏目树信息
                    }
                }

                for (ArgsBean argsBean : mCategoryListRequests) {
                    CategoryListRequest request = new CategoryListRequest();
                    request.setCategoryid(argsBean.getId());

                    request.setType("VOD");
                    request.setCount("-1");
                    request.setOffset("0");

                    Invoker invoker = new Invoker();
                    invoker.requestType = Invoker.REQUEST_TYPE_CATEGORY_LIST;
                    invoker.requestTag = argsBean;

                    sendServerRequest(invoker, request);
                }

                // The unnamed entries' IDs are joined with commas, e.g. entries a and b give
                // "a,b", so one request covers them all.
                int i = 0;
                StringBuffer buffer = new StringBuffer();
                for (ArgsBean argBean : mContentDetailRequests) {
                    if (i != 0) {
                        buffer.append(",");
                    }
                    buffer.append(argBean.getId());
                    ++i;
                }

                String ids = buffer.toString();
                // With no unnamed entries the string is empty and no content-detail request is
                // sent.
                if (!ids.isEmpty()) {
                    ContentDetailRequest contentDetail = new ContentDetailRequest();
                    contentDetail.setCategory(ids);

                    Invoker invoker = new Invoker();
                    invoker.requestType = Invoker.REQUEST_TYPE_CONTENT_DETAIL;

                    sendServerRequest(invoker, contentDetail);
                }

                // When every entry was named, both lists are already empty and the result is
                // delivered here. Otherwise this call does nothing, and the last reply delivers
                // it.
                tryCallbackData();  //无待完成请求时直接回调UI
            }
        }
    }


    @Override
    protected void onLoadDataMore() {
    }

    @Override
    protected void doLoadServerDataSuccess(ResultData resultData) {

        if (resultData != null) {
            // The tag is the Invoker built in onLoadData; its type decides which pending list this
            // reply settles.
            Invoker invoker = (Invoker) resultData.getInvokerTag();

            if (Invoker.REQUEST_TYPE_CATEGORY_LIST == invoker.requestType) {  //实际查询二级栏目节点
                ArgsBean argsBean = (ArgsBean) invoker.requestTag;
                List<TabData> tabArgsList = new ArrayList<>();
                CategoryListResponse response = (CategoryListResponse) resultData.getData();
                Logger.d(TAG, "CategoryList postOnSuccess:" + argsBean.getId());
                // A missing category list counts as empty, so the entry still settles with no
                // tabs.
                List<Category> resultCategoryList = response.getCategorylist();
                if (resultCategoryList == null) {
                    resultCategoryList = new ArrayList<>();
                }

                if (resultCategoryList.size() > 0) {
                    for (int i = 0; i < resultCategoryList.size(); i++) {
                        TabData tab = new TabData();
                        tab.setName(resultCategoryList.get(i).getName());
                        // Sub-category tabs take the logo of their configured batch entry, and
                        // only the name and ID from the reply.
                        tab.setLogo(argsBean.getLogo());
                        tab.setCategoryId(resultCategoryList.get(i).getId());
                        tabArgsList.add(tab);
                    }
                }

                mDataMap.put(argsBean, tabArgsList); //构建二级节点数据树
                // Removing the entry marks its request done; tryCallbackData delivers only after
                // the last one is removed.
                mCategoryListRequests.remove(argsBean);
            } else if (Invoker.REQUEST_TYPE_CONTENT_DETAIL == invoker.requestType) {
                // One reply serves every unnamed entry, so the whole response is scanned once per
                // entry.
                if (mContentDetailRequests != null && mContentDetailRequests.size() > 0) {
                    for (int i = 0; i < mContentDetailRequests.size(); i++) {
                        ArgsBean contentDetailReq = new ArgsBean();
                        contentDetailReq = mContentDetailRequests.get(i);
                        List<TabData> tabArgsList = new ArrayList<>();
                        ContentDetailResponse response = (ContentDetailResponse) resultData.getData();
                        Logger.d(TAG, "CategoryList postOnSuccess:" + contentDetailReq.getId());
                        List<Category> resultCategoryList = response.getCategorylist();
                        if (resultCategoryList == null) {
                            resultCategoryList = new ArrayList<>();
                        }

                        // Each entry takes only its own categories of the shared reply.
                        List<String> ownIds = Arrays.asList(contentDetailReq.getId().split(","));
                        // Example: entries a and b with a reply holding categories a and b give
                        // entry a only tab a and entry b only tab b.
                        if (resultCategoryList.size() > 0) {
                            for (int j = 0; j < resultCategoryList.size(); j++) {
                                if (!ownIds.contains(resultCategoryList.get(j).getId())) {
                                    continue;
                                }
                                TabData tab = new TabData();
                                tab.setName(resultCategoryList.get(j).getName());
                                tab.setLogo(contentDetailReq.getLogo());
                                tab.setCategoryId(resultCategoryList.get(j).getId());
                                tabArgsList.add(tab);
                            }
                        }

                        mDataMap.put(contentDetailReq, tabArgsList); //构建分类布局查询数据树
                    }
                }
                // Clearing the list settles the single content-detail request for all unnamed
                // entries at once.
                mContentDetailRequests.clear();
            }

            tryCallbackData();  //所有请求完成后回调UI
        }
    }

    private boolean isAllRequestFinish() {
        return mCategoryListRequests.isEmpty() && mContentDetailRequests.isEmpty();
    }

    /**
     * Synchronized on the fetcher, so concurrent callers check and build the result one at a time.
     */
    private synchronized void tryCallbackData() {
        if (isAllRequestFinish()) {
            Logger.d(TAG, "tryCallbackData--mDataMap" + mDataMap);
            ContainerData containerData = new ContainerData();
            List<TabData> tabDataList = new ArrayList<>();
            // Entries with no tabs in the map add nothing. Example: named A, batch B with subs B1
            // and B2, and named C give A, B1, B2, C.
            for (ArgsBean args : mArgs) {
                List<TabData> tabArgsList = mDataMap.get(args);
                if (tabArgsList != null) {
                    tabDataList.addAll(tabArgsList);
                }
            }
            containerData.setTabDataList(tabDataList);
            // onLoadDataSuccess caches the result under the category ID and clears the flag set by
            // loadData.
            onLoadDataSuccess(containerData);
        }
    }

    @Override
    protected void doLoadServerDataFailed(ResultData resultData) {
        // A failure settles its request the same way a success does, but records no tabs.
        Invoker invoker = (Invoker) resultData.getInvokerTag();
        if (Invoker.REQUEST_TYPE_CATEGORY_LIST == invoker.requestType) {
            ArgsBean argsBean = (ArgsBean) invoker.requestTag;
            mCategoryListRequests.remove(argsBean);
        } else if (Invoker.REQUEST_TYPE_CONTENT_DETAIL == invoker.requestType) {
            // All unnamed entries share the one request, so all of them are settled together, with
            // no tabs.
            mContentDetailRequests.clear();
        }
        tryCallbackData();
    }

    @Override
    protected String generateDataKey() {
        // Keyed by category ID, so each container category has its own cache entry.
        return categoryId;
    }
}
