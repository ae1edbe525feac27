/*
 * Holds one column template view for a RecyclerView item and keeps class-wide counts of holders:
 * createdViewCount only grows, while existingViewCount rises on construction and falls when the
 * garbage collector finalizes a holder.
 */
package com.huawei.odin.plugable.content.ui.custom.view.list.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.huawei.odin.plugable.content.ui.core.view.column.ColumnViewBase;

/**
 * 非帧片列表的ViewHolder
 *
 */
public class ColumnViewHolder extends RecyclerView.ViewHolder {

    public static volatile int createdViewCount = 0;
    public static volatile int existingViewCount = 0;

    private ColumnViewBase templateView;

    public ColumnViewHolder(View itemView) {
        super(itemView);
        // The finalizer runs on another thread, so the counts change under the class lock.
        synchronized (ColumnViewHolder.class) {
            createdViewCount++;
            existingViewCount++;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        synchronized (ColumnViewHolder.class) {
            existingViewCount--;
        }
        // Finalizing a holder also finalizes its attached template; the adapters give one template
        // to every holder they create, so this reaches a template that other holders may still
        // reference.
        if (templateView != null) {
            templateView.finalize();
            templateView = null;
        }
        super.finalize();
    }

    public void setTemplateView(ColumnViewBase templateView) {
        this.templateView = templateView;
    }

    public ColumnViewBase getTemplateView() {
        return templateView;
    }
}
