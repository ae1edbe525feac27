/*
 * Template BT9 is a ColumnViewBaseB variant that supplies its log tag, the BT9 layout type and a
 * body item count of 9 through getBodyItemSize.
 */
package com.huawei.odin.plugable.content.ui.custom.view.column;

import com.huawei.odin.plugable.content.ui.core.constant.ConfigConstants;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;

/**
 * 模板BT9
 *
 */
public class ColumnViewBT9 extends ColumnViewBaseB {

    /**
     * TAG
     */
    private static final String TAG = "ColumnViewBT9";

    /**
     * Constructor
     *
     * @param viewContext viewcontext
     */
    public ColumnViewBT9(ViewContext viewContext) {
        super(viewContext);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected int getBodyItemSize() {
        // The count is fixed; unlike the banner template, it does not depend on any view state.
        return 9;
    }

    @Override
    public ConfigConstants.ColumnLayout getTemplateViewType() {
        return ConfigConstants.ColumnLayout.BT9;
    }
}
