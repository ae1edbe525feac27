/*
 * The DT6 column type on ColumnViewBaseD uses six body items. It supplies only its log tag, item
 * count and layout type, and leaves view building and binding to the base class.
 */
package com.huawei.odin.plugable.content.ui.custom.view.column;

import com.huawei.odin.plugable.content.ui.core.constant.ConfigConstants;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;

public class ColumnViewDT6 extends ColumnViewBaseD{

    private static final String TAG = "ColumnViewDT6";

    public ColumnViewDT6(ViewContext context) {
        super(context);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected int getBodyItemSize() {
        return 6;
    }

    @Override
    public ConfigConstants.ColumnLayout getTemplateViewType() {
        return ConfigConstants.ColumnLayout.DT6;
    }

}
