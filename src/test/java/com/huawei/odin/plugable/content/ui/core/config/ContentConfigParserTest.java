/*
 * Drives ContentConfigParser.parseConfig and checks what it leaves in the ContentConfigCache
 * singleton: layouts looked up by category id, actions, sources, filter settings, the global
 * search setting and strings for the app language. The cache is cleared before each test and the
 * two system properties are cleared after it, because both outlive a single test. The
 * "stub.configurations" property chooses the file to parse; the first test sets none, and the
 * others point it at a resource or at a file that parse() writes. The values helper turns a list
 * of beans into the strings under one key, so whole lists can be compared in order.
 */
package com.huawei.odin.plugable.content.ui.core.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.odin.plugable.content.ui.core.bean.config.ArgsBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategoryActionBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategoryLayoutBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.CategorySourceBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.MapConfigBean;
import com.huawei.odin.plugable.content.ui.core.bean.config.SourceSettingBean;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Both configuration formats, parsed as ContentPluginMgr.parseConfig does, from what the sign-in
 * stand-in hands over.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentConfigParserTest {
    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards; parse() writes its
     * configuration file here.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A process-wide singleton, so whatever one parse stores stays visible to later tests unless
     * it is cleared.
     */
    private final ContentConfigCache cache = ContentConfigCache.getInstance();

    @Before
    public void setUp() {
        // Clearing first means each lookup can only be answered by this test's own parse.
        cache.clear();
    }

    @After
    public void tearDown() {
        // System properties are JVM-wide; if left set, the next test, including one that sets
        // none, would read another file or language.
        System.clearProperty("stub.configurations");
        System.clearProperty("cfg_app_system_lang");
    }

    @Test
    public void stConfigurationBuildsTheWholeMainScreen() {
        // With no "stub.configurations" property set, the parser reads its default configuration.
        ContentConfigParser.getInstance().parseConfig();

        // The root layout's args are the tabs in display order, each with a "name" and the "id" of
        // the layout it opens.
        CategoryLayoutBean root = cache.getCategoryLayoutById("VIDEOCLOUD0000", null);
        assertEquals("1002", root.getLayout());
        assertEquals(Arrays.asList("Home", "Discover", "Live", "My"), values(root.getArgs(), "name"));
        assertEquals(Arrays.asList("VIDEOCLOUD002", "discover", "live", "VIDEOCLOUD0001"), values(root.getArgs(), "id"));
        assertEquals("2003", cache.getCategoryLayoutById("live", null).getLayout());
        assertEquals("4001", cache.getCategoryLayoutById("VIDEOCLOUD0001", null).getLayout());

        CategoryLayoutBean home = cache.getCategoryLayoutById("VIDEOCLOUD002", null);
        assertEquals("1001", home.getLayout());
        assertEquals(Arrays.asList("movies", "kids"), values(home.getArgs(), "id"));
        // Only the second home entry, "kids", is marked batch.
        assertFalse(home.getArgs().get(0).isBatch());
        assertTrue(home.getArgs().get(1).isBatch());

        // The two lists are paired by index; for example, index 5 pairs "documentary" with "3001".
        List<String> columns = Arrays.asList("action", "comedy", "drama", "scifi", "family", "documentary",
                "trending", "classics", "shorts", "anime");
        List<String> layouts = Arrays.asList("3001", "3002", "3003", "3004", "3005", "3001", "3007", "3008", "3009", "3010");
        for (int i = 0; i < columns.size(); i++) {
            // Constants.ViewType.List asks for the list-view layout of a column; the other lookups
            // pass null.
            assertEquals(layouts.get(i), cache.getCategoryLayoutById(columns.get(i), Constants.ViewType.List).getLayout());
        }
        assertTrue(cache.getCategoryLayoutById("action", null).getFirstArg().isRefresh());

        // The first arg of the "movies" layout carries its header's banner and the scope its
        // content comes from.
        ArgsBean header = cache.getCategoryLayoutById("movies", null).getFirstArg();
        assertEquals("banner_movies", header.getBanner());
        assertEquals("all_movies", header.getScope());

        CategoryActionBean switchAction = cache.getCategoryActionById("drama");
        assertEquals("switch", switchAction.getAction());
        assertEquals("Series", switchAction.getArgs().getTab());
        CategorySourceBean filter = cache.getCategorySourceById("comedy");
        assertTrue(filter.isFilter());
        assertEquals("all_movies", filter.getArgs().getScope());
        assertEquals("comedy", filter.getArgs().getGenre());
        assertEquals("2018", filter.getArgs().getYear());

        // Settings keep configuration order; each option list is read through the key "value".
        List<SourceSettingBean> settings = cache.getSourceSettingConfig().getSourceSettingList();
        assertEquals(Arrays.asList("all_movies", "all_series"), Arrays.asList(settings.get(0).getScope(), settings.get(1).getScope()));
        SourceSettingBean movies = settings.get(0);
        assertEquals(Arrays.asList("action", "comedy"), values(movies.getGenreList(), "value"));
        assertEquals(Arrays.asList("US", "GB"), values(movies.getAreaList(), "value"));
        assertEquals(Arrays.asList("en", "fr"), values(movies.getLangList(), "value"));
        assertEquals(Arrays.asList("1", "2"), values(movies.getOrderList(), "value"));
        // Each year option is the comma-joined run of every year from its start to its end, here a
        // decade each.
        assertEquals(Arrays.asList("2010,2011,2012,2013,2014,2015,2016,2017,2018,2019",
                "2000,2001,2002,2003,2004,2005,2006,2007,2008,2009"), values(movies.getYearList(), "value"));
        // Search for movies uses the same "all_movies" id as the first filter scope.
        assertEquals("all_movies", cache.getGlobalSettingConfig().getSearchGlobalSetting().getMovieCategoryId());
    }

    @Test
    public void nxConfigurationGivesLayoutsAndTheStringsOfTheAppLanguage() throws Exception {
        System.setProperty("stub.configurations", "src/test/resources/nx-configurations.json");
        // The nx format carries strings per language; "fr" selects French.
        System.setProperty("cfg_app_system_lang", "fr");
        ContentConfigParser.getInstance().parseConfig();

        CategoryLayoutBean root = cache.getCategoryLayoutById("VIDEOCLOUD0000", null);
        assertEquals("1002", root.getLayout());
        // The nx configuration's root has only two tabs, unlike the default one.
        assertEquals(Arrays.asList("Home", "My"), values(root.getArgs(), "name"));
        assertEquals(Arrays.asList("movies", "kids"), values(cache.getCategoryLayoutById("VIDEOCLOUD002", null).getArgs(), "id"));
        CategoryLayoutBean column = cache.getCategoryLayoutById("comedy", Constants.ViewType.List);
        assertEquals("3002", column.getLayout());
        assertTrue(column.getFirstArg().isRefresh());
        // Both refresh and more are switched on for this column.
        assertTrue(column.getFirstArg().isMore());

        // "Home" resolves to "Accueil" because the app language is "fr".
        assertEquals("Accueil", cache.getCurrentStringConfig().getStringValue("Home"));
        // getCurrentStringConfig reads the language at call time, so changing the property after
        // parseConfig changes the answers without a new parse; under "de", "My" gives "Me".
        System.setProperty("cfg_app_system_lang", "de");
        assertEquals("Me", cache.getCurrentStringConfig().getStringValue("My"));
    }

    @Test
    public void unknownLayoutCodesAndBadYearRangesFallBack() throws Exception {
        // browse_category maps "movies" to the key "movies_category_layout", whose value holds
        // three columns: one with the code "42", one with no layout and one with "6".
        // vod_filter_year_en holds three ranges: a non-numeric start, a start after its end, and a
        // valid one.
        parse("browse_category", "[{\"categoryid\":\"movies\",\"layout\":\"movies_category_layout\"}]",
                "movies_category_layout", "[{\"categoryid\":\"odd\",\"layout\":\"42\"},{\"categoryid\":\"bare\"},"
                        + "{\"categoryid\":\"sixth\",\"layout\":\"6\"}]",
                "all_movies_catalogid", "all_movies",
                "vod_filter_year_en", "[{\"name\":\"bad\",\"start\":\"x\",\"end\":\"2019\"},"
                        + "{\"name\":\"reversed\",\"start\":\"2019\",\"end\":\"2010\"},"
                        + "{\"name\":\"two\",\"start\":\"2020\",\"end\":\"2021\"}]");

        // Both the unknown code "42" and the missing layout fall back to the list layout "3001".
        assertEquals("3001", cache.getCategoryLayoutById("odd", Constants.ViewType.List).getLayout());
        assertEquals("3001", cache.getCategoryLayoutById("bare", Constants.ViewType.List).getLayout());
        // The code "6" gives "3006".
        assertEquals("3006", cache.getCategoryLayoutById("sixth", Constants.ViewType.List).getLayout());
        // Invalid ranges are not dropped: each keeps its place with an empty value, so there are
        // three entries; 2020 to 2021 gives "2020,2021".
        assertEquals(Arrays.asList("", "", "2020,2021"),
                values(cache.getSourceSettingConfig().getSourceSettingList().get(0).getYearList(), "value"));
    }

    /**
     * The arguments alternate key and value, so their count must be even; an odd count reads past
     * the end of the array.
     */
    private void parse(String... keysAndValues) throws Exception {
        JSONArray extensionInfo = new JSONArray();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            extensionInfo.put(new JSONObject().put("key", keysAndValues[i]).put("value", keysAndValues[i + 1]));
        }
        File file = folder.newFile();
        // Writes {"extensionInfo":[{"key":...,"value":...},...]} in UTF-8, the shape the parser
        // reads from the file the property names.
        Files.write(file.toPath(), new JSONObject().put("extensionInfo", extensionInfo).toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("stub.configurations", file.getPath());
        ContentConfigParser.getInstance().parseConfig();
    }

    /**
     * Collects getStringValue(key) from each bean in list order.
     */
    private static List<String> values(List<? extends MapConfigBean> beans, String key) {
        List<String> values = new ArrayList<>();
        for (MapConfigBean bean : beans) {
            values.add(bean.getStringValue(key));
        }
        return values;
    }
}
