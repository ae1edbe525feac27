/*
 * Action registered under the Switch type value; it reports ActionType.Switch, and its onAction
 * does nothing.
 */
package com.huawei.odin.plugable.content.ui.core.action.impl;

import com.huawei.odin.plugable.content.ui.core.action.BaseAction;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;

public class SwitchAction extends BaseAction {

    @Override
    protected void onAction() {
    }

    @Override
    protected Constants.ActionType getActionType() {
        return Constants.ActionType.Switch;
    }
}
