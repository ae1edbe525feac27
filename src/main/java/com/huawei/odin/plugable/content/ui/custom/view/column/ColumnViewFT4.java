/*
 * The FT4 column type on ColumnViewBaseF uses six body items. It supplies only its log tag, item
 * count and layout type, and leaves view building and binding to the base class.
 */
package com.huawei.odin.plugable.content.ui.custom.view.column;

import com.huawei.odin.plugable.content.ui.core.constant.ConfigConstants;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;

public class ColumnViewFT4 extends ColumnViewBaseF{

    private static final String TAG = "ColumnViewFT4";

    public ColumnViewFT4(ViewContext context) {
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
        return ConfigConstants.ColumnLayout.FT4;
    }

}
