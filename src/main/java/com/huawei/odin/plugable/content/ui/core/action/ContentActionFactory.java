/*
 * Singleton registry that maps action-type values to action classes and gives access to one named
 * custom event bus for action messages. getActionByCategoryId looks up the category's action bean
 * in ContentConfigCache and creates the class registered for the bean's action string. When there
 * is no bean or no instance, it uses DefaultAction instead. It then fills in the category id, the
 * bean and the view context.
 */
package com.huawei.odin.plugable.content.ui.core.action;

import com.huawei.odin.plugable.content.ui.core.action.impl.DefaultAction;
import com.huawei.odin.plugable.content.ui.core.action.impl.LinkAction;
import com.huawei.odin.plugable.content.ui.core.action.impl.SwitchAction;
import com.huawei.odin.plugable.content.ui.core.base.BaseClazzFactory;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategoryActionBean;
import com.huawei.odin.plugable.content.ui.core.config.ContentConfigCache;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;
import com.huawei.videocloud.framework.component.eventbus.EventBusFactory;
import com.huawei.videocloud.framework.component.eventbus.IEventListener;
import com.huawei.videocloud.framework.component.eventbus.Publisher;
import com.huawei.videocloud.framework.component.eventbus.Subscriber;

public class ContentActionFactory extends BaseClazzFactory<BaseAction> {
    private static final String TAG = "ContentActionFactory";

    private static final String ACTION_EVENT_BUS = "ACTION_EVENT_BUS";

    /**
     * Created eagerly when the class loads, so the three registrations in the constructor are in
     * place before any caller receives the instance.
     */
    private static ContentActionFactory ourInstance = new ContentActionFactory();

    public static ContentActionFactory getInstance() {
        return ourInstance;
    }

    private ContentActionFactory() {
        register(Constants.ActionType.Default.getValue(), DefaultAction.class);
        register(Constants.ActionType.Switch.getValue(), SwitchAction.class);
        register(Constants.ActionType.Link.getValue(), LinkAction.class);
    }

    public void registerActionListener() {

    }

    /**
     * The subscriber and the publisher both come from the same named custom bus, which is what
     * connects BaseAction.publishAction to these listeners.
     */
    public Subscriber getActionSubscriber(IEventListener eventListener) {
        return EventBusFactory.getInstance().getCustom(ACTION_EVENT_BUS).getSubscriber(eventListener);
    }

    public Publisher getActionPublisher() {
        return EventBusFactory.getInstance().getCustom(ACTION_EVENT_BUS).getPublisher();
    }

    /**
     * Never returns null: a category with no configured action gets a DefaultAction, and in that
     * case the bean set on it is null.
     */
    public BaseAction getActionByCategoryId(ViewContext viewContext, String categoryId) {
        CategoryActionBean actionBean = ContentConfigCache.getInstance().getCategoryActionById(categoryId);
        BaseAction action = getActionByBean(actionBean);

        action.setCategoryId(categoryId);
        action.setActionBean(actionBean);
        action.setViewContext(viewContext);

        return action;
    }

    private BaseAction getActionByBean(CategoryActionBean actionBean) {
        BaseAction action;

        if (actionBean == null) {
            action = new DefaultAction();
        } else {
            // Any null result here is replaced by DefaultAction, for example when the action value
            // is not one registered in the constructor.
            action = getInstance(actionBean.getAction());

            if (action == null) {
                action = new DefaultAction();
            }
        }

        return action;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }
}
