/*
 * Contract for tab logic: it tracks the current tab Category and returns locally held second-level
 * tabs. It requests those tabs for a parent category id with a Handler, and clears the cache or
 * removes handlers.
 */
package com.huawei.odin.plugable.content.logic.api;

import android.os.Handler;

import com.huawei.videocloud.framework.pluginbase.logic.ILogicBase;
import com.elrotec.plugable.api.videosdk.data.Category;

import java.util.List;

public interface ILogicTab extends ILogicBase {
	
	void setCurrentTab(Category category);
	
	Category getCurrentTab();
	
	List<Category> getLocalHomeSecondTabList();
	
	void getHomeSecondTabList(String parentCategoryId, Handler handler);
	
	void clearTabCache();
	
	void removeHandler(Handler handler);

}
