/*
 * Loads a column's video list from the server in pages of 12 and turns each video into an item
 * holding its name and poster. A first load asks for offset 0. Each more load asks for the next 12
 * and steps back on failure, so a retry asks for the same page. Results are built into one
 * ColumnData held by the fetcher and cached under the category ID.
 */
package com.huawei.odin.plugable.content.ui.core.data.fetcher;

import com.huawei.odin.plugable.content.ui.core.bean.data.BodyData;
import com.huawei.odin.plugable.content.ui.core.bean.data.ColumnData;
import com.huawei.odin.plugable.content.ui.core.bean.data.ItemData;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.ResultData;
import com.elrotec.plugable.api.videosdk.data.Vod;
import com.elrotec.plugable.api.videosdk.request.content.vodlist.VodListRequest;
import com.elrotec.plugable.api.videosdk.request.content.vodlist.VodListResponse;

import java.util.ArrayList;
import java.util.List;

public class ColumnDataFetcher extends BaseDataFetcher<ColumnData> {
    private final static String TAG = "ColumnDataFetcher";

    private static final int COUNT_PER_REQUEST = 12;

    /**
     * Offset of the last requested page. It grows only in more mode, and a first load sets it
     * back to 0.
     */
    private int offset = 0;

    /**
     * Either set by the caller or created on the first result; every result reuses this object and
     * replaces its body.
     */
    private ColumnData columnData;

    protected ColumnDataFetcher() {

    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    public void setColumnData(ColumnData columnData) {
        this.columnData = columnData;
    }

    @Override
    protected Constants.ViewType getViewType() {
        return Constants.ViewType.Column;
    }

    @Override
    protected void onLoadData() {
        VodListRequest request = new VodListRequest();
        request.setCategoryid(getCategoryId());
        request.setCount(COUNT_PER_REQUEST);
        // A first load restarts paging, so the next more load asks for offset 12.
        offset = 0;
        request.setOffset(offset);
        sendServerRequest(request);
    }

    @Override
    protected void onLoadDataMore() {
        VodListRequest request = new VodListRequest();
        request.setCategoryid(getCategoryId());
        request.setCount(COUNT_PER_REQUEST);
        // The offset is advanced before sending, e.g. from 0 to 12 for the second page. A failed
        // request moves it back.
        offset += COUNT_PER_REQUEST;
        request.setOffset(offset);
        sendServerRequest(request);
    }

    @Override
    protected void doLoadServerDataSuccess(ResultData resultData) {
        // generateResult replaces the previous body with an empty one, so each result holds only
        // this page's items, e.g. items 12 to 23 on the second page rather than the whole list so
        // far.
        ColumnData result = generateResult();
        VodListResponse response = (VodListResponse) resultData.getData();
        // A missing response or video list still counts as success and delivers an empty body
        // instead of an error.
        if (response == null) {
            onLoadDataSuccess(result);
        } else {
            List<Vod> vodList = response.getVodlist();
            if (vodList == null) {
                onLoadDataSuccess(result);
            } else {
                for (Vod vod : vodList) {
                    ItemData itemData = new ItemData();
                    itemData.setDesc(vod.getName());
                    itemData.setImageUrl(vod.getPicture().getPoster());
                    result.getBodyData().getItemDataList().add(itemData);
                }
                onLoadDataSuccess(result);
            }
        }
    }

    @Override
    protected void doLoadServerDataFailed(ResultData resultData) {
        // Only more mode moved the offset forward, so only it steps back; a failed first load
        // leaves the offset at 0.
        if (isMore()) {
            offset -= COUNT_PER_REQUEST;
        }
        onLoadDataFailed(getErrorCode(resultData), "");
    }

    private ColumnData generateResult() {
        if (columnData == null) {
            columnData = new ColumnData();
        }
        BodyData bodyData = new BodyData();
        List<ItemData> list = new ArrayList<>();
        bodyData.setItemDataList(list);
        columnData.setBodyData(bodyData);
        return columnData;
    }

    @Override
    protected String generateDataKey() {
        // The key is the category ID alone, so all pages of a column share one cache entry and
        // each success overwrites it.
        return categoryId;
    }
}
