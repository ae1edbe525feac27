/*
 * Pages a category's videos from the server ten at a time and turns each Vod into a ColumnData
 * whose body holds one ItemData with name, poster and play info, for the short-video view. It
 * overrides every load and callback method of ListDataFetcher and keeps its own offset, map, index
 * list and total, because the parent's are private. Each request carries an InvokerTag so the
 * callbacks can tell a refresh from a load-more. Results merge into the map, keyed by video id,
 * with first-seen order kept in the index list, and callbackData rebuilds the whole list.
 * getPlayerInfoFromVod is public and static and builds play info, including an adjusted watch
 * count, from one Vod.
 */
package com.huawei.odin.plugable.content.ui.core.data.fetcher;

import android.text.TextUtils;

import com.huawei.odin.plugable.content.ui.core.bean.data.BodyData;
import com.huawei.odin.plugable.content.ui.core.bean.data.ColumnData;
import com.huawei.odin.plugable.content.ui.core.bean.data.ItemData;
import com.huawei.odin.plugable.content.ui.core.bean.data.ListData;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.ResultData;
import com.huawei.videocloud.framework.temp.ConfigCenterWrapper;
import com.elrotec.framework.plugable.Logger;
import com.elrotec.framework.utils.StringUtil;
import com.elrotec.plugable.api.player.data.MediaInfo;
import com.elrotec.plugable.api.player.data.PlayerInfo;
import com.elrotec.plugable.api.player.data.PlayerType;
import com.elrotec.plugable.api.videosdk.data.NamedParameter;
import com.elrotec.plugable.api.videosdk.data.Vod;
import com.elrotec.plugable.api.videosdk.data.VodMediaFile;
import com.elrotec.plugable.api.videosdk.request.content.vodlist.VodListRequest;
import com.elrotec.plugable.api.videosdk.request.content.vodlist.VodListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VodListDataFetcher extends ListDataFetcher {

    private static final String TAG = "VodListDataFetcher";
    /**
     * Ten per page; it hides the parent's constant, so offsets here move in steps of ten.
     */
    private static final int COUNT_PER_REQUEST = 10;
    /**
     * Distinct from ListDataFetcher's private offset; reset by onLoadData, moved forward by
     * load-more and moved back on failure.
     */
    private int offset = 0;
    /**
     * Guards the map and index list while a success response is merged.
     */
    private Object lock = new Object();
    private Map<String, ColumnData> columnDataMap = new HashMap<String, ColumnData>();
    private List<String> columnDataIndexList = new ArrayList<String>();
    private boolean hasMoreData = true;
    /**
     * -1 until a response gives the server's total.
     */
    private int totalDataSize = -1;

    protected VodListDataFetcher() {

    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected Constants.ViewType getViewType() {
        return Constants.ViewType.ShortVideo;
    }

    @Override
    protected void onLoadData() {
        Logger.w(TAG, "onLoadData: start ");
        VodListRequest request = new VodListRequest();
        request.setCategoryid(getCategoryId());
        request.setCount(COUNT_PER_REQUEST);
        offset = 0;
        // A refresh always starts from the first video.
        request.setOffset(offset);
        InvokerTag invokerTag = new InvokerTag();
        invokerTag.isLoadMore = false;
        sendServerRequest(invokerTag, request);
    }

    @Override
    protected void onLoadDataMore() {
        VodListRequest request = new VodListRequest();
        request.setCategoryid(getCategoryId());
        request.setCount(COUNT_PER_REQUEST);
        // The second setOffset replaces this one, so the request carries the advanced offset:
        // after two load-more calls it asks from 20.
        request.setOffset(offset);
        offset += COUNT_PER_REQUEST;
        request.setOffset(offset);
        InvokerTag invokerTag = new InvokerTag();
        invokerTag.isLoadMore = true;
        sendServerRequest(invokerTag, request);
    }

    @Override
    protected void doLoadServerDataSuccess(ResultData result) {
        synchronized (lock) {
            // The tag is the InvokerTag set by this class's onLoadData or onLoadDataMore.
            InvokerTag invokerTag = (InvokerTag) result.getInvokerTag();
            boolean isLoadMoreData = invokerTag.isLoadMore;
            Logger.w(TAG, "doLoadServerDataSuccess, isLoadMoreData: " + isLoadMoreData);

            VodListResponse response = (VodListResponse) result.getData();
            if (response == null) {
                Logger.w(TAG, "doLoadServerDataSuccess, response is null");
                doServerDataEmpty();
                return;
            }

            List<Vod> vodList = response.getVodlist();
            // An empty list is also handled as empty here and goes to doServerDataEmpty, which
            // still makes a callback.
            if (vodList == null || vodList.isEmpty()) {
                Logger.w(TAG, "doLoadServerDataSuccess, categoryList is null");
                doServerDataEmpty();
                return;
            }

            boolean isDataChanged = false;
            // Held videos are dropped only when isFirstNoCache() holds; otherwise the page merges
            // with those already held.
            if (isFirstNoCache()) {
                columnDataMap.clear();
                columnDataIndexList.clear();
                Logger.i(TAG, "doLoadServerDataSuccess, isFirstNoCache after isDataChanged: "
                        + isDataChanged);
            }

            // The total arrives as an int here and is used without parsing.
            totalDataSize = response.getCounttotal();
            String categoryId;
            for (Vod vod : vodList) {
                ColumnData columnData = vodyToColumnData(vod);
                if (columnData != null) {
                    categoryId = columnData.getCategoryId();
                    Logger.d(TAG, "columnDataMap BEFOR :" + columnDataMap);

                    // A new id is appended to the order. A known id has its column replaced in
                    // both remaining branches, whatever checkDataChanged returns, and it keeps its
                    // position in the index list.
                    ColumnData oldColumnData = columnDataMap.get(categoryId);
                    if (oldColumnData == null) {
                        columnDataMap.put(categoryId, columnData);
                        columnDataIndexList.add(categoryId);
                        isDataChanged = true;
                    } else if (!checkDataChanged(vod)) {
                        columnDataMap.put(categoryId, columnData);
                        isDataChanged = true;
                    } else {
                        columnDataMap.remove(categoryId);
                        columnDataMap.put(categoryId, columnData);
                        Logger.d(TAG, "columnDataMap DAYA CHANGE :" + columnData
                                + ",categoryId:" + categoryId);
                        isDataChanged = true;
                    }
                }
            }
            Logger.d(TAG, "columnDataMap AFTER :" + columnDataMap);
            // isDataChanged is set whenever a video yields a column, so a callback is skipped only
            // when no video in the page had an id.
            if (isDataChanged) {
                callbackData();
            }
        }
    }

    /**
     * Returns false only when the cached list holds a column with this video's id whose first
     * item's description equals the video's name. It returns true when there is no cache, the
     * cached list is empty or nothing matches. For example, a cached "v1" with description "Intro"
     * and a video v1 named "Intro" give false.
     */
    private boolean checkDataChanged(Vod vod) {
        boolean isDataChange = false;
        if (loadDataFromCache() != null) {
            List<ColumnData> columnDatas = loadDataFromCache().getColumnDataList();
            if (columnDatas.size() > 0) {
                boolean isSameColumn = false;
                // look for a cached column with the same id and name
                for (int i = 0; i < columnDatas.size(); i++) {
                    ColumnData column = columnDatas.get(i);
                    String categoryId = column.getCategoryId();
                    BodyData bodyData = column.getBodyData();
                    List<ItemData> itemDataList = column.getBodyData().getItemDataList();
                    Logger.d(TAG, "vod.getId()," + (vod.getId().equals(categoryId))
                            + ",bodyData" + (bodyData != null) + ",itemDataList"
                            + (itemDataList != null) + ",size" + (itemDataList.size() >= 1));
                    // A column matches only when its id equals the video id and it has at least
                    // one item to compare names with.
                    if (vod.getId().equals(categoryId) && bodyData != null
                            && itemDataList != null && itemDataList.size() >= 1) {
                        ItemData itemData = column.getBodyData().getItemDataList().get(0);

                        Logger.d(TAG, "vod.getId:" + vod.getId() + ",itemData.getDesc:"
                                + itemData.getDesc() + ",vod.getName:" + vod.getName());
                        if (vod.getName().equals(itemData.getDesc())) {
                            isSameColumn = true;
                            break;
                        }
                    }
                }
                if (!isSameColumn) {
                    isDataChange = true;
                } else {
                    isDataChange = false;
                }

            } else {
                isDataChange = true;
            }
            Logger.i(TAG, "doLoadServerDataSuccess, loadDataFromCache(): "
                    + loadDataFromCache() + "," + loadDataFromCache().getColumnDataList());
        } else {
            isDataChange = true;
        }
        return isDataChange;
    }

    /**
     * Returns null for a null Vod or a null id. The body and the column both take the video id,
     * and the single item takes the name, the poster and the play info.
     */
    private ColumnData vodyToColumnData(Vod vod) {
        ColumnData columnData = null;
        if (vod != null) {
            String categoryId = vod.getId();
            if (categoryId != null) {
                columnData = new ColumnData();
                ItemData itemData = new ItemData();
                itemData.setDesc(vod.getName());
                itemData.setImageUrl(vod.getPicture().getPoster());
                itemData.setPlayerInfo(getPlayerInfoFromVod(vod));
                columnData.setCategoryId(categoryId);
                List<ItemData> itemDataList = new ArrayList<ItemData>();
                itemDataList.add(itemData);
                BodyData bodyData = new BodyData();
                bodyData.setCategoryId(categoryId);
                bodyData.setItemDataList(itemDataList);
                columnData.setBodyData(bodyData);
            }
        }

        return columnData;
    }

    /**
     * A load-more keeps the held videos, other loads clear them, and in both cases a callback is
     * made.
     */
    private void doServerDataEmpty() {
        if (!isMore()) {
            columnDataIndexList.clear();
            columnDataMap.clear();
        }
        callbackData();
    }

    /**
     * Reports every held video in first-seen order, not just the new page. For example, a total of
     * 25 with 20 held gives hasMoreData true.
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
        hasMoreData = totalDataSize > realDataSize;
        Logger.i(TAG, "callbackData, totalDataSize is " + totalDataSize + "realDataSize"
                + realDataSize + ", hasMoreData is " + hasMoreData);

        onLoadDataSuccess(listResult);
    }

    @Override
    protected void doLoadServerDataFailed(ResultData result) {
        // A failed load-more moves the offset back, so the next one asks for the same page.
        if (((InvokerTag) result.getInvokerTag()).isLoadMore) {
            // For example, a failed second load-more takes the offset from 20 back to 10.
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
        // Keyed by the inherited categoryId, so each category caches separately.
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
     * Marks a request as a refresh (false) or a load-more (true).
     */
    private class InvokerTag {
        private boolean isLoadMore;

    }

    /**
     * Extracts the play information from a vod.
     *
     * @param vod the vod
     * @return PlayerInfo, or null if vod is null
     */
    public static PlayerInfo getPlayerInfoFromVod(Vod vod) {
        if (vod == null) {
            Logger.d(TAG, "input vod is null, return null.");
            return null;
        }
        // 创建一个play 信息
        PlayerInfo playerInfo = PlayerInfo.create(PlayerType.SHORT_VOD);
        // An empty or null id becomes an empty content id, not null.
        if (!TextUtils.isEmpty(vod.getId())) {
            playerInfo.setContentId(vod.getId());
        } else {
            Logger.d(TAG, "vod.getId() is null, playerInfo's contentId is empty!");
            playerInfo.setContentId("");
        }
        // One MediaInfo per media file, with the format turned into a string. The video length
        // comes from the first file's elapsed time, or 0 when that is null, and a Vod without
        // files gets an empty media list rather than null.
        if (vod.getMediafiles() != null && !vod.getMediafiles().isEmpty()) {
            List<VodMediaFile> vodMediaFiles = vod.getMediafiles();
            List<MediaInfo> mediaInfoList = new ArrayList<MediaInfo>();
            for (VodMediaFile vodMediaFile : vodMediaFiles) {
                MediaInfo mediaInfo = new MediaInfo();
                mediaInfo.setMediaId(vodMediaFile.getId());
                mediaInfo.setFileFormat(String.valueOf(vodMediaFile.getFileFormat()));
                mediaInfo.setVideoCodec(vodMediaFile.getVideoCodec());
                mediaInfoList.add(mediaInfo);
                Logger.d(TAG,
                        "getElapsetime" + String.valueOf(vodMediaFile.getElapsetime()));
            }
            if (vod.getMediafiles().get(0).getElapsetime() != null) {
                playerInfo.setVideoTimeLength(vod.getMediafiles().get(0).getElapsetime());
            } else {
                Logger.d(TAG,
                        "vod.getElapsetime() is null, playerInfo's getElapsetime is empty!");
                playerInfo.setVideoTimeLength(0);
            }
            Logger.d(TAG, "playerInfo" + playerInfo.getVideoTimeLength());
            playerInfo.setMediaInfoList(mediaInfoList);
        } else {
            Logger.d(TAG,
                    "vod.getMediaFiles() is null, playerInfo's mediaInfoList is empty!");
            playerInfo.setMediaInfoList(new ArrayList<MediaInfo>());
        }
        // A missing poster becomes an empty picture URL.
        if (!TextUtils.isEmpty(vod.getPicture().getPoster())) {
            playerInfo.setPictureUrl(vod.getPicture().getPoster());
        } else {
            Logger.d(TAG,
                    "vod.getPicture().getPoster is null, playerInfo's getPicture.getPoster is empty!");
            playerInfo.setPictureUrl("");
        }
        // A missing name becomes an empty video name.
        if (!TextUtils.isEmpty(vod.getName())) {
            playerInfo.setVideoName(vod.getName());
        } else {
            Logger.d(TAG, "vod.getName() is null, playerInfo's getName is empty!");
            playerInfo.setVideoName("");
        }
        // The watch count is the video's visit times plus the configured base count plus the
        // per-video adjustment; the last two are added only when non-empty and numeric. For
        // example, 100 visits, base "1000" and adjustment "50" give "1150", and an adjustment of
        // "abc" gives "1100".
        int visittimes = 0;
        int totalVisitTimes = 0;
        visittimes = vod.getVisittimes();
        // Looked up in the video's extension parameters and may be null.
        String visitAdjustTimes = getNamedParameterValue(vod.getExtensionInfo(), "visitAdjustTimes");
        String baseVisitTimes = (String) ConfigCenterWrapper.getInstance().get("cfg_top_base_visit_times");
        if (!StringUtil.isEmpty(baseVisitTimes) && StringUtil.isNumber(baseVisitTimes)) {
            totalVisitTimes += Integer.valueOf(baseVisitTimes);
        }
        if (!StringUtil.isEmpty(visitAdjustTimes) && StringUtil.isNumber(visitAdjustTimes)) {
            totalVisitTimes += Integer.valueOf(visitAdjustTimes);
        }
        totalVisitTimes += visittimes;
        playerInfo.setWatchNumber(String.valueOf(totalVisitTimes));
        Logger.d(TAG, "visittimes:" + visittimes + ",visitAdjustTimes:" + visitAdjustTimes + ",baseVisitTimes:" + baseVisitTimes + ",totalVisitTimes() " + totalVisitTimes);
        Logger.d(TAG, "playerInfo.getVideoName()" + playerInfo.getVideoName() + ",getWatchNumber：" + playerInfo.getWatchNumber() + ",getVideoTimeLength:" + playerInfo.getVideoTimeLength());
        return playerInfo;
    }

    /**
     * Returns the value of the first parameter whose key equals key, or null for a null or empty
     * list, a null or empty key, or no match.
     */
    private static String getNamedParameterValue(List<NamedParameter> parameters, String key) {
        if (parameters == null || parameters.isEmpty() || key == null || "".equals(key)) {
            return null;
        }
        for (NamedParameter namedParameter : parameters) {
            if (key.equals(namedParameter.getKey())) {
                return namedParameter.getValue();
            }
        }
        return null;
    }
}
