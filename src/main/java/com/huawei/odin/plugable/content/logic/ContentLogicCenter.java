/*
 * Singleton logic center that pairs each content logic interface with its implementation class in
 * initLogicCenter. It hands out the instance found under that same interface key, cast to the
 * interface type.
 */
package com.huawei.odin.plugable.content.logic;

import com.huawei.odin.plugable.content.logic.api.ILogicTab;
import com.huawei.odin.plugable.content.logic.api.ILogicTabContent;
import com.huawei.odin.plugable.content.logic.impl.TabContentLogic;
import com.huawei.odin.plugable.content.logic.impl.TabLogic;
import com.huawei.videocloud.framework.pluginbase.logic.BaseLogicCenter;

public class ContentLogicCenter extends BaseLogicCenter {

	private static final String TAG = "ContentLogicCenter";

	/**
	 * Created eagerly when the class loads; the private constructor keeps it the only instance.
	 */
	private static ContentLogicCenter instance = new ContentLogicCenter();

	private ContentLogicCenter() {
	}

	public static ContentLogicCenter getInstance() {
		return instance;
	}

	@Override
	protected void initLogicCenter() {
		register(ILogicTab.class, TabLogic.class);
		register(ILogicTabContent.class, TabContentLogic.class);
	}

	public ILogicTab getTabLogic() {
		return (ILogicTab) getInstance(ILogicTab.class);
	}
	
	public ILogicTabContent getTabContentLogic() {
		return (ILogicTabContent)getInstance(ILogicTabContent.class);
	}
	
}
