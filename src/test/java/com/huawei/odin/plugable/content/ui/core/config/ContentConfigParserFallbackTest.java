/*
 * Checks that the configuration parser, given a missing file or text that is not JSON, leaves the
 * layout cache with default layouts for three sample categories. Each test points
 * stub.configurations at its input, parses, and reads the cache. The property is cleared after
 * each test so that later classes go back to the default configuration.
 */
package com.huawei.odin.plugable.content.ui.core.config;

import static org.junit.Assert.assertEquals;

import com.huawei.odin.plugable.content.ui.core.constant.Constants;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A configuration that is missing or no JSON: the screens fall back to their default layouts. Its
 * own class, since the parsers keep what an earlier configuration gave them.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentConfigParserFallbackTest {
    /**
     * Holds test files and is deleted after each test, so the absent path below never exists.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Clears the property after each test so that the next test or class does not read this test's
     * file.
     */
    @After
    public void tearDown() {
        System.clearProperty("stub.configurations");
    }

    @Test
    public void missingConfigurationGivesDefaultLayouts() {
        // A path inside the temporary folder that is never created.
        System.setProperty("stub.configurations", new File(folder.getRoot(), "absent.json").getPath());
        assertDefaultLayouts();
    }

    @Test
    public void configurationThatIsNoJsonGivesDefaultLayouts() throws Exception {
        File file = folder.newFile();
        // Key-value text instead of JSON makes parsing fail.
        Files.write(file.toPath(), "tab_category=Home".getBytes(StandardCharsets.UTF_8));
        System.setProperty("stub.configurations", file.getPath());
        assertDefaultLayouts();
    }

    /**
     * Parses the current configuration, then checks the default layout code for the root category,
     * a container category and a list category.
     */
    private static void assertDefaultLayouts() {
        ContentConfigParser.getInstance().parseConfig();
        ContentConfigCache cache = ContentConfigCache.getInstance();
        assertEquals("2001", cache.getCategoryLayoutById("VIDEOCLOUD0000", null).getLayout());
        assertEquals("2001", cache.getCategoryLayoutById("VIDEOCLOUD002", Constants.ViewType.Container).getLayout());
        assertEquals("3001", cache.getCategoryLayoutById("action", Constants.ViewType.List).getLayout());
    }
}
