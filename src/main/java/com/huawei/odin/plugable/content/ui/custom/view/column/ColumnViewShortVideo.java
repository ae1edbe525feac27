/*
 * Embeds the player service's short-video view in a column body and gives it the first item's
 * player info as its source. The constructor looks up the player service through Framework.
 * onBodyViewCreate inflates the layout, adds the player view to its container, calls loadData,
 * then sizes the container from the screen width. play is empty and onLoadData only logs.
 * rebackColumnData and reBackPlayerView hand the column data and the player view to callers.
 */
package com.huawei.odin.plugable.content.ui.custom.view.column;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.odin.plugable.content.R;
import com.huawei.odin.plugable.content.ui.core.bean.data.BodyData;
import com.huawei.odin.plugable.content.ui.core.bean.data.ColumnData;
import com.huawei.odin.plugable.content.ui.core.bean.data.ItemData;
import com.huawei.odin.plugable.content.ui.core.constant.ConfigConstants;
import com.huawei.odin.plugable.content.ui.core.data.fetcher.ColumnDataFetcher;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;
import com.huawei.odin.plugable.content.ui.core.view.column.ColumnViewBase;
import com.huawei.videocloud.framework.utils.MathUtils;
import com.huawei.videocloud.util.DensityUtil;
import com.huawei.videocloud.util.StaticClass;
import com.elrotec.framework.foundation.Framework;
import com.elrotec.framework.plugable.Logger;
import com.elrotec.plugable.api.player.IServicePlayer;
import com.elrotec.plugable.api.player.data.PlayerInfo;
import com.elrotec.plugable.api.player.view.IPlayerView;

import java.util.List;

/**
 * 短视频模版的column view
 *
 */
public class ColumnViewShortVideo extends ColumnViewBase {

    private static final String TAG = "ColumnViewShortVideo";

    /**
     * Filled from the "column_data" param in onGetParam; null before that, or if the param is
     * absent.
     */
    ColumnData columnData;
    IPlayerView mMiniPlayerView;
    String position = "";
    private Context contextVideo;
    IServicePlayer mPlayerService;
    public ColumnViewShortVideo(final ViewContext context) {
        super(context);
        contextVideo = context.getContext();
        // The service is looked up by this name string, and the cast requires the returned object
        // to implement IServicePlayer.
        mPlayerService = (IServicePlayer) Framework.getInstance()
                .findService("player.IServicePlayer");
    }

    @Override
    protected View onBodyViewCreate() {
        View bodyView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_column_view_short_video, null);
        // The player view needs an Activity, so the ViewContext's context must be one or this cast
        // throws ClassCastException.
        mMiniPlayerView = mPlayerService
                .getShortVideoView((Activity)contextVideo);
        LinearLayout columnLayoutContainer= (LinearLayout) bodyView.findViewById(R.id.playet_layout_container);
        columnLayoutContainer.addView(mMiniPlayerView.getView());
        // loadData feeds the player the first item of the columnData that onGetParam set, and
        // leaves it without a source when that data is missing.
        loadData();
        int width = StaticClass.getDisplayMetricsWidth();
        // The height is getAdbannerHeight for the screen width plus 55dp converted to pixels for
        // this context's density.
        int height = StaticClass.getAdbannerHeight(width, 2) + DensityUtil.dip2px(contextVideo, 55.0F);
        Logger.d(TAG, "QUAN==" + StaticClass.getDisplayMetricsWidth() + "width" + width + "height" + height);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width,height);
        columnLayoutContainer.setLayoutParams(param);
        return bodyView;
    }

    /**
     * 读取Column层使用的一些参数
     */
    @Override
    protected void onGetParam() {
        // categoryId is an inherited field that is filled here from the "category_id" param.
        categoryId =  getStringParam("category_id");
        columnData = (ColumnData)getSerializableParam("column_data");
        // position is kept as a string and parsed with MathUtils.parseInt wherever player info is
        // set, so a missing or non-numeric one counts as 0.
        position = getStringParam("position");
    }

    @Override
    public void loadData() {
        // Nothing happens until both the player view (set in onBodyViewCreate) and columnData (set
        // in onGetParam) exist.
        if (mMiniPlayerView != null && columnData != null)  {
            BodyData bodyData = columnData.getBodyData();
            if (bodyData == null) {
                return;
            }
            List<ItemData>  itemDataList = bodyData.getItemDataList();
            if (itemDataList != null && itemDataList.size() > 0) {
                // Only the first item feeds the player; any later items in the list are ignored.
                ItemData itemData = itemDataList.get(0);
                if (itemData != null) {
                    // The item's PlayerInfo is used without a null check, and its current position
                    // is set before it is handed to the player view.
                    PlayerInfo playerInfo = itemData.getPlayerInfo();
                    playerInfo.setCurrentPos(MathUtils.parseInt(position));
                    mMiniPlayerView.setDataSourceOnly(playerInfo);
                }
            }
        }
    }

    /**
     * 相应数据加载完成
     *
     * @param dataFetcher 数据获取对象
     */
    @Override
    public void onLoadData(ColumnDataFetcher dataFetcher) {
        // This only logs the fetcher's category id; it neither changes columnData nor feeds the
        // player.
        Logger.d(TAG, "dataFetcher" + dataFetcher.getCategoryId());
    }

    public void play() {
    }


    @Override
    public ConfigConstants.ColumnLayout getTemplateViewType() {
        return ConfigConstants.ColumnLayout.ShortVideo;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected int getBodyItemSize() {
        return 1;
    }

    /**
     * Returns the data last set by onGetParam, which may be null.
     */
    public ColumnData rebackColumnData(){
        return columnData;
    }

    /**
     * Null until onBodyViewCreate has run.
     */
    public IPlayerView reBackPlayerView(){
        return mMiniPlayerView;
    }
}
