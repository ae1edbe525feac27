/*
 * Template BT2 is a ColumnViewBaseB variant that supplies its log tag, the BT2 layout type and a
 * body item count of 3 through getBodyItemSize.
 */
package com.huawei.odin.plugable.content.ui.custom.view.column;

import com.huawei.odin.plugable.content.ui.core.constant.ConfigConstants;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;

/**
 * 模板BT2
 *
 */
public class ColumnViewBT2 extends ColumnViewBaseB {

    /**
     * TAG
     */
    private static final String TAG = "ColumnViewBT2";

    /**
     * Constructor
     *
     * @param viewContext viewcontext
     */
    public ColumnViewBT2(ViewContext viewContext) {
        super(viewContext);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected int getBodyItemSize() {
        // The count is fixed; unlike the banner template, it does not depend on any view state.
        return 3;
    }

    @Override
    public ConfigConstants.ColumnLayout getTemplateViewType() {
        return ConfigConstants.ColumnLayout.BT2;
    }
}
