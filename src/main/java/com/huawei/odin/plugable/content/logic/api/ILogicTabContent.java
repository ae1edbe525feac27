package com.huawei.odin.plugable.content.logic.api;

import com.huawei.videocloud.framework.pluginbase.logic.ILogicBase;
import com.elrotec.plugable.api.content.data.TabIdWrapper;

/**
 * Category content per tab, keyed by TabIdWrapper. registerTabHandler and unRegisterTabHandler are
 * meant to be called in pairs for the same wrapper; int results are codes defined by the
 * implementation.
 */
public interface ILogicTabContent extends ILogicBase {
	
	/**
	 * 获取分类内容数据的接口
	 * @param tabIdWrapper tabIdWrapper包装类
	 * @return 获取特定分类内容数据结果
	 */
	int fetcherTabCategoryList(TabIdWrapper tabIdWrapper);
	
	/**
	 * 判断是否有可查询的数据
	 * @param tabIdWrapper 特定tabId的包装类
	 * @return 是否有可获取的数据
	 */
	boolean tabCategoryHasMore(TabIdWrapper tabIdWrapper);
	
	/**
	 * 注册特定tabId的handler
	 * @param tabIdWrapper 特定tabId的包装类
	 * @return 注册返回结果
	 */
	int registerTabHandler(TabIdWrapper tabIdWrapper);
	
	/**
	 * 注销特定tabId的handler
	 * @param tabIdWrapper 特定tabId的包装类
	 * @return 注销返回结果
	 */
	int unRegisterTabHandler(TabIdWrapper tabIdWrapper);
	
	/**
	 * 清空分类缓存数据
	 */
	void clearTabContentCache();

}
