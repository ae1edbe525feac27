/*
 * Shows loaded list data as a pull-to-refresh vertical list in which each column is drawn by its
 * own child column view, looked up by the column's category id. Each child view is wrapped in a
 * ColumnViewAdapter sub-adapter, and all of them sit under one DelegateAdapter driven by a
 * VirtualLayoutManager. onCreateView must run before any data arrives, because it creates every
 * widget that setColumnData later uses. On a successful load, the column list replaces mDataList
 * and the whole sub-adapter set, and each child view gets its parameters and starts its own load.
 * When hasMoreData is false, a trailing no-data column ends the list.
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
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;
import com.huawei.odin.plugable.content.ui.core.view.column.ColumnViewBase;
import com.huawei.odin.plugable.content.ui.core.view.list.ListViewBase;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewNoData;
import com.huawei.odin.plugable.content.ui.custom.view.list.adapter.ColumnViewAdapter;
import com.huawei.videocloud.framework.widget.refresh.PullToRefreshRecyclerView;
import com.huawei.videocloud.framework.widget.refresh.core.PullToRefreshBase;
import com.elrotec.framework.plugable.Logger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The type Column list view.
 */
public class ColumnListView extends ListViewBase {

    private static final String TAG = "ColumnListView";

    private PullToRefreshRecyclerView refreshRecyclerView;

    private RecyclerView recyclerView;

    private VirtualLayoutManager layoutManager;

    private DelegateAdapter delegateAdapter;

    /**
     * Holds a copy of the last column list passed to setColumnData, not the list object the caller
     * passed in.
     */
    private List<ColumnData> mDataList = new ArrayList<>();

    /**
     * Reused on every rebuild, so the list handed to delegateAdapter is this same instance each
     * time.
     */
    private List<DelegateAdapter.Adapter> adapterList = new LinkedList<>();

    /**
     * Instantiates a new Column list view.
     *
     * @param viewContext the view context
     */
    public ColumnListView(ViewContext viewContext) {
        super(viewContext);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_view_column, null, false);
        refreshRecyclerView = view.findViewById(R.id.refresh_recycler_view);
        refreshRecyclerView.setPullRefreshEnabled(true);
        // Pull-up loading is only enabled if more data exists at creation time; setColumnData
        // checks this again after each load.
        refreshRecyclerView.setPullLoadEnabled(hasMoreData());
        refreshRecyclerView.initHeaderLayout();
        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                Logger.i(TAG, "pull down to refresh");
                loadDataNoCache();
                // The header is closed straight after the load call returns, without waiting for
                // onLoadDataSuccess.
                refreshRecyclerView.onPullDownRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                Logger.i(TAG, "pull up to refresh");
                loadDataMore();
                refreshRecyclerView.onPullUpRefreshComplete();
            }
        });
        recyclerView = refreshRecyclerView.getRefreshableView();
        recyclerView.setHasFixedSize(true);
        layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Passing false keeps the view types of different sub-adapters apart, because each column
        // may inflate its own item layouts.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);

        return view;
    }

    @Override
    protected void onLoadDataSuccess(ListData listData) {
        setColumnData(listData.getColumnDataList());
    }

    @Override
    protected void onLoadDataFailed(int errCode, String errMsg) {
    }

    /**
     * set the column data
     *
     * @param data the column data list
     */
    private void setColumnData(List<ColumnData> data) {
        // Cleared even when data is null; the adapters already set then stay in place, so the list
        // keeps its old columns while mDataList is empty.
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
            // Replaces every sub-adapter at once, so columns from an earlier load are dropped
            // rather than merged.
            delegateAdapter.setAdapters(getLayoutAdapters(data));
            Logger.i(TAG, "set column data, adapter size is  " + delegateAdapter.getItemCount() + ", data size is " + mDataList.size());
            refreshRecyclerView.setPullLoadEnabled(hasMoreData());
            delegateAdapter.notifyDataSetChanged();
            recyclerView.scrollBy(0, 5);
        }
    }

    /**
     * get the adapter list
     *
     * @param dataList the column data list
     * @return the adapter list
     */
    private List<DelegateAdapter.Adapter> getLayoutAdapters(List<ColumnData> dataList) {
        // Clearing first keeps a rebuild from adding the previous columns a second time.
        adapterList.clear();
        for (ColumnData columnData : dataList) {
            ColumnViewBase templateView = getChildViewByCategory(columnData);
            // A column whose category maps to no view is skipped. For example, five columns with
            // one unknown category give four adapters, plus the no-data adapter when there is no
            // more data.
            if (templateView != null) {
                adapterList.add(new ColumnViewAdapter(getContext(), templateView));

                Intent intent = new Intent();
                intent.putExtra("category_id", columnData.getCategoryId());
                intent.putExtra("column_data", columnData);
                // The Intent with the category id and column data is set before loadData, so each
                // child loads with its own column. Every rebuild, including a pull-down refresh,
                // reloads every column.
                templateView.setParam(intent);
                templateView.loadData();
            }
        }
        // The no-data column is only appended when paging has ended, so it always sits after the
        // real columns.
        if (!hasMoreData()) {
            adapterList.add(new ColumnViewAdapter(getContext(), new ColumnViewNoData(getViewContext())));
        }
        return adapterList;
    }

    /**
     * get child view by the category id of the column
     *
     * @param columnData the columnData
     * @return the child view
     */
    private ColumnViewBase getChildViewByCategory(ColumnData columnData) {
        if (columnData == null) {
            return null;
        }
        String categoryId = columnData.getCategoryId();
        // A view that is not a ColumnViewBase makes this cast throw ClassCastException.
        return (ColumnViewBase) getContentViewById(categoryId);
    }
}
