/*
 * Shows short videos as a pull-to-refresh list with one ColumnViewShortVideo per loaded column,
 * each wrapped in a ShortVideoViewAdapter under a single DelegateAdapter. It coordinates playback
 * with a player service looked up by name. Four sibling views (loading, no data, network error and
 * the list) are toggled so that one of them is visible at a time, starting with loading. Scroll
 * callbacks record the visible item positions and ask the player service to clear video views
 * outside that range. When scrolling stops, autoplay may restart the video at the first visible
 * position. onCreateView must run first, since it assigns every view field and the player service.
 */
package com.huawei.odin.plugable.content.ui.custom.view.list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.huawei.odin.plugable.content.R;
import com.huawei.odin.plugable.content.ui.core.bean.data.ColumnData;
import com.huawei.odin.plugable.content.ui.core.bean.data.ListData;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;
import com.huawei.odin.plugable.content.ui.core.view.list.ListViewBase;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewNoData;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewShortVideo;
import com.huawei.odin.plugable.content.ui.custom.view.list.adapter.ColumnViewAdapter;
import com.huawei.odin.plugable.content.ui.custom.view.list.adapter.ShortVideoViewAdapter;
import com.huawei.videocloud.framework.temp.ConfigCenterWrapper;
import com.huawei.videocloud.framework.widget.LoadingCircleView;
import com.huawei.videocloud.framework.widget.refresh.PullToRefreshRecyclerView;
import com.huawei.videocloud.framework.widget.refresh.core.PullToRefreshBase;
import com.huawei.videocloud.ui.content.view.NetworkExceptionView;
import com.huawei.videocloud.util.NetWorkUtils;
import com.elrotec.framework.foundation.Framework;
import com.elrotec.framework.plugable.Logger;
import com.elrotec.plugable.api.player.IServicePlayer;
import com.elrotec.plugable.api.player.view.IPlayerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ShortVideoListView extends ListViewBase {

    private static final String TAG = "ShortVideoListView";

    /**
     * Looked up in onCreateView and then used by the pull-down and scroll callbacks without a null
     * check.
     */
    private IServicePlayer playerService;

    private VirtualLayoutManager layoutManager;

    private DelegateAdapter delegateAdapter;

    private PullToRefreshRecyclerView refreshRecyclerView;

    private View mLoadingView;
    private View noDataLayout;

    private NetworkExceptionView networkExceptionView;

    private RecyclerView recyclerView;

    private List<ColumnData> mDataList = new ArrayList<>();

    private List<DelegateAdapter.Adapter> adapterList = new LinkedList<>();

    /**
     * The same list object as adapterList once it has been built. Autoplay indexes it by item
     * position, and these indexes only line up while each sub-adapter holds one item.
     */
    private List<DelegateAdapter.Adapter> layoutAdapters;

    /**
     * All four positions stay -1 until the first scroll callback.
     */
    private int firstVisibleItemPosition = -1;
    private int lastVisibleItemPosition = -1;

    private int firstCompleteItemPosition = -1;
    private int lastCompleteItemPosition = -1;


    public ShortVideoListView(ViewContext viewContext) {
        super(viewContext);
    }


    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public Constants.ViewType getViewType() {
        return Constants.ViewType.ShortVideo;
    }

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_view_column, null, false);
        playerService = (IServicePlayer) Framework.getInstance().findService("player.IServicePlayer");
        refreshRecyclerView = view.findViewById(R.id.refresh_recycler_view);
        refreshRecyclerView.setPullRefreshEnabled(true);
        // Pull-up stays enabled here, and the footer's visibility is switched instead, based on
        // hasMoreData.
        refreshRecyclerView.setPullLoadEnabled(true);
        refreshRecyclerView.initHeaderLayout();
        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                Logger.i(TAG, "pull down to refresh");
                loadDataNoCache();
                refreshRecyclerView.onPullDownRefreshComplete();
                // Each pull-down also asks the player service to clear its current short video
                // view.
                playerService.clearCurrentShortVideoView();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                Logger.i(TAG, "pull up to refresh" + "，hasmore：" + hasMoreData());
                if (hasMoreData()) {
                    // The footer is shown and more data is requested only while hasMoreData is
                    // true; otherwise the footer is hidden and no load starts.
                    refreshRecyclerView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
                    loadDataMore();
                } else {
                    refreshRecyclerView.getFooterLoadingLayout().setVisibility(View.GONE);
                }
                refreshRecyclerView.onPullUpRefreshComplete();
            }
        });
        recyclerView = refreshRecyclerView.getRefreshableView();
        recyclerView.setHasFixedSize(true);
        layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Passing true lets sub-adapters that report the same view type share that type, which
        // fits a list built from identical short video adapters.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Both the fully and partly visible positions are read on every state change, but
                // only the partly visible pair feeds clearing and autoplay.
                firstCompleteItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                lastCompleteItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                Logger.i(TAG, "onScrollStateChanged:" + newState
                        + ",firstComplete:" + firstCompleteItemPosition
                        + ", lastComplete:" + lastCompleteItemPosition
                        + ", firstVisible:" + firstVisibleItemPosition
                        + ", lastVisible:" + lastVisibleItemPosition);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Clearing and autoplay only run once the list is idle, so a fling does not
                    // trigger them at every state change.
                    playerService.clearShortVideoView(firstVisibleItemPosition, lastVisibleItemPosition);
                    // auto play
					autoPlayNextShortVideo(firstVisibleItemPosition);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Logger.d(TAG, "onScrolled dy:" + dy + ",Math.abs(dy)" + Math.abs(dy));
                // Movements of 20 pixels or less are ignored. The 5-pixel nudge in setColumnData
                // does not clear anything, while a dy of -30 does because the absolute value is
                // used.
                if (Math.abs(dy) > 20) {
                    firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    Logger.d(TAG, "onScrolled DISTANCE:" + firstVisibleItemPosition + ",lastVisibleItemPosition:" + lastVisibleItemPosition);
                    playerService.clearShortVideoView(firstVisibleItemPosition, lastVisibleItemPosition);
                }
            }
        });


        mLoadingView = (LoadingCircleView) view.findViewById(R.id.loading_layout);
        noDataLayout = view.findViewById(R.id.no_data_layout);
        networkExceptionView = view.findViewById(R.id.server_failed_layout);

        // The list starts hidden behind the loading view until the first success or failure result
        // arrives.
        showLoadingView();

        return view;
    }

	/**
	 * Restarts the video at the first visible position only if the config value is the string "1",
	 * a video is current, and the user has scrolled down past it. For example, with the current
	 * video at 2, a first visible position of 3 restarts item 3, while 2 or lower returns.
	 */
	private void autoPlayNextShortVideo(int firstVisibleItemPosition) {
        String playletAutoPay = (String) ConfigCenterWrapper.getInstance().get(
                "cfg_top_playlet_auto_play");
        if (!"1".equals(playletAutoPay)) {
            Logger.d(TAG, "autoPlayNextShortVideo, playletAutoPay is not 1, return.");
            return;
        }

        int curPosition = playerService.getCurShortVodPosition();

        // A current position of -1 means no video is playing from this list.
        if (curPosition == -1 || firstVisibleItemPosition <= curPosition) {
            Logger.d(TAG, "autoPlayNextShortVideo, no click play or scroll up, reutrn.");
            return;
        }

        // A first visible position of -1 from the layout manager, or one past the adapter list,
        // ends here.
        if (layoutAdapters == null || firstVisibleItemPosition < 0
                || firstVisibleItemPosition >= layoutAdapters.size()) {
            Logger.d(TAG, "autoPlayNextShortVideo, position is out of bunds , return.");
            return;
        }

        ShortVideoViewAdapter shortVideoViewAdapter =
                (ShortVideoViewAdapter) layoutAdapters.get(firstVisibleItemPosition);
        ColumnViewShortVideo columnViewShortVideo = shortVideoViewAdapter.reBackColumnView();
        IPlayerView playerView = columnViewShortVideo.reBackPlayerView();
        // A column with no player view is skipped.
        if (playerView != null) {
            playerView.restartPlayShortVideo();
        }

    }

    @Override
    protected void onLoadDataSuccess(ListData listData) {
        // Footer visibility is refreshed on every success, including an empty result.
        if (hasMoreData()) {
            refreshRecyclerView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
        }else {
            refreshRecyclerView.getFooterLoadingLayout().setVisibility(View.GONE);
        }
        // An empty column list shows the no-data view and leaves the existing adapters untouched
        // underneath it.
        if(listData.getColumnDataList().size() > 0){
            showContentView();
            setColumnData(listData.getColumnDataList());
        }else{
            showNoDataView();
        }
    }

    @Override
    protected void onLoadDataFailed(int errCode, String errMsg) {
        Logger.d(TAG, "onLoadDataFailed errorCode:" + errCode + ", errorMsg" + errMsg);
        // The error view only replaces the screen when nothing has been loaded yet; otherwise the
        // current list stays visible.
        if (mDataList.size() == 0) {
            showNetworkErrorView();
        }
    }

    private void setColumnData(List<ColumnData> data) {
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
            // Built from the copy in mDataList, so each column's position extra matches its index
            // in that list.
            layoutAdapters = getLayoutAdapters(mDataList);
            delegateAdapter.setAdapters(layoutAdapters);
            refreshRecyclerView.setPullLoadEnabled(true);
            delegateAdapter.notifyDataSetChanged();
            // A 5-pixel nudge stays under the 20-pixel threshold in onScrolled, so it does not
            // clear any video views.
            recyclerView.scrollBy(0, 5);
        }
    }

    private List<DelegateAdapter.Adapter> getLayoutAdapters(List<ColumnData> dataList) {
        adapterList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            ColumnData columnData = dataList.get(i);
            ColumnViewShortVideo columnViewShortVideo = new ColumnViewShortVideo(getViewContext());
            Intent intent = new Intent();
            intent.putExtra("category_id", columnData.getCategoryId());
            intent.putExtra("column_data", columnData);
            // The index is passed as a String, so "0" is the first column.
            intent.putExtra("position", "" + i);
            columnViewShortVideo.setParam(intent);
            adapterList.add(new ShortVideoViewAdapter(getContext(), columnViewShortVideo));
        }
        // The no-data adapter goes after the videos, only when paging has ended.
        if (!hasMoreData()) {
            adapterList.add(new ColumnViewAdapter(getContext(), new ColumnViewNoData(getViewContext())));
        }
        return adapterList;
    }

    protected void showContentView(){
        mLoadingView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        networkExceptionView.setVisibility(View.GONE);
        refreshRecyclerView.setVisibility(View.VISIBLE);
    }

    protected void showNetworkErrorView(){
        mLoadingView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        refreshRecyclerView.setVisibility(View.GONE);
        networkExceptionView.setVisibility(View.VISIBLE);
        // With a network connection the server-error variant is shown; without one, the no-network
        // variant is shown.
        if(NetWorkUtils.isNetworkAvailable(getContext())){
            networkExceptionView.showNetworkErrorView();
        }else{
            networkExceptionView.showNetworkNoView();
        }
        // Tapping the error view retries the load and switches back to loading; each call installs
        // a new listener in place of the last.
        networkExceptionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
                showLoadingView();
            }
        });
    }

    protected void showNoDataView(){
        networkExceptionView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        refreshRecyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }
    /**
     * Also the state used while a retry started from the error view is running.
     */
    protected void showLoadingView(){
        networkExceptionView.setVisibility(View.GONE);
        refreshRecyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
    }
}
