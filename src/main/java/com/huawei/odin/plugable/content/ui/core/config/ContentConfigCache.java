/*
 * Keeps the parsed configuration beans in one process-wide instance, keyed by config names such as
 * "nx_category_layout", so layout, source, action, setting and string lookups all read from a
 * single ConcurrentHashMap. ContentConfigParser fills it through put, and the typed getters call
 * get with a fixed key and cast the result. The id lookups go one level deeper through the
 * matching config bean, and the layout lookup builds a default bean when none is configured.
 * String tables are chosen by the app language, with English as the fallback.
 */
package com.huawei.odin.plugable.content.ui.core.config;

import com.huawei.odin.plugable.content.ui.core.bean.config.BaseConfigBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategoryActionBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategoryActionConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategoryLayoutBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategoryLayoutConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategorySourceBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategorySourceConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.GlobalSettingConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.SourceSettingConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.StringsConfig;
import com.huawei.odin.plugable.content.ui.core.constant.ConfigConstants;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;
import com.huawei.videocloud.framework.temp.ConfigCenterWrapper;
import com.elrotec.framework.plugable.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ContentConfigCache {
		
	private static final String TAG = "ContentConfigCache";
	
	/**
	 * 
	 *	单例
	 */
	private static final ContentConfigCache instance = new ContentConfigCache();
	
	/**
	 * 
	 *	key为配置的key
	 */
	private Map<String, BaseConfigBean> configBeanMap  = new ConcurrentHashMap<String, BaseConfigBean>();
	
	private ContentConfigCache(){
		
	}
	
	/**
	 * 获取实例
	 * @return 实例
	 */
	public static ContentConfigCache getInstance(){
		// The instance is created eagerly when the class loads, so every caller shares the same
		// map.
		return instance;
	}
	
	/**
	 * 清空所有配置
	 */
	public void clear() {
		configBeanMap.clear();
	}
	
	/**
	 * 一个key对应一个configBean
	 * @param key 一个key对应一个configBean
	 * @param configBean 一个key对应一个configBean
	 */
	public void put(String key, BaseConfigBean configBean) {
		// ConcurrentHashMap rejects null keys and values, so a null key is dropped here, while a
		// null bean still throws NullPointerException.
		if (null != key) {
			configBeanMap.put(key, configBean);
		}
	}

	/**
	 * 
	 * @param key 一个key对应一个config
	 * @return 一个key对应一个config
	 */
	public BaseConfigBean get(String key) {
		// This guard is needed because ConcurrentHashMap.get throws on a null key; unknown keys
		// also give null.
		if (null == key) {
			return null;
		}
		return configBeanMap.get(key);
	}
	
	/**一个id获取一个categoryLayoutBean
	 * @param id 一个id获取一个categoryLayoutBean
	 * @return 一个id获取一个categoryLayoutBean
	 */
	private CategoryLayoutBean getCategoryLayoutById(String id) {
		CategoryLayoutBean bean = null;
		// Returns null when the id is null or the layout config has not been stored yet.
		if (null != id) {
			CategoryLayoutConfig categoryLayoutConfig = getCategoryLayout();
			if (null != categoryLayoutConfig) {
				bean = categoryLayoutConfig.getCategoryLayoutById(id);
			}
		}
		return bean;
	}
	
	/**
	 *一个id获取一个categoryLayoutBean,与父view
	 * @param id 一个id获取一个categoryLayoutBean
	 * @param parentViewType 父view的类型
	 * @return 一个id获取一个categoryLayoutBean
	 */
	public CategoryLayoutBean getCategoryLayoutById(String id, Constants.ViewType parentViewType) {
		// Get by categroy id.
		CategoryLayoutBean categoryLayoutBean = getCategoryLayoutById(id);
		// Get by parent view type.
		if (null == categoryLayoutBean) {
			// This line runs only on a miss, so the public method never returns null; even a null
			// id yields a default bean that carries that null id.
			categoryLayoutBean = getDefaultLayoutByParentView(id, parentViewType);
		}
		return categoryLayoutBean;
	}
	
	private CategoryLayoutBean getDefaultLayoutByParentView(String id, Constants.ViewType parentViewType) {
		// Not find the config , make the default layout config by layout id.
		Logger.i(TAG, "getDefaultLayoutByParentView: categoryId " + id
				+ ", parentViewType " + parentViewType);

		CategoryLayoutBean categoryLayoutBean = new CategoryLayoutBean();
		categoryLayoutBean.setId(id);

		// Every parent type except List gets the ColumnList list layout. A List parent gets the
		// CT1 column layout, so a missing category inside a list is drawn as a column.
		if (null == parentViewType) {
			categoryLayoutBean.setLayout(ConfigConstants.ListLayout.ColumnList
					.getStringValue());
		} else if (Constants.ViewType.Container == parentViewType) {
			categoryLayoutBean.setLayout(ConfigConstants.ListLayout.ColumnList
					.getStringValue());
		} else if (Constants.ViewType.Page == parentViewType) {
			categoryLayoutBean.setLayout(ConfigConstants.ListLayout.ColumnList
					.getStringValue());
		} else if (Constants.ViewType.List == parentViewType) {
			categoryLayoutBean
					.setLayout(ConfigConstants.ColumnLayout.CT1.getStringValue());
		} else {
			categoryLayoutBean.setLayout(ConfigConstants.ListLayout.ColumnList
					.getStringValue());
		}
		
		return categoryLayoutBean;
	}

	/**
	 * 在本地categoryLayout中获取
	 * @return categoryLayout
	 */
	public CategoryLayoutConfig getCategoryLayout() {
		// The cast fails with ClassCastException if another bean type was stored under this key,
		// and the result is null when parsing has not stored it.
		return (CategoryLayoutConfig) get("nx_category_layout");
	}
	
	/**
	 * 在categorySource中获取
	 * @param id 一个source的key
	 * @return categorySource
	 */
	public CategorySourceBean getCategorySourceById(String id) {
		CategorySourceBean bean = null;
		if (null != id) {
			CategorySourceConfig categorySourceConfig = getCategorySource();
			if (null != categorySourceConfig) {
				bean = categorySourceConfig.getCategorySourceById(id);
			}
		}
		return bean;
	}
	
	/**
	 * 在本地categorySource中获取
	 * @return categorySource
	 */
	public CategorySourceConfig getCategorySource() {
		return (CategorySourceConfig) get("nx_category_source");
	}
	
	/**
	 * 在categoryAction中获取
	 * @param id 一个action的key
	 * @return categoryAction
	 */
	public CategoryActionBean getCategoryActionById(String id) {
		CategoryActionBean bean = null;
		if (null != id) {
			CategoryActionConfig categoryActionConfig = getCategoryAction();
			if (null != categoryActionConfig) {
				// As with the source lookup, a null id or a missing action config gives null.
				bean = categoryActionConfig.getCategoryActionById(id);
			}
		}
		return bean;
	}
	
	/**
	 * 在本地categoryAction中获取
	 * @return categoryAction
	 */
	public CategoryActionConfig getCategoryAction() {
		return (CategoryActionConfig) get("nx_category_action");
	}
	
	/**
	 * 从本地直接返回全局配置
	 * @return 全局配置
	 */
	public GlobalSettingConfig getGlobalSettingConfig() {
		return (GlobalSettingConfig) get("nx_global_setting");
	}
	
	/**
	 * 在本地SourceSetting中获取
	 * @return SourceSetting
	 */
	public SourceSettingConfig getSourceSettingConfig() {
		return (SourceSettingConfig) get("nx_source_setting");
	}
	
	/**
	 * 获取当前语言定义的string,没有则取默认语言的
	 * @return StringsConfig
	 */
	public StringsConfig getCurrentStringConfig() {
		// Example: language "fr" looks up "nx_strings_fr"; if that is absent, "nx_strings_en" is
		// tried, and null is returned when neither was stored.
		String configKey = getAppSysLanguage();
		StringsConfig config = getStringsConfig(configKey);
		if(config == null){
			configKey = getDefaultSysLanguage();
			config = getStringsConfig(configKey);
		}
		
		return config;
	}
	
	/**通过key获取一个StringsConfig
	 * @param configKey 通过key获取一个StringsConfig
	 * @return StringsConfig 通过key获取一个StringsConfig
	 */
	public StringsConfig getStringsConfig(String configKey) {
		// These keys match what the parser stores, because it keeps the full suffixed key, such as
		// "nx_strings_fr", on each strings bean.
		return (StringsConfig) get("nx_strings_"+configKey);
	}
	
	/**
	 * 获取当前的语言
	 * @return key 语言后缀
	 */
	private String getAppSysLanguage() {
		String sysLanguage = (String) ConfigCenterWrapper.getInstance().get("cfg_app_system_lang");
		
		if(sysLanguage == null){
			// A missing language becomes an empty suffix, so the first lookup uses "nx_strings_"
			// and normally falls through to the default language.
			sysLanguage = "";
		}
		return sysLanguage;
	}
	
	
	/**
	 * 返回配置的默认语言
	 * @return 返回配置的默认语言
	 */
	private String getDefaultSysLanguage() {
		return "en";
	}
}
