/*
 * Action registered under the Link type value; it reports ActionType.Link, and its onAction does
 * nothing.
 */
package com.huawei.odin.plugable.content.ui.core.action.impl;

import com.huawei.odin.plugable.content.ui.core.action.BaseAction;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;

public class LinkAction extends BaseAction {

    @Override
    protected void onAction() {
    }

    @Override
    protected Constants.ActionType getActionType() {
        return Constants.ActionType.Link;
    }
}
