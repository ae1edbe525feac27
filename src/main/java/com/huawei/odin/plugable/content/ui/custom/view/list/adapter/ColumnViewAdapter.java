/*
 * Supplies a single-item section to a DelegateAdapter, showing one column template view laid out
 * by a SingleLayoutHelper. Every holder it creates wraps the same template view, so all binds act
 * on one shared view. Binding runs in two steps: onBindViewHolder applies full-width, wrap-content
 * layout params, then onBindViewHolderWithOffset asks the template to load its data.
 */
package com.huawei.odin.plugable.content.ui.custom.view.list.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.huawei.odin.plugable.content.ui.core.view.column.ColumnViewBase;
import com.elrotec.framework.plugable.Logger;

/**
 * 页面列表的适配器
 *
 */
public class ColumnViewAdapter extends DelegateAdapter.Adapter<ColumnViewHolder> {

    private static final String TAG = "ColumnViewAdapter";

    protected ColumnViewBase mTemplateView;
    protected Context mContext;
    protected LayoutHelper mLayoutHelper;
    /**
     * One params object is shared by every bind; margins set on it are never cleared here, so a
     * top margin, once applied, stays for later binds.
     */
    protected VirtualLayoutManager.LayoutParams mLayoutParams;


    public ColumnViewAdapter(Context context, ColumnViewBase templateView) {
        mContext = context;
        mTemplateView = templateView;
        mLayoutHelper = new SingleLayoutHelper();
        mLayoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public ColumnViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // No view is inflated here: the template's existing view becomes the item view, so each
        // holder shares it.
        ColumnViewHolder viewHolder = new ColumnViewHolder(mTemplateView.getView());
        viewHolder.setTemplateView(mTemplateView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ColumnViewHolder holder, int position) {
        Logger.i(TAG, "onBindViewHolder: " + position);

        if (holder.getTemplateView().isMarginTop()) {
            // A top margin of 10 pixels; setMargins takes raw pixel values, not
            // density-independent units.
            mLayoutParams.setMargins(0, 10, 0, 0);
        }
        holder.itemView.setLayoutParams(mLayoutParams);
    }

    @Override
    protected void onBindViewHolderWithOffset(ColumnViewHolder holder, int position, int offsetTotal) {
        Logger.i(TAG, "onBindViewHolderWithOffset: " + position + ", " + offsetTotal);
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

}
