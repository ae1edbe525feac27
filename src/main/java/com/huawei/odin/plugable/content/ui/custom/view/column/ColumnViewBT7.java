/*
 * Template BT7 is a ColumnViewBaseB variant that supplies its log tag, the BT7 layout type and a
 * body item count of 5 through getBodyItemSize.
 */
package com.huawei.odin.plugable.content.ui.custom.view.column;

import com.huawei.odin.plugable.content.ui.core.constant.ConfigConstants;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;

/**
 * 模板BT7
 *
 */
public class ColumnViewBT7 extends ColumnViewBaseB {

    /**
     * TAG
     */
    private static final String TAG = "ColumnViewBT7";

    /**
     * Constructor
     *
     * @param viewContext viewcontext
     */
    public ColumnViewBT7(ViewContext viewContext) {
        super(viewContext);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected int getBodyItemSize() {
        // The count is fixed; unlike the banner template, it does not depend on any view state.
        return 5;
    }

    @Override
    public ConfigConstants.ColumnLayout getTemplateViewType() {
        return ConfigConstants.ColumnLayout.BT7;
    }
}
