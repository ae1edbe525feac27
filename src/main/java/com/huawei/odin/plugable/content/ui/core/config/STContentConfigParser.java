/*
 * Turns a flat map of string config entries into the category layout, action, source,
 * global-setting and source-setting beans, plus per-language strings, and then stores the beans in
 * ContentConfigCache. parseConfig merges the incoming map into contentConfigMap, recreates the
 * output beans with initConfigBean, runs doParseConfig and then cacheConfig, all inside one try
 * block. An exception before cacheConfig is logged, and caching is skipped for that run. The parse
 * steps build their results by appending to shared output fields, so later steps can see what
 * earlier ones added. Some config values only name another config key, which is then looked up in
 * the same map.
 */
package com.huawei.odin.plugable.content.ui.core.config;

import com.huawei.odin.plugable.content.ui.core.bean.config.AreaBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.ArgsBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategoryActionBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategoryActionConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategoryLayoutBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategoryLayoutConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategorySourceBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategorySourceConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.GenreBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.GlobalSettingConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.LangBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.NamedPairBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.OrderBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.PlayletGlobalSetting;
import com.huawei.odin.plugable.content.ui.core.bean.config.SearchGlobalSetting;
import com.huawei.odin.plugable.content.ui.core.bean.config.SourceSettingBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.SourceSettingConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.StringsConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.YearBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.st.BrowseCategoryBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.st.BrowseCategoryConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.st.CategoryHeaderBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.st.CategoryHeaderConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.st.FilterBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.st.STCategoryActionBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.st.STCategoryActionConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.st.STCategoryLayoutBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.st.STCategoryLayoutConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.st.TabCategoryBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.st.TabCategoryConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.st.VodFilterAreaConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.st.VodFilterGenreConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.st.VodFilterLangConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.st.VodFilterOrderConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.st.VodFilterYearConfig;
import com.huawei.odin.plugable.content.ui.core.bean.config.st.YearInfoBean;
import com.huawei.odin.plugable.content.ui.core.constant.ConfigConstants;
import com.huawei.videocloud.framework.component.parser.JSONParser;
import com.elrotec.framework.foundation.Framework;
import com.elrotec.framework.plugable.Logger;
import com.elrotec.framework.utils.StringUtil;
import com.elrotec.plugable.api.usermgr.IServiceUserMgr;
import com.elrotec.plugable.api.videosdk.data.Configuration;
import com.elrotec.plugable.api.videosdk.data.NamedParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reached only through getInstance. Each parseConfig call rebuilds the output fields from whatever
 * raw entries contentConfigMap holds at that moment.
 */
public class STContentConfigParser {

    private static final String TAG = "ContentConfigParser";

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no lazy
     * setup.
     */
    private static final STContentConfigParser instance = new STContentConfigParser();

    /**
     * Raw config keys and their string values. parseConfig adds to this map with putAll and never
     * clears it. Keys from earlier calls therefore stay and are parsed again, and a repeated key
     * takes the newer value.
     */
    private Map<String, String> contentConfigMap = new HashMap<String, String>();

    /**
     * This and the next four output fields are replaced by initConfigBean at the start of every
     * parse, filled by the save helpers, and handed to ContentConfigCache by cacheConfig.
     */
    private CategoryLayoutConfig categoryLayoutConfig;

    private CategoryActionConfig categoryActionConfig;

    private CategorySourceConfig categorySourceConfig;

    private GlobalSettingConfig globalSettingConfig;

    private SourceSettingConfig sourceSettingConfig;

    /**
     * Strings grouped by the language suffix of config keys, for example "en" for a key ending in
     * "_en". saveStringConfig creates each language's StringsConfig the first time that language
     * is seen.
     */
    private Map<String, StringsConfig> stringsConfigMap;

    /**
     * Private so that getInstance is the only way to reach the parser.
     */
    private STContentConfigParser() {
    }

    public static STContentConfigParser getInstance() {
        return instance;
    }

    /**
     * A null config skips the merge but still reparses the entries already held in
     * contentConfigMap.
     */
    public void parseConfig(Map<String, String> config) {
        try {
            if (config != null) {
                contentConfigMap.putAll(config);
            }
            // Must run before doParseConfig: the save helpers append to lists that initConfigBean
            // creates, and without it those lists would be null or still hold the previous run's
            // entries.
            initConfigBean();
            doParseConfig();
            // Reached only when no parse step threw, so a failed run leaves whatever
            // ContentConfigCache held before.
            cacheConfig();
        } catch (Exception e) {
            Logger.e(TAG, "exception occur when doParse the config.", e);
        }
    }

    /**
     * Stores the five config beans in ContentConfigCache under fixed keys and logs each one. The
     * per-language strings are logged entry by entry here but are not put into the cache by this
     * method.
     */
    private void cacheConfig() {

        ContentConfigCache.getInstance().put("nx_category_layout", categoryLayoutConfig);
        ContentConfigCache.getInstance().put("nx_category_action", categoryActionConfig);
        ContentConfigCache.getInstance().put("nx_category_source", categorySourceConfig);
        ContentConfigCache.getInstance().put("nx_global_setting", globalSettingConfig);
        ContentConfigCache.getInstance().put("nx_source_setting", sourceSettingConfig);

        Logger.i(TAG, "key_nx_category_layout: " + categoryLayoutConfig);
        Logger.i(TAG, "key_nx_category_action: " + categoryActionConfig);
        Logger.i(TAG, "key_nx_category_source: " + categorySourceConfig);
        Logger.i(TAG, "key_nx_global_setting: " + globalSettingConfig);
        Logger.i(TAG, "key_nx_source_setting: " + sourceSettingConfig);
        // Logs one line for each language collected during parsing, such as key_nx_strings_en.
        for (Map.Entry<String, StringsConfig> entry : stringsConfigMap.entrySet()) {
            Logger.i(TAG, "key_nx_strings_" + entry.getKey() + ": " + entry.getValue());
        }

    }

    /**
     * Gives each output bean an empty list, or an empty search setting, so that the save helpers
     * can append straight away without checking for null.
     */
    private void initConfigBean() {
        categoryLayoutConfig = new CategoryLayoutConfig();
        categoryLayoutConfig.setCategoryLayoutList(new ArrayList<CategoryLayoutBean>());

        categorySourceConfig = new CategorySourceConfig();
        categorySourceConfig.setCategorySourceList(new ArrayList<CategorySourceBean>());

        categoryActionConfig = new CategoryActionConfig();
        categoryActionConfig.setCategoryActionList(new ArrayList<CategoryActionBean>());

        globalSettingConfig = new GlobalSettingConfig();
        globalSettingConfig.setSearchGlobalSetting(new SearchGlobalSetting());

        sourceSettingConfig = new SourceSettingConfig();
        sourceSettingConfig.setSourceSettingList(new ArrayList<SourceSettingBean>());

        stringsConfigMap = new HashMap<String, StringsConfig>();
    }

    private void readConfig() {
        Map<String, String> authResponseMap = getUserMgrService().getParameters();
        if (authResponseMap == null) {
            Logger.w(TAG, "read config, no auth response parameters.");
            return;
        }

        String configurations = authResponseMap.get("configurations");
        if (configurations == null) {
            Logger.w(TAG, "read config, no configurations value.");
            return;
        }

        List<Configuration> configurationList = JSONParser.fromJSONArray(Configuration.class, configurations);
        if (configurationList == null || configurationList.isEmpty()) {
            Logger.w(TAG, "read config, doParse configuration failed, " + configurations);
            return;
        }

        Configuration configuration = configurationList.get(0);

        List<NamedParameter> extensionList = configuration.getExtensionInfo();
        if (extensionList == null || extensionList.isEmpty()) {
            Logger.w(TAG, "read config, doParse configuration failed, " + configurations);
            return;
        }

        contentConfigMap.clear();
        for (NamedParameter namedParameter : extensionList) {
            contentConfigMap.put(namedParameter.getKey(), namedParameter.getValue());
        }
    }

    /**
     * Order matters. parseTabCategory and parseBrowseCategory add the layout entries whose args
     * parseCategoryHeader then updates by category id. parseGlobalSetting adds the
     * SourceSettingBeans that parseVodFilters assigns filter lists to. Moving parseGlobalSetting
     * after parseVodFilters would leave those filter lists unset.
     */
    private void doParseConfig() {
        parseTabCategory();
        parseBrowseCategory();
        parseCategoryHeader();
        parseGlobalSetting();
        parseVodFilters();
    }

    /**
     * Each filter type follows the same pattern: collect one config per language-suffixed key,
     * save display strings per language, then build the source-setting value list from the first
     * config only.
     */
    private void parseVodFilters() {
        parseVodFilterGenre();
        parseVodFilterArea();
        parseVodFilterLang();
        parseVodFilterOrder();
        parseVodFilterYear();
    }

    /**
     * Every key starting with vod_filter_genre is treated as one language variant, and the text
     * after its last underscore becomes the language. For example, vod_filter_genre_fr gives fr.
     */
    private void parseVodFilterGenre() {
        List<VodFilterGenreConfig> vodFilterGenreConfigs = new ArrayList<VodFilterGenreConfig>();
        for (String key : contentConfigMap.keySet()) {
            if (key.startsWith("vod_filter_genre")) {
                VodFilterGenreConfig vodFilterGenreConfig = new VodFilterGenreConfig();
                // The language has to be set before parse, because the second loop groups strings
                // by it.
                vodFilterGenreConfig.setLanguage(getLanguageSuffix(key));
                vodFilterGenreConfig.parse(contentConfigMap.get(key));
                vodFilterGenreConfigs.add(vodFilterGenreConfig);
            }
        }

        if (!vodFilterGenreConfigs.isEmpty()) {
            for (VodFilterGenreConfig config : vodFilterGenreConfigs) {
                String language = config.getLanguage();
                if (language == null) {
                    continue;
                }
                // Genre strings are keyed by each genre's own name rather than by position, so
                // translations match across languages by name.
                List<NamedPairBean> beanList = config.getGenreInfoList();
                if (beanList == null) {
                    continue;
                }
                for (NamedPairBean namedPairBean : beanList) {
                    saveStringConfig(language, namedPairBean.getName(), namedPairBean.getValue());
                }
            }

            // The value list comes from whichever genre key the HashMap iteration met first. Keys
            // for other languages contribute strings only.
            VodFilterGenreConfig config = vodFilterGenreConfigs.get(0);
            List<NamedPairBean> namedPairBeanList = config.getGenreInfoList();
            if (namedPairBeanList == null) {
                return;
            }
            // Copies name and value one to one into GenreBeans, keeping the config's order.
            List<GenreBean> genreBeanList = new ArrayList<GenreBean>();
            for (NamedPairBean namedPairBean : namedPairBeanList) {
                GenreBean genreBean = new GenreBean();
                genreBean.setName(namedPairBean.getName());
                genreBean.setValue(namedPairBean.getValue());
                genreBeanList.add(genreBean);
            }

            // Every SourceSettingBean created by parseGlobalSetting receives this genre list.
            saveSourceSettingGenre(genreBeanList);
        }
    }

    /**
     * Works like the genre filter, except that areas are named by position. The i-th area's
     * display name is stored as "area"+i for its language, and the AreaBean with that same name
     * carries the value from the first config. Strings and values therefore match only by list
     * index.
     */
    private void parseVodFilterArea() {
        List<VodFilterAreaConfig> vodFilterAreaConfigs = new ArrayList<VodFilterAreaConfig>();
        for (String key : contentConfigMap.keySet()) {
            if (key.startsWith("vod_filter_area")) {
                VodFilterAreaConfig vodFilterAreaConfig = new VodFilterAreaConfig();
                vodFilterAreaConfig.setLanguage(getLanguageSuffix(key));
                vodFilterAreaConfig.parse(contentConfigMap.get(key));
                vodFilterAreaConfigs.add(vodFilterAreaConfig);
            }
        }

        if (!vodFilterAreaConfigs.isEmpty()) {
            for (VodFilterAreaConfig config : vodFilterAreaConfigs) {
                String language = config.getLanguage();
                if (language == null) {
                    continue;
                }
                List<NamedPairBean> beanList = config.getAreaInfoList();
                if (beanList == null) {
                    continue;
                }
                for (int i = 0; i < beanList.size(); i++) {
                    NamedPairBean bean = beanList.get(i);
                    // Index-based key; for example, the third area in any language is saved under
                    // area2.
                    saveStringConfig(language, "area" + i, bean.getName());
                }
            }

            VodFilterAreaConfig config = vodFilterAreaConfigs.get(0);
            List<NamedPairBean> namedPairBeanList = config.getAreaInfoList();
            if (namedPairBeanList == null) {
                return;
            }
            List<AreaBean> beanList = new ArrayList<AreaBean>();
            for (int i = 0; i < namedPairBeanList.size(); i++) {
                NamedPairBean namedPairBean = namedPairBeanList.get(i);
                AreaBean bean = new AreaBean();

                // Uses the same index name as the string key, so area2 here resolves to the
                // display text saved above for area2.
                bean.setName("area" + i);
                bean.setValue(namedPairBean.getValue());
                beanList.add(bean);
            }

            saveSourceSettingArea(beanList);
        }
    }

    /**
     * Same positional scheme as areas, with names lang0, lang1 and so on, for keys starting with
     * vod_filter_language.
     */
    private void parseVodFilterLang() {
        List<VodFilterLangConfig> vodFilterLangConfigs = new ArrayList<VodFilterLangConfig>();
        for (String key : contentConfigMap.keySet()) {
            if (key.startsWith("vod_filter_language")) {
                VodFilterLangConfig vodFilterLangConfig = new VodFilterLangConfig();
                vodFilterLangConfig.setLanguage(getLanguageSuffix(key));
                vodFilterLangConfig.parse(contentConfigMap.get(key));
                vodFilterLangConfigs.add(vodFilterLangConfig);
            }
        }

        if (!vodFilterLangConfigs.isEmpty()) {
            for (VodFilterLangConfig config : vodFilterLangConfigs) {
                String language = config.getLanguage();
                if (language == null) {
                    continue;
                }
                List<NamedPairBean> beanList = config.getLangInfoList();
                if (beanList == null) {
                    continue;
                }
                for (int i = 0; i < beanList.size(); i++) {
                    NamedPairBean bean = beanList.get(i);
                    // The i-th language entry's display name is stored as "lang"+i for the key's
                    // language.
                    saveStringConfig(language, "lang" + i, bean.getName());
                }
            }

            VodFilterLangConfig config = vodFilterLangConfigs.get(0);
            List<NamedPairBean> namedPairBeanList = config.getLangInfoList();
            if (namedPairBeanList == null) {
                return;
            }
            List<LangBean> beanList = new ArrayList<LangBean>();
            for (int i = 0; i < namedPairBeanList.size(); i++) {
                NamedPairBean namedPairBean = namedPairBeanList.get(i);
                LangBean bean = new LangBean();

                // Uses the same index name as the string entry, so lang1 here resolves to the text
                // saved for lang1 in each language.
                bean.setName("lang" + i);
                bean.setValue(namedPairBean.getValue());
                beanList.add(bean);
            }

            saveSourceSettingLang(beanList);
        }
    }

    /**
     * Same positional scheme, with names order0, order1 and so on, for keys starting with the
     * ConfigConstants vod order prefix.
     */
    private void parseVodFilterOrder() {
        List<VodFilterOrderConfig> vodFilterOrderConfigs = new ArrayList<VodFilterOrderConfig>();
        for (String key : contentConfigMap.keySet()) {
            if (key.startsWith(ConfigConstants.ConfigKey.KEY_ST_VOD_ORDER)) {
                VodFilterOrderConfig vodFilterOrderConfig = new VodFilterOrderConfig();
                vodFilterOrderConfig.setLanguage(getLanguageSuffix(key));
                vodFilterOrderConfig.parse(contentConfigMap.get(key));
                vodFilterOrderConfigs.add(vodFilterOrderConfig);
            }
        }

        if (!vodFilterOrderConfigs.isEmpty()) {
            for (VodFilterOrderConfig config : vodFilterOrderConfigs) {
                String language = config.getLanguage();
                if (language == null) {
                    continue;
                }
                List<NamedPairBean> beanList = config.getOrderInfoList();
                if (beanList == null) {
                    continue;
                }
                for (int i = 0; i < beanList.size(); i++) {
                    NamedPairBean bean = beanList.get(i);
                    // The i-th order entry's display name is stored as "order"+i for the key's
                    // language.
                    saveStringConfig(language, "order" + i, bean.getName());
                }
            }

            VodFilterOrderConfig config = vodFilterOrderConfigs.get(0);
            List<NamedPairBean> namedPairBeanList = config.getOrderInfoList();
            if (namedPairBeanList == null) {
                return;
            }
            List<OrderBean> beanList = new ArrayList<OrderBean>();
            for (int i = 0; i < namedPairBeanList.size(); i++) {
                NamedPairBean namedPairBean = namedPairBeanList.get(i);
                OrderBean bean = new OrderBean();

                // Uses the same index name as the string entry, so order3 here resolves to the
                // text saved for order3 in each language.
                bean.setName("order" + i);
                bean.setValue(namedPairBean.getValue());
                beanList.add(bean);
            }

            saveSourceSettingOrder(beanList);
        }
    }

    /**
     * Same positional scheme, with names year0, year1 and so on. Here each entry holds a start and
     * end year instead of a single value.
     */
    private void parseVodFilterYear() {
        List<VodFilterYearConfig> vodFilterYearConfigs = new ArrayList<VodFilterYearConfig>();
        for (String key : contentConfigMap.keySet()) {
            if (key.startsWith(ConfigConstants.ConfigKey.KEY_ST_VOD_FILTER_YEAR)) {
                VodFilterYearConfig vodFilterYearConfig = new VodFilterYearConfig();
                vodFilterYearConfig.setLanguage(getLanguageSuffix(key));
                vodFilterYearConfig.parse(contentConfigMap.get(key));
                vodFilterYearConfigs.add(vodFilterYearConfig);
            }
        }

        if (!vodFilterYearConfigs.isEmpty()) {
            for (VodFilterYearConfig config : vodFilterYearConfigs) {
                String language = config.getLanguage();
                if (language == null) {
                    continue;
                }
                List<YearInfoBean> beanList = config.getYearInfoList();
                if (beanList == null) {
                    continue;
                }
                for (int i = 0; i < beanList.size(); i++) {
                    YearInfoBean bean = beanList.get(i);
                    // Only the display name goes into strings. The start and end years are turned
                    // into a value below.
                    saveStringConfig(language, "year" + i, bean.getName());
                }
            }

            VodFilterYearConfig config = vodFilterYearConfigs.get(0);
            List<YearInfoBean> yearInfoBeanList = config.getYearInfoList();
            if (yearInfoBeanList == null) {
                return;
            }
            List<YearBean> beanList = new ArrayList<YearBean>();
            for (int i = 0; i < yearInfoBeanList.size(); i++) {
                YearInfoBean yearInfoBean = yearInfoBeanList.get(i);
                YearBean bean = new YearBean();

                bean.setName("year" + i);
                // The value becomes a comma-separated list of every year in the range. For
                // example, start 2018 and end 2020 give "2018,2019,2020"; an invalid range gives
                // an empty string.
                bean.setValue(convertYearValue(yearInfoBean.getStart(), yearInfoBean.getEnd()));
                beanList.add(bean);
            }

            saveSourceSettingYear(beanList);
        }
    }

    /**
     * Reads the three fixed catalog id keys and the playlet category list. The source-setting
     * beans created here are the targets of the later filter steps.
     */
    private void parseGlobalSetting() {

        String allMoviesCategoryId = contentConfigMap.get("all_movies_catalogid");
        // The search setting receives the id even when the key is absent, in which case the value
        // is null.
        saveGlobalSettingSearch("movie", allMoviesCategoryId);
        // Adds a SourceSettingBean only for a non-null id, so there are between zero and three of
        // them.
        saveSourceSettingBean(allMoviesCategoryId);

        String allSeriesCategoryId = contentConfigMap.get("all_series_catalogid");
        saveGlobalSettingSearch("series", allSeriesCategoryId);
        saveSourceSettingBean(allSeriesCategoryId);

        String allPlayletCategoryId = contentConfigMap.get("all_playlet_catalogid");
        saveGlobalSettingSearch("playlet", allPlayletCategoryId);
        saveSourceSettingBean(allPlayletCategoryId);

        // The raw playlet_category_list value is handed to PlayletGlobalSetting.parse, and the
        // result replaces any earlier playlet setting.
        String playletCategoryList = contentConfigMap.get("playlet_category_list");
        PlayletGlobalSetting playletGlobalSetting = new PlayletGlobalSetting();
        playletGlobalSetting.parse(playletCategoryList);
        saveGlobalSettingPlaylet(playletGlobalSetting);
    }

    /**
     * Adds bannerid, genreid and scope args to layout entries, matched by category id. This is why
     * it runs after the tab and browse steps have added those entries.
     */
    private void parseCategoryHeader() {
        CategoryHeaderConfig categoryHeaderConfig = new CategoryHeaderConfig();
        categoryHeaderConfig.parse(contentConfigMap.get("category_header"));
        List<CategoryHeaderBean> categoryHeaderBeanList = categoryHeaderConfig.getCategoryHeaderBeanList();
        if (categoryHeaderBeanList == null) {
            return;
        }
        for (CategoryHeaderBean categoryHeaderBean : categoryHeaderBeanList) {

            ArgsBean argsBean = new ArgsBean();
            argsBean.put("bannerid", categoryHeaderBean.getBannerId());
            argsBean.put("genreid", categoryHeaderBean.getGenre());
            argsBean.put("scope", categoryHeaderBean.getScope());

            updateCategoryLayoutArgs(categoryHeaderBean.getCategoryId(), argsBean);
        }
    }

    /**
     * The browse_category value lists entries whose layout and action fields are themselves keys
     * into contentConfigMap, so parsing goes through a second lookup for each entry.
     */
    private void parseBrowseCategory() {
        BrowseCategoryConfig browseCategoryConfig = new BrowseCategoryConfig();
        browseCategoryConfig.parse(contentConfigMap.get("browse_category"));
        List<BrowseCategoryBean> browseCategoryBeanList = browseCategoryConfig.getBrowseCategoryBeanList();
        if (browseCategoryBeanList == null) {
            return;
        }
        for (BrowseCategoryBean browseCategoryBean : browseCategoryBeanList) {
            parseBrowseCategory(browseCategoryBean);
        }
    }

    /**
     * The layout and action keys are handled separately, and either may be null, which skips that
     * part.
     */
    private void parseBrowseCategory(BrowseCategoryBean browseCategoryBean) {
        String layout = browseCategoryBean.getLayout();
        parseCategoryLayout(layout);

        String action = browseCategoryBean.getAction();
        parseCategoryAction(action);
    }

    /**
     * categoryLayoutKey names another config entry. Its value, not the key itself, is parsed into
     * the layout list.
     */
    private void parseCategoryLayout(String categoryLayoutKey) {
        if (categoryLayoutKey == null) {
            return;
        }

        STCategoryLayoutConfig stCategoryLayoutConfig = new STCategoryLayoutConfig();
        stCategoryLayoutConfig.parse(contentConfigMap.get(categoryLayoutKey));
        List<STCategoryLayoutBean> stCategoryLayoutBeanList = stCategoryLayoutConfig.getCategoryLayoutBeanList();
        if (stCategoryLayoutBeanList == null) {
            return;
        }
        for (STCategoryLayoutBean stCategoryLayoutBean : stCategoryLayoutBeanList) {
            CategoryLayoutBean categoryLayoutBean = new CategoryLayoutBean();
            categoryLayoutBean.setId(stCategoryLayoutBean.getCategoryId());
            // The numeric layout code is mapped through convertLayout; a missing or unknown code
            // falls back to CT1.
            categoryLayoutBean.setLayout(convertLayout(stCategoryLayoutBean.getLayout()));

            // Each browse layout gets exactly one args entry, holding only its refresh value.
            List<ArgsBean> argsBeanList = new ArrayList<ArgsBean>();
            ArgsBean argsBean = new ArgsBean();
            argsBean.put("refresh", stCategoryLayoutBean.getRefresh());
            argsBeanList.add(argsBean);

            categoryLayoutBean.setArgs(argsBeanList);

            saveCategoryLayoutBean(categoryLayoutBean);
        }
    }

    /**
     * categoryActionKey names another config entry whose value lists per-category actions.
     */
    private void parseCategoryAction(String categoryActionKey) {
        if (categoryActionKey == null) {
            return;
        }

        STCategoryActionConfig stCategoryActionConfig = new STCategoryActionConfig();
        stCategoryActionConfig.parse(contentConfigMap.get(categoryActionKey));
        List<STCategoryActionBean> stCategoryActionBeanList = stCategoryActionConfig.getCategoryActionBeanList();
        if (stCategoryActionBeanList == null) {
            return;
        }

        for (STCategoryActionBean stCategoryActionBean : stCategoryActionBeanList) {
            String switchParam = stCategoryActionBean.getSwitchParam();
            // An entry without a switch parameter becomes a "filter" source with scope and order
            // args. When a FilterBean is present, genre, area, year and lang are added too.
            if (StringUtil.isEmpty(switchParam)) {
                CategorySourceBean categorySourceBean = new CategorySourceBean();
                categorySourceBean.setId(stCategoryActionBean.getCategoryId());
                categorySourceBean.setSource("filter");
                ArgsBean argsBean = new ArgsBean();
                argsBean.put("scope", stCategoryActionBean.getScope());
                argsBean.put("order", stCategoryActionBean.getOrder());

                FilterBean filterBean = stCategoryActionBean.getFilterBean();
                if (filterBean != null) {
                    argsBean.put("genre", filterBean.getGenre());
                    argsBean.put("area", filterBean.getArea());
                    argsBean.put("year", filterBean.getYear());
                    argsBean.put("lang", filterBean.getLang());
                }

                categorySourceBean.setArgs(argsBean);
                saveCategorySourceBean(categorySourceBean);
            } else {
                CategoryActionBean categoryActionBean = new CategoryActionBean();
                categoryActionBean.setId(stCategoryActionBean.getCategoryId());
                categoryActionBean.setAction("switch");
                ArgsBean argsBean = new ArgsBean();
                argsBean.put("tab", switchParam);
                categoryActionBean.setArgs(argsBean);
                saveCategoryActionBean(categoryActionBean);
            }
        }
    }

    /**
     * Every key starting with tab_category is one language variant. Note that a bare
     * "tab_category" key yields the language "category", because the text after its last
     * underscore is used.
     */
    private void parseTabCategory() {
        List<TabCategoryConfig> tabCategoryConfigList = new ArrayList<TabCategoryConfig>();
        for (String key : contentConfigMap.keySet()) {
            if (key.startsWith("tab_category")) {
                TabCategoryConfig tabCategoryConfig = new TabCategoryConfig();
                tabCategoryConfig.setLanguage(getLanguageSuffix(key));
                tabCategoryConfig.parse(contentConfigMap.get(key));
                tabCategoryConfigList.add(tabCategoryConfig);
            }
        }

        if (!tabCategoryConfigList.isEmpty()) {
            for (TabCategoryConfig tabCategoryConfig : tabCategoryConfigList) {
                List<TabCategoryBean> tabCategoryBeanList = tabCategoryConfig.getTabCategoryBeanList();
                if (tabCategoryBeanList == null) {
                    continue;
                }
                for (TabCategoryBean tabCategoryBean : tabCategoryBeanList) {
                    // Stores each tab's display name under the tab identifier for that key's
                    // language, so a Home tab can show different text per language.
                    saveStringConfig(tabCategoryConfig.getLanguage(), tabCategoryBean.getTab(), tabCategoryBean.getCategoryName());
                }
            }

            // The tab structure comes only from the first config in HashMap iteration order. The
            // other languages supply strings only.
            TabCategoryConfig tabCategoryConfig = tabCategoryConfigList.get(0);
            List<TabCategoryBean> tabCategoryBeanList = tabCategoryConfig.getTabCategoryBeanList();
            if (tabCategoryBeanList == null) {
                return;
            }
            CategoryLayoutBean categoryLayoutBean = new CategoryLayoutBean();
            // Fixed id for the root bottom-tab layout that holds one args entry per tab.
            categoryLayoutBean.setId("VIDEOCLOUD0000");
            categoryLayoutBean.setLayout(ConfigConstants.ContainerLayout.BottomTab.getStringValue());

            List<ArgsBean> argsBeanList = new ArrayList<ArgsBean>();
            for (TabCategoryBean tabCategoryBean : tabCategoryBeanList) {
                String tab = tabCategoryBean.getTab();
                // Only the exact, case-sensitive names Home, Live and Discover add a tab. Any
                // other tab name contributes its string but no tab or layout.
                if ("Home".equals(tab)) {
                    parseHomeTab(argsBeanList, tabCategoryBean);
                } else if ("Live".equals(tab)) {
                    parseLiveTab(argsBeanList, tabCategoryBean);
                } else if ("Discover".equals(tab)) {
                    parseDiscoverTab(argsBeanList, tabCategoryBean);
                }
            }

            // The My tab is always appended last and does not depend on the config.
            parseMyTab(argsBeanList);

            categoryLayoutBean.setArgs(argsBeanList);
            saveCategoryLayoutBean(categoryLayoutBean);
        }
    }

    /**
     * The My tab has a fixed name, tab and id. Its layout is the MineMain page.
     */
    private void parseMyTab(List<ArgsBean> argsBeanList) {
        String tab = "My";
        ArgsBean argsBean = new ArgsBean();
        argsBean.put("name", tab);
        argsBean.put("tab", tab);
        argsBean.put("id", "VIDEOCLOUD0001");
        argsBeanList.add(argsBean);

        CategoryLayoutBean categoryLayoutBean = new CategoryLayoutBean();
        categoryLayoutBean.setId("VIDEOCLOUD0001");
        categoryLayoutBean.setLayout(ConfigConstants.PageLayout.MineMain.getStringValue());

        saveCategoryLayoutBean(categoryLayoutBean);
    }

    /**
     * The Live tab uses its configured category id both in the bottom-tab args and as the id of a
     * LiveMain page layout.
     */
    private void parseLiveTab(List<ArgsBean> argsBeanList, TabCategoryBean tabCategoryBean) {
        String tab = tabCategoryBean.getTab();

        ArgsBean argsBean = new ArgsBean();
        argsBean.put("name", tab);
        argsBean.put("tab", tab);
        argsBean.put("id", tabCategoryBean.getCategoryId());
        argsBeanList.add(argsBean);

        CategoryLayoutBean categoryLayoutBean = new CategoryLayoutBean();
        categoryLayoutBean.setId(tabCategoryBean.getCategoryId());
        categoryLayoutBean.setLayout(ConfigConstants.PageLayout.LiveMain.getStringValue());

        saveCategoryLayoutBean(categoryLayoutBean);
    }

    /**
     * The Discover tab uses its configured category id for both the tab arg and a ColumnList
     * layout.
     */
    private void parseDiscoverTab(List<ArgsBean> argsBeanList, TabCategoryBean tabCategoryBean) {
        String tab = tabCategoryBean.getTab();

        ArgsBean argsBean = new ArgsBean();
        argsBean.put("name", tab);
        argsBean.put("tab", tab);
        argsBean.put("id", tabCategoryBean.getCategoryId());
        argsBeanList.add(argsBean);

        CategoryLayoutBean categoryLayoutBean = new CategoryLayoutBean();
        categoryLayoutBean.setId(tabCategoryBean.getCategoryId());
        categoryLayoutBean.setLayout(ConfigConstants.ListLayout.ColumnList.getStringValue());

        saveCategoryLayoutBean(categoryLayoutBean);
    }

    /**
     * The Home tab always uses the fixed id VIDEOCLOUD002. Its configured category ids become the
     * children of a TopTab layout, and each child gets its own ColumnList layout.
     */
    private void parseHomeTab(List<ArgsBean> argsBeanList, TabCategoryBean tabCategoryBean) {

        ArgsBean homeTabArg = new ArgsBean();
        homeTabArg.put("name", tabCategoryBean.getTab());
        homeTabArg.put("tab", tabCategoryBean.getTab());
        homeTabArg.put("id", "VIDEOCLOUD002");
        argsBeanList.add(homeTabArg);

        CategoryLayoutBean homeTabLayout = new CategoryLayoutBean();
        homeTabLayout.setId("VIDEOCLOUD002");
        homeTabLayout.setLayout(ConfigConstants.ContainerLayout.TopTab.getStringValue());

        List<ArgsBean> homeContainerArgsList = new ArrayList<ArgsBean>();
        // With no category ids, the method returns after adding the tab arg, so no VIDEOCLOUD002
        // layout is saved.
        String categoryIds = tabCategoryBean.getCategoryId();
        if (categoryIds == null) {
            return;
        }
        // bracketed groups "[a,b]" are batches; separate top-level entries with ';'
        categoryIds = categoryIds.replace(" ", "");
        // Example: "a, [b,c], d" becomes "a,[b,c],d", then "a;[b,c],d", then "a;[b,c];d", and
        // splits into "a", "[b,c]" and "d". Plain ids next to each other, as in "a,b", are not
        // split apart.
        categoryIds = categoryIds.replace(",[", ";[");
        categoryIds = categoryIds.replace("],", "];");
        String[] categoryIdArray = categoryIds.split(";");
        if (categoryIdArray == null) {
            return;
        }

        for (int i = 0; i < categoryIdArray.length; i++) {
            ArgsBean homeContainerArg = new ArgsBean();

            CategoryLayoutBean homeListLayout = new CategoryLayoutBean();
            homeListLayout.setLayout(ConfigConstants.ListLayout.ColumnList.getStringValue());

            String categoryId = categoryIdArray[i];
            // A bracketed group produces one child per id inside it, each marked batch 1 and each
            // with its own ColumnList layout.
            if (categoryId.startsWith("[")) {
                categoryId = categoryId.replace("[", "");
                categoryId = categoryId.replace("]", "");
                String batchCategoryIds[] = categoryId.split(",");

                if (batchCategoryIds == null) {
                    return;
                }
                for (String batchCategoryId : batchCategoryIds) {
                    ArgsBean batchContainerArg = new ArgsBean();
                    // batch is stored as a string flag: "1" for ids that came from a bracketed
                    // group, "0" for standalone ids.
                    batchContainerArg.put("batch", "1");
                    batchContainerArg.put("id", batchCategoryId);
                    homeContainerArgsList.add(batchContainerArg);

                    CategoryLayoutBean batchListLayout = new CategoryLayoutBean();
                    batchListLayout.setLayout(ConfigConstants.ListLayout.ColumnList.getStringValue());
                    batchListLayout.setId(batchCategoryId);
                    saveCategoryLayoutBean(batchListLayout);
                }

            } else {
                // A standalone id becomes one batch 0 child and gets one ColumnList layout.
                homeContainerArg.put("batch", "0");
                homeContainerArg.put("id", categoryId);
                homeContainerArgsList.add(homeContainerArg);

                homeListLayout.setId(categoryId);
                saveCategoryLayoutBean(homeListLayout);
            }

        }

        // The TopTab layout is saved after its children, so its entry follows theirs in the layout
        // list.
        homeTabLayout.setArgs(homeContainerArgsList);
        saveCategoryLayoutBean(homeTabLayout);
    }

    /**
     * key is the language and name is the string id. A null language or name is ignored, while a
     * null value is still passed to put.
     */
    private void saveStringConfig(String key, String name, String value) {
        if (key == null || name == null) {
            return;
        }
        StringsConfig stringsConfig = stringsConfigMap.get(key);
        if (stringsConfig == null) {
            stringsConfig = new StringsConfig();
            stringsConfig.setLanguage(key);
            stringsConfigMap.put(key, stringsConfig);
        }
        stringsConfig.put(name, value);
    }

    /**
     * Appends without checking for an existing entry, so the same category id can appear more than
     * once if it is configured in several places.
     */
    private void saveCategoryLayoutBean(CategoryLayoutBean categoryLayoutBean) {
        categoryLayoutConfig.getCategoryLayoutList().add(categoryLayoutBean);
    }

    /**
     * Changes an entry already in the layout list. It relies on the tab and browse steps having
     * added that entry first.
     */
    private void updateCategoryLayoutArgs(String categoryId, ArgsBean argsBean) {
        categoryLayoutConfig.updateArgsById(categoryId, argsBean);
    }

    private void saveCategoryActionBean(CategoryActionBean categoryActionBean) {
        categoryActionConfig.getCategoryActionList().add(categoryActionBean);
    }

    private void saveCategorySourceBean(CategorySourceBean categorySourceBean) {
        categorySourceConfig.getCategorySourceList().add(categorySourceBean);
    }

    /**
     * Recreates the search setting if it is missing, then records the catalog id under the given
     * content type, such as movie.
     */
    private void saveGlobalSettingSearch(String key, String value) {
        SearchGlobalSetting searchGlobalSetting = globalSettingConfig.getSearchGlobalSetting();
        if (searchGlobalSetting == null) {
            searchGlobalSetting = new SearchGlobalSetting();
            globalSettingConfig.setSearchGlobalSetting(searchGlobalSetting);
        }
        searchGlobalSetting.put(key, value);
    }

    private void saveGlobalSettingPlaylet(PlayletGlobalSetting playletGlobalSetting) {
        globalSettingConfig.setPlayletGlobalSetting(playletGlobalSetting);
    }

    /**
     * Each catalog id becomes the scope of one source-setting bean. The filter steps later fill in
     * its lists.
     */
    private void saveSourceSettingBean(String scope) {
        if (scope == null) {
            return;
        }
        SourceSettingBean sourceSettingBean = new SourceSettingBean();
        sourceSettingBean.setScope(scope);

        sourceSettingConfig.getSourceSettingList().add(sourceSettingBean);
    }

    /**
     * The same list object is passed to every SourceSettingBean. When no catalog ids were found,
     * the list has no beans and the genres are not stored.
     */
    private void saveSourceSettingGenre(List<GenreBean> genreBeanList) {
        List<SourceSettingBean> sourceSettingBeanList = sourceSettingConfig.getSourceSettingList();
        if (sourceSettingBeanList == null) {
            return;
        }

        for (SourceSettingBean sourceSettingBean : sourceSettingBeanList) {
            sourceSettingBean.setGenreList(genreBeanList);
        }
    }

    /**
     * Same as the genre step, with the area list passed as one object to every SourceSettingBean.
     */
    private void saveSourceSettingArea(List<AreaBean> areaBeanList) {
        List<SourceSettingBean> sourceSettingBeanList = sourceSettingConfig.getSourceSettingList();
        if (sourceSettingBeanList == null) {
            return;
        }

        for (SourceSettingBean sourceSettingBean : sourceSettingBeanList) {
            sourceSettingBean.setAreaList(areaBeanList);
        }
    }

    /**
     * Same as the genre step, with the language list passed as one object to every
     * SourceSettingBean.
     */
    private void saveSourceSettingLang(List<LangBean> langBeanList) {
        List<SourceSettingBean> sourceSettingBeanList = sourceSettingConfig.getSourceSettingList();
        if (sourceSettingBeanList == null) {
            return;
        }

        for (SourceSettingBean sourceSettingBean : sourceSettingBeanList) {
            sourceSettingBean.setLangList(langBeanList);
        }
    }

    /**
     * Same as the genre step, with the order list passed as one object to every SourceSettingBean.
     */
    private void saveSourceSettingOrder(List<OrderBean> orderBeanList) {
        List<SourceSettingBean> sourceSettingBeanList = sourceSettingConfig.getSourceSettingList();
        if (sourceSettingBeanList == null) {
            return;
        }

        for (SourceSettingBean sourceSettingBean : sourceSettingBeanList) {
            sourceSettingBean.setOrderList(orderBeanList);
        }
    }

    /**
     * Same as the genre step, with the year list passed as one object to every SourceSettingBean.
     */
    private void saveSourceSettingYear(List<YearBean> yearBeanList) {
        List<SourceSettingBean> sourceSettingBeanList = sourceSettingConfig.getSourceSettingList();
        if (sourceSettingBeanList == null) {
            return;
        }

        for (SourceSettingBean sourceSettingBean : sourceSettingBeanList) {
            sourceSettingBean.setYearList(yearBeanList);
        }
    }

    private IServiceUserMgr getUserMgrService() {
        return (IServiceUserMgr) Framework.getInstance().findService("usermgr.IServiceUserMgr");
    }

    private String removeLanguageSuffix(String key) {
        if (key == null) {
            return "";
        } else {
            int lastIndexUnderLine = key.lastIndexOf("_");
            if (lastIndexUnderLine >= 0) {
                String value = key.substring(0, lastIndexUnderLine);
                Logger.i(TAG, "removeLanguageSuffix, original is " + key + ", result is " + value);
                return value;
            }
        }
        return key;
    }

    /**
     * Returns the text after the last underscore: vod_filter_area_en gives "en". A key without an
     * underscore is returned whole, and null gives an empty string.
     */
    private String getLanguageSuffix(String key) {
        if (key == null) {
            return "";
        } else {
            int lastIndexUnderLine = key.lastIndexOf("_");
            if (lastIndexUnderLine >= 0) {
                String value = key.substring(lastIndexUnderLine + 1);
                Logger.i(TAG, "getLanguageSuffix, original is " + key + ", result is " + value);
                return value;
            }
        }
        return key;
    }

    /**
     * Maps the config's numeric layout codes "1" to "10" onto ConfigConstants column layouts. Null
     * or any other string falls back to CT1.
     */
    private String convertLayout(String stLayout) {
        if (stLayout == null) {
            return ConfigConstants.ColumnLayout.CT1.getStringValue();
        }
        if ("1".equals(stLayout)) {
            return ConfigConstants.ColumnLayout.CT1.getStringValue();
        }
        if ("2".equals(stLayout)) {
            return ConfigConstants.ColumnLayout.BT2.getStringValue();
        }
        if ("3".equals(stLayout)) {
            return ConfigConstants.ColumnLayout.AT3.getStringValue();
        }
        if ("4".equals(stLayout)) {
            return ConfigConstants.ColumnLayout.FT4.getStringValue();
        }
        if ("5".equals(stLayout)) {
            return ConfigConstants.ColumnLayout.CT5.getStringValue();
        }
        if ("6".equals(stLayout)) {
            return ConfigConstants.ColumnLayout.DT6.getStringValue();
        }
        if ("7".equals(stLayout)) {
            return ConfigConstants.ColumnLayout.BT7.getStringValue();
        }
        if ("8".equals(stLayout)) {
            return ConfigConstants.ColumnLayout.GT8.getStringValue();
        }
        if ("9".equals(stLayout)) {
            return ConfigConstants.ColumnLayout.BT9.getStringValue();
        }
        if ("10".equals(stLayout)) {
            return ConfigConstants.ColumnLayout.ET10.getStringValue();
        }
        return ConfigConstants.ColumnLayout.CT1.getStringValue();
    }

    /**
     * Both years must parse to positive numbers with start strictly before end. Equal years, such
     * as 2020 and 2020, give an empty string, as does an unparseable year.
     */
    private String convertYearValue(String start, String end) {
        int startYear = yearStrToInt(start);
        int endYear = yearStrToInt(end);
        if (startYear > 0 && endYear > 0 && startYear < endYear) {
            StringBuffer yearStringB = new StringBuffer(String.valueOf(startYear));
            for (int i = (startYear + 1); i <= endYear; i++) {
                yearStringB.append(",").append(String.valueOf(i));
            }
            return yearStringB.toString();
        }

        return "";
    }

    /**
     * Any value that fails Integer.valueOf, including null, returns -1, which convertYearValue
     * then rejects because it is not positive.
     */
    private int yearStrToInt(String year) {
        int i = -1;
        try {
            i = Integer.valueOf(year);
        } catch (Exception e) {
        }
        return i;
    }
}
