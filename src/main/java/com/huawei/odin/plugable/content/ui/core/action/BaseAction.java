/*
 * Base class for category actions: a caller sets the view context, action bean and category id,
 * then calls doAction, which runs the subclass's onAction. Subclasses can report results by
 * posting a named event on the shared action bus that ContentActionFactory holds, where any
 * subscriber taken from that factory receives it.
 */
package com.huawei.odin.plugable.content.ui.core.action;

import com.huawei.odin.plugable.content.ui.core.bean.config.CategoryActionBean;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;
import com.huawei.videocloud.framework.component.eventbus.data.EventMessage;

public abstract class BaseAction {

    private ViewContext viewContext;

    private CategoryActionBean actionBean;

    private String categoryId;

    protected BaseAction() {
    }

    public void doAction() {
        onAction();
    }

    protected abstract void onAction();

    /**
     * The name is wrapped in an EventMessage and posted through the factory's publisher, so
     * listeners added through getActionSubscriber receive it.
     */
    protected void publishAction(String actionName) {
        EventMessage message = new EventMessage(actionName);
        ContentActionFactory.getInstance().getActionPublisher().post(message);
    }

    protected abstract Constants.ActionType getActionType();

    public ViewContext getViewContext() {
        return viewContext;
    }

    public void setViewContext(ViewContext viewContext) {
        this.viewContext = viewContext;
    }

    public CategoryActionBean getActionBean() {
        return actionBean;
    }

    public void setActionBean(CategoryActionBean actionBean) {
        this.actionBean = actionBean;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
