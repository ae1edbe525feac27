/*
 * Turns the configuration text from the user-manager authentication response into config beans and
 * stores them in ContentConfigCache. parseConfig runs three steps in order: it registers which
 * bean class handles each key, copies the extension key/value pairs into contentConfigMap, then
 * builds, parses and caches a bean for each recognised key. When the layout key is absent, the
 * whole map goes to STContentConfigParser instead. Any exception in these steps is logged and
 * swallowed, so callers get no failure signal.
 */
package com.huawei.odin.plugable.content.ui.core.config;

import com.huawei.odin.plugable.content.ui.core.bean.config.BaseConfigBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategoryActionConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategoryLayoutConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategorySourceConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.GlobalSettingConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.SourceSettingConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.StringsConfig;
import com.huawei.videocloud.framework.component.parser.JSONParser;
import com.elrotec.framework.foundation.Framework;
import com.elrotec.framework.plugable.Logger;
import com.elrotec.plugable.api.usermgr.IServiceUserMgr;
import com.elrotec.plugable.api.videosdk.data.Configuration;
import com.elrotec.plugable.api.videosdk.data.NamedParameter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContentConfigParser {
	private static final String TAG = "ContentConfigParser";

	private static final ContentConfigParser instance = new ContentConfigParser();

	private Map<String, String> contentConfigMap = new HashMap<String, String>();
	private Map<String, Class<? extends BaseConfigBean>> configBeanMap = new HashMap<String, Class<? extends BaseConfigBean>>();

	private ContentConfigParser() {

	}

	public static ContentConfigParser getInstance() {
		return instance;
	}

	/**
	 * doParse all config.
	 */
	public void parseConfig() {
		try {
			initConfigBean();
			readConfig();
			doParseConfig();
		} catch (Exception e) {
			Logger.e(TAG, "exception occur when doParse the config.", e);
		}
	}

	private void initConfigBean() {
		// Putting the same classes again on each call leaves the map unchanged. "nx_strings" has
		// no language part because per-language keys are matched after their suffix is stripped.
		configBeanMap.put("nx_category_layout",
				CategoryLayoutConfig.class);
		configBeanMap.put("nx_category_source",
				CategorySourceConfig.class);
		configBeanMap.put("nx_category_action",
				CategoryActionConfig.class);
		configBeanMap.put("nx_source_setting",
				SourceSettingConfig.class);
		configBeanMap.put("nx_global_setting",
				GlobalSettingConfig.class);
		configBeanMap.put("nx_strings", StringsConfig.class);
	}
	
	/**
	 * Read config from auth response.
	 */
	private void readConfig() {
		// If the service lookup yields null, this call throws and parseConfig logs the exception.
		Map<String, String> authResponseMap = getUserMgrService().getParameters();
		if (null == authResponseMap) {
			Logger.w(TAG,
					"read config, no auth response parameters.");
			// Early returns leave contentConfigMap as it was, so entries from an earlier read stay
			// in place.
			return;
		}
		String configurationStr = authResponseMap.get("configurations");
		if (null == configurationStr) {
			Logger.w(TAG,
					"read config, no configurations value.");
			return;
		}
		Configuration configuration = JSONParser.fromJSON(
				Configuration.class, configurationStr);
		
		if (null == configuration) {
			Logger.w(TAG,
					"read config, doParse configuration failed, no configuration. "
							 + configurationStr);
			return;
		}
		List<NamedParameter> extensionList = configuration.getExtensionInfo();
		if (null == extensionList || extensionList.isEmpty()) {
			Logger.w(TAG, "read config, doParse configuration failed,  no extension list. "
					 + configurationStr);
			return;
		}
		contentConfigMap.clear();
		// A key repeated in the extension list keeps its last value.
		for (NamedParameter namedParameter : extensionList) {
			contentConfigMap.put(namedParameter.getKey(), namedParameter.getValue());
		}
	}

	/**
	 * Doparse the config.
	 */
	private void doParseConfig() {
		if (!contentConfigMap.containsKey("nx_category_layout")) {
			// parse the st type config.
			STContentConfigParser.getInstance().parseConfig(contentConfigMap);
		} else {
			Set<Map.Entry<String, String>> configEntrySet = contentConfigMap.entrySet();
			// The cache is not cleared here, so keys parsed earlier but absent now keep their old
			// beans.
			for (Map.Entry<String, String> configEntry : configEntrySet) {
				String configKey = configEntry.getKey();
				BaseConfigBean configBean = getConfigBeanByKey(configKey);
				if (null == configBean) {
					// Can not find the bean according to the key. continue.
					continue;
				}
				configBean.parse(configEntry.getValue());
				ContentConfigCache.getInstance().put(configKey, configBean);
			}
		}
	}

	private BaseConfigBean getConfigBeanByKey(String configKey) {
		if (null == configKey) {
			return null;
		}
		Class<? extends BaseConfigBean> configBeanClass = configBeanMap
				.get(configKey);
		// Example: "nx_strings_fr" has no exact entry, so "nx_strings" is tried and maps to
		// StringsConfig, while "nx_foo_bar" becomes "nx_foo" and gives null.
		if (null == configBeanClass) {
			// Find by remove the language suffix.
			configBeanClass = configBeanMap
					.get(removeLanguageSuffix(configKey));
			if (null == configBeanClass) {
				return null;
			}
		}
		BaseConfigBean configBean = null;
		try {
			// newInstance needs an accessible no-argument constructor. The bean keeps the full
			// key, so the cache key and the bean's own key match.
			configBean = configBeanClass.newInstance();
			configBean.setConfigKey(configKey);
		} catch (Exception e) {
			Logger.w(TAG,
					"create config bean failed. key is " + configKey, e);
			return null;
		}
		return configBean;
	}

	private String removeLanguageSuffix(String key) {
		if (null == key) {
			return "";
		}
		// This cuts at the last underscore only, so "nx_category_layout" would become
		// "nx_category"; exact matches are tried first to avoid that.
		int lastIndex = key.lastIndexOf("_");
		if (lastIndex >= 0) {
			return key.substring(0, lastIndex);
		} else {
			return key;
		}
	}
	
	private String getLanguageSuffix(String key) {
		if (null == key) {
			return "";
		}
		int lastIndex = key.lastIndexOf("_");
		if (lastIndex >= 0) {
			return key.substring(lastIndex);
		} else {
			return key;
		}
	}
	
	private IServiceUserMgr getUserMgrService() {
		Object service = Framework.getInstance().findService(
				"usermgr.IServiceUserMgr");
		// Returns null when the framework has no service registered under that name.
		if (null == service) {
			return null;
		}
		return (IServiceUserMgr) service;
	}

	
}
