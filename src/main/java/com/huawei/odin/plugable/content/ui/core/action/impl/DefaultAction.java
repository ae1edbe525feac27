/*
 * Fallback action that ContentActionFactory picks when a category has no action or an unknown one;
 * its onAction does nothing.
 */
package com.huawei.odin.plugable.content.ui.core.action.impl;

import com.huawei.odin.plugable.content.ui.core.action.BaseAction;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;

public class DefaultAction extends BaseAction {

    @Override
    protected void onAction() {
    }

    @Override
    protected Constants.ActionType getActionType() {
        return Constants.ActionType.Default;
    }
}
