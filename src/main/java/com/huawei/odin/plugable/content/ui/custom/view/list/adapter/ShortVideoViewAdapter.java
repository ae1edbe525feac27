/*
 * Supplies a single-item section showing a short-video column template, and feeds that template
 * its parameters before each load. The constructor copies the column's category id and data into
 * one Intent that is reused for the adapter's lifetime. Each offset bind adds the item's overall
 * position to that Intent, applies layout params, hands the Intent to the template and starts
 * loading. The last holder bound is remembered so callers can reach the column view afterwards.
 */
package com.huawei.odin.plugable.content.ui.custom.view.list.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.huawei.odin.plugable.content.ui.core.bean.data.ColumnData;
import com.huawei.odin.plugable.content.ui.core.view.column.ColumnViewBase;
import com.huawei.odin.plugable.content.ui.custom.view.column.ColumnViewShortVideo;
import com.huawei.videocloud.util.DensityUtil;
import com.elrotec.framework.plugable.Logger;

/**
 * 短视频列表的适配器
 *
 */
public class ShortVideoViewAdapter extends DelegateAdapter.Adapter<ColumnViewHolder> {

    private static final String TAG = "ShortVideoViewAdapter";

    private ColumnViewBase mTemplateView;
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    /**
     * Built once and reused: each bind overwrites its "position" extra, and the same object is
     * passed to the template every time.
     */
    private Intent dataIntent = new Intent();
    private ColumnViewHolder mColumnViewHolder;



    public ShortVideoViewAdapter(Context context, ColumnViewBase templateView) {
        mContext = context;
        mTemplateView = templateView;

        //创建数据传递对象
        ColumnData columnData = ((ColumnViewShortVideo) mTemplateView).rebackColumnData();
        dataIntent.putExtra("category_id", columnData.getCategoryId());
        dataIntent.putExtra("column_data", columnData);

        mLayoutHelper = new SingleLayoutHelper();
        mLayoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public ColumnViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        ColumnViewHolder viewHolder = new ColumnViewHolder(mTemplateView.getView());
        viewHolder.setTemplateView(mTemplateView);
        Logger.d(TAG, "onCreateViewHolder" + viewHolder + "mTemplateView" + mTemplateView.getView() + "viewType" + viewType + "adapter" + this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ColumnViewHolder holder, int position) {
        Logger.i(TAG, "onBindViewHolder: " + holder +  "position" + position + "adapter" + this);
        mColumnViewHolder = holder;
    }

    @Override
    protected void onBindViewHolderWithOffset(ColumnViewHolder holder, int position, int offsetTotal) {

        //不是第一个的时候
        if (offsetTotal != 0) {
            if (holder.getTemplateView().isMarginTop()) {
                // Seven dp converted to pixels for the current screen density; the shared params
                // keep this margin for later binds.
                mLayoutParams.setMargins(0, DensityUtil.dip2px(mContext, 7.0F), 0, 0);
            }
        }

        holder.itemView.setLayoutParams(mLayoutParams);

        Logger.i(TAG, "onBindViewHolderWithOffset: " + position + ", " + offsetTotal
                + ", holder: " + holder + ", templateViewInHolder: " + holder.getTemplateView()
                + ", templateViewInAdapter: " + mTemplateView + ", adapter" + this + ", offsetTotal" + offsetTotal);
        // Stored as a string; for example, offsetTotal 3 gives "3".
        dataIntent.putExtra("position", "" + offsetTotal);
        holder.getTemplateView().setParam(dataIntent);
        holder.getTemplateView().loadData();
    }

    @Override
    public int getItemViewType(int position) {
        return mTemplateView.getTemplateViewType().getValue();
    }

    @Override
    public int getItemCount() {
        return 1;
    }


    /**
     * Returns the template of the most recently bound holder; mColumnViewHolder is null until
     * onBindViewHolder has run, so call this only after a bind.
     */
    public ColumnViewShortVideo reBackColumnView(){
        return (ColumnViewShortVideo)mColumnViewHolder.getTemplateView();
    }
}
