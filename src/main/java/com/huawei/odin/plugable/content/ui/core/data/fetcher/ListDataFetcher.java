/*
 * Pages a category's child categories from the server four at a time and turns each one into a
 * ColumnData holding an id and a title. onLoadData starts at offset zero, and onLoadDataMore moves
 * on one page. Each request carries an InvokerTag so the shared success and failure callbacks can
 * tell a refresh from a load-more. Results merge into columnDataMap, keyed by category id, while
 * columnDataIndexList keeps the order in which ids were first seen, so a repeated id replaces its
 * column in place. callbackData rebuilds the whole list from both, recomputes hasMoreData against
 * the server's total and reports through onLoadDataSuccess.
 */
package com.huawei.odin.plugable.content.ui.core.data.fetcher;

import com.huawei.odin.plugable.content.ui.core.bean.data.ColumnData;
import com.huawei.odin.plugable.content.ui.core.bean.data.ListData;
import com.huawei.odin.plugable.content.ui.core.bean.data.TitleData;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.ResultData;
import com.huawei.videocloud.framework.utils.MathUtils;
import com.elrotec.framework.plugable.Logger;
import com.elrotec.plugable.api.videosdk.data.Category;
import com.elrotec.plugable.api.videosdk.request.content.categorylist.CategoryListRequest;
import com.elrotec.plugable.api.videosdk.request.content.categorylist.CategoryListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListDataFetcher extends BaseDataFetcher<ListData> {

    private static final String TAG = "ListDataFetcher";
    /**
     * Page size, sent as the request count and used as the step for offset.
     */
    private static final int COUNT_PER_REQUEST = 4;
    /**
     * Offset of the last page asked for: onLoadData resets it, load-more moves it forward and a
     * failed load-more moves it back.
     */
    private int offset = 0;
    /**
     * Held while a success response is merged into the map and index list.
     */
    private Object lock = new Object();
    /**
     * Latest column for each category id; a value may be replaced, but a key is only added
     * together with an entry in columnDataIndexList.
     */
    private Map<String, ColumnData> columnDataMap = new HashMap<String, ColumnData>();
    /**
     * Ids in first-received order; sets the order of the callback list, and its size counts the
     * loaded columns for hasMoreData.
     */
    private List<String> columnDataIndexList = new ArrayList<String>();
    private boolean hasMoreData = true;
    /**
     * Server's total from the last response, -1 until one arrives, so an empty first response
     * leaves hasMoreData false (-1 > 0 fails).
     */
    private int totalDataSize = -1;

    protected ListDataFetcher() {
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected Constants.ViewType getViewType() {
        return Constants.ViewType.List;
    }

    @Override
    protected void onLoadData() {
        CategoryListRequest request = new CategoryListRequest();
        request.setCategoryid(getCategoryId());
        request.setType("VOD");
        request.setCount(String.valueOf(COUNT_PER_REQUEST));
        // A refresh always asks for the first page again.
        offset = 0;
        request.setOffset(String.valueOf(offset));
        InvokerTag invokerTag = new InvokerTag();
        // The tag comes back in ResultData, so the callbacks know which kind of load finished.
        invokerTag.isLoadMore = false;
        sendServerRequest(invokerTag, request);
    }

    @Override
    protected void onLoadDataMore() {
        CategoryListRequest request = new CategoryListRequest();
        request.setCategoryid(getCategoryId());
        request.setType("VOD");
        request.setCount(String.valueOf(COUNT_PER_REQUEST));
        // Moves to the next page before sending. After two load-more calls the offset is 8. A
        // failed load-more moves it back.
        offset += COUNT_PER_REQUEST;
        request.setOffset(String.valueOf(offset));
        InvokerTag invokerTag = new InvokerTag();
        invokerTag.isLoadMore = true;
        sendServerRequest(invokerTag, request);
    }

    @Override
    protected void doLoadServerDataSuccess(ResultData result) {
        synchronized (lock) {
            // The tag is the InvokerTag set by onLoadData or onLoadDataMore.
            InvokerTag invokerTag = (InvokerTag) result.getInvokerTag();
            boolean isLoadMoreData = invokerTag.isLoadMore;
            Logger.w(TAG, "doLoadServerDataSuccess, isLoadMoreData: " + isLoadMoreData);

            CategoryListResponse response = (CategoryListResponse) result.getData();
            // A null response or null list is handled as empty: existing columns are cleared
            // unless isMore() reports a load-more, and a callback is still made.
            if (response == null) {
                Logger.w(TAG, "doLoadServerDataSuccess, response is null");
                doServerDataEmpty();
                return;
            }

            List<Category> categoryList = response.getCategorylist();
            if (categoryList == null) {
                Logger.w(TAG, "doLoadServerDataSuccess, categoryList is null");
                doServerDataEmpty();
                return;
            }
            // Held columns are dropped only when isFirstNoCache() holds; otherwise the new page
            // merges with what is already held.
            if (isFirstNoCache()) {
                columnDataMap.clear();
                columnDataIndexList.clear();
            }
            // The total arrives as a string; for example "10" with 8 columns held later gives
            // hasMoreData true.
            totalDataSize = MathUtils.parseInt(response.getCounttotal());
            boolean isDataChanged = false;
            ColumnData oldColumnData=null;
            String categoryId=null;
            // An empty list skips this loop but still reaches callbackData. Categories without an
            // id give null and are skipped. A new id is appended to the order; a known id is
            // replaced only when isSame finds a different id or title, and it keeps its position.
            for (Category category : categoryList) {
                ColumnData columnData = categoryToColumnData(category);
                if (columnData != null) {
                     categoryId = columnData.getCategoryId();
                     oldColumnData = columnDataMap.get(categoryId);
                    if (oldColumnData == null) {
                        columnDataMap.put(categoryId, columnData);
                        columnDataIndexList.add(categoryId);
                        isDataChanged = true;
                    } else {
                        if (!isSame(columnData, oldColumnData)) {
                            columnDataMap.put(categoryId, columnData);
                            isDataChanged = true;
                        }
                    }
                }
            }
            Logger.i(TAG, "doLoadServerDataSuccess, isDataChanged: " + isDataChanged);
            // An unchanged page is sent too, so the request completes and hasMoreData is
            // recomputed.
            callbackData();
        }
    }

    /**
     * On a load-more the held columns stay; on other loads they are cleared, so the view empties.
     */
    private void doServerDataEmpty() {
        if (!isMore()) {
            columnDataIndexList.clear();
            columnDataMap.clear();
        }
        callbackData();
    }

    /**
     * Builds a new ListData holding every held column, not just the latest page, in index-list
     * order; ids missing from the map are skipped.
     */
    private void callbackData() {
        List<ColumnData> columnDataList = new ArrayList<ColumnData>();
        for (String index : columnDataIndexList) {
            ColumnData columnData = columnDataMap.get(index);
            if (columnData != null) {
                columnDataList.add(columnData);
            }
        }
        ListData listResult = getListResult();
        listResult.getColumnDataList().addAll(columnDataList);
        int realDataSize = columnDataIndexList.size();
        // For example, a total of 10 with 8 columns held gives true, and a total of 8 gives false.
        hasMoreData = totalDataSize > realDataSize;
        Logger.i(TAG, "callbackData, totalDataSize is " + totalDataSize + ", hasMoreData is "
                + hasMoreData);

        onLoadDataSuccess(listResult);
    }

    @Override
    protected void doLoadServerDataFailed(ResultData result) {
        // For example, a failed second load-more takes the offset from 8 back to 4.
        if (((InvokerTag) result.getInvokerTag()).isLoadMore) {
            offset -= COUNT_PER_REQUEST;
        }
        onLoadDataFailed(getErrorCode(result), "");
    }

    @Override
    public boolean hasMoreData() {
        return hasMoreData;
    }

    @Override
    protected String generateDataKey() {
        // The cache key is the inherited categoryId field, so each category keeps its own cached
        // result.
        return categoryId;
    }

    /**
     * Gives callbackData a ListData whose column list is empty and can be added to.
     */
    private ListData getListResult() {
        ListData listData = new ListData();
        List<ColumnData> columnDataList = new ArrayList<ColumnData>();
        listData.setColumnDataList(columnDataList);
        return listData;
    }

    /**
     * Returns null for a null category or a null id; the title is the category name, which may be
     * null.
     */
    private ColumnData categoryToColumnData(Category category) {
        ColumnData columnData = null;
        if (category != null) {
            String categoryId = category.getId();
            if (categoryId != null) {
                columnData = new ColumnData();
                columnData.setCategoryId(categoryId);
                TitleData titleData = new TitleData();
                titleData.setTitle(category.getName());
                columnData.setTitleData(titleData);
            }
        }

        return columnData;
    }

    /**
     * Two nulls count as the same, and one null does not. Otherwise the ids are compared, then the
     * titles, treating null as a value. For example, titles "News" and null differ, while two null
     * titles match.
     */
    protected boolean isSame(ColumnData columnDataA, ColumnData columnDataB) {
        boolean result = true;
        if (columnDataA == null && columnDataB == null) {
            // both null: treated as the same
        } else if (columnDataA == null || columnDataB == null) {
            result = false;
        } else {
            String aCategoryId = columnDataA.getCategoryId();
            String bCategoryId = columnDataB.getCategoryId();
            if (aCategoryId == null && bCategoryId != null) {
                result = false;
            } else if (aCategoryId != null && !aCategoryId.equals(bCategoryId)) {
                result = false;
            } else {

                TitleData aTitleData = columnDataA.getTitleData();
                TitleData bTitleData = columnDataB.getTitleData();
                if (aTitleData == null && bTitleData != null) {
                    result = false;
                } else if (aTitleData != null && bTitleData == null) {
                    result = false;
                } else if (aTitleData != null && bTitleData != null) {
                    String aTitle = aTitleData.getTitle();
                    String bTitle = bTitleData.getTitle();
                    if (aTitle == null && bTitle != null) {
                        result = false;
                    } else if (aTitle != null && !aTitle.equals(bTitle)) {
                        result = false;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Marks a request as a refresh (false) or a load-more (true).
     */
    private class InvokerTag {
        private boolean isLoadMore;
    }
}
