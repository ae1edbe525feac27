/*
 * Template AT3 is a ColumnViewBaseA variant whose body has three rows of one ItemViewA each, bound
 * to the first three items of the body data. It also supplies its log tag and layout type.
 */
package com.huawei.odin.plugable.content.ui.custom.view.column;

import com.huawei.odin.plugable.content.ui.core.constant.ConfigConstants;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;

/**
 * 模板AT3
 *
 */
public class ColumnViewAT3 extends ColumnViewBaseA {

    /**
     * TAG
     */
    private static final String TAG = "ColumnViewAT3";

    /**
     * Constructor
     *
     * @param viewContext viewcontext
     */
    public ColumnViewAT3(ViewContext viewContext) {
        super(viewContext);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected int getBodyItemSize() {
        return 3;
    }

    @Override
    public ConfigConstants.ColumnLayout getTemplateViewType() {
        return ConfigConstants.ColumnLayout.AT3;
    }
}
