/*
 * The CT1 column type on ColumnViewBaseC uses six body items. It supplies only its log tag, item
 * count and layout type, and leaves view building and binding to the base class.
 */
package com.huawei.odin.plugable.content.ui.custom.view.column;

import com.huawei.odin.plugable.content.ui.core.constant.ConfigConstants;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;

public class ColumnViewCT1 extends ColumnViewBaseC{

    private static final String TAG = "ColumnViewCT1";

    public ColumnViewCT1(ViewContext context) {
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
        return ConfigConstants.ColumnLayout.CT1;
    }

}
