/*
 * A column for the no-data case: its body is just the inflated no-data layout, and it reports the
 * NoData layout type.
 */
package com.huawei.odin.plugable.content.ui.custom.view.column;

import android.view.LayoutInflater;
import android.view.View;

import com.huawei.odin.plugable.content.R;
import com.huawei.odin.plugable.content.ui.core.constant.ConfigConstants;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;
import com.huawei.odin.plugable.content.ui.core.view.column.ColumnViewBase;

public class ColumnViewNoData extends ColumnViewBase {

    private static final String TAG = "ColumnViewNoData";

    public ColumnViewNoData(ViewContext context) {
        super(context);
    }

    @Override
    protected View onBodyViewCreate() {
        return LayoutInflater.from(getContext())
                .inflate(R.layout.layout_column_view_no_data, null);
    }

    @Override
    public ConfigConstants.ColumnLayout getTemplateViewType() {
        return ConfigConstants.ColumnLayout.NoData;
    }

    @Override
    protected int getBodyItemSize() {
        // Zero, because the body holds no item views to register or bind.
        return 0;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

}
