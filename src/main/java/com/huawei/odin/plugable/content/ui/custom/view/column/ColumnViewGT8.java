/*
 * The GT8 column type on ColumnViewBaseG has a body of exactly one ItemViewE. It supplies only its
 * log tag, item count and layout type, and leaves view building and binding to the base class.
 */
package com.huawei.odin.plugable.content.ui.custom.view.column;

import com.huawei.odin.plugable.content.ui.core.constant.ConfigConstants;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;

public class ColumnViewGT8 extends ColumnViewBaseG{

    private static final String TAG = "ColumnViewGT8";

    public ColumnViewGT8(ViewContext context) {
        super(context);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected int getBodyItemSize() {
        return 1;
    }

    @Override
    public ConfigConstants.ColumnLayout getTemplateViewType() {
        return ConfigConstants.ColumnLayout.GT8;
    }

}
