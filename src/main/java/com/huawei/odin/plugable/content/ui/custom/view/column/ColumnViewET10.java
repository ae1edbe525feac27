/*
 * The ET10 column type on ColumnViewBaseE uses four body items. It supplies only its log tag, item
 * count and layout type, and leaves view building and binding to the base class.
 */
package com.huawei.odin.plugable.content.ui.custom.view.column;

import com.huawei.odin.plugable.content.ui.core.constant.ConfigConstants;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;

public class ColumnViewET10 extends ColumnViewBaseE{

    private static final String TAG = "ColumnViewET10";

    public ColumnViewET10(ViewContext context) {
        super(context);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected int getBodyItemSize() {
        return 4;
    }

    @Override
    public ConfigConstants.ColumnLayout getTemplateViewType() {
        return ConfigConstants.ColumnLayout.ET10;
    }

}
