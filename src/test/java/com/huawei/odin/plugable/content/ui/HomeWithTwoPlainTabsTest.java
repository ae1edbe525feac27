/*
 * Runs the main screen against a rewritten copy of the stub configuration. Before any test in the
 * class, the Home list gains a plain discover id and a second Discover bottom tab for trending is
 * added, and the copy's path is set as stub.configurations so that every launch reads it.
 */
package com.huawei.odin.plugable.content.ui;

import static com.huawei.odin.plugable.content.ui.MainScreen.launch;
import static com.huawei.odin.plugable.content.ui.MainScreen.shownTexts;
import static com.huawei.odin.plugable.content.ui.MainScreen.topTabs;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.huawei.odin.plugable.content.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * A Home list with two plain ids, which share one content-detail request: each gets its own tab.
 * A second Discover tab, for Trending, makes a fifth bottom tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeWithTwoPlainTabsTest {

    /**
     * Runs once before the tests, so both launches in this class see the same rewritten
     * configuration.
     */
    @BeforeClass
    public static void configure() throws Exception {
        // The default configuration is read from stubs/data relative to the working directory and
        // copied to a temporary file that is deleted when the JVM exits.
        String configuration = new String(Files.readAllBytes(Paths.get("stubs/data/configurations.json")), StandardCharsets.UTF_8);
        File file = File.createTempFile("configurations", ".json");
        file.deleteOnExit();
        // The Java literals produce backslash-escaped quotes, so these patterns match the tab list
        // where it is stored as an escaped JSON string inside the configuration. The trending
        // entry is inserted just before the Live entry.
        String live = "{\\\"tab\\\": \\\"Live\\\"";
        String trending = "{\\\"tab\\\": \\\"Discover\\\", \\\"categoryid\\\": \\\"trending\\\"}, ";
        Files.write(file.toPath(), configuration.replace("movies,[kids]", "movies,[kids],discover").replace(live, trending + live)
                .getBytes(StandardCharsets.UTF_8));
        // The stub reads this property to find the configuration file; the property is left set
        // after the class runs.
        System.setProperty("stub.configurations", file.getPath());
    }

    @Test
    public void eachPlainIdGivesOneTab() {
        Activity activity = launch();
        // Adding discover to "movies,[kids]" gives a fourth top tab, one per plain id.
        assertEquals(Arrays.asList("Movies", "Cartoons", "Songs", "Discover"), topTabs(activity));
    }

    @Test
    public void aFifthBottomTabShowsWithTheOthers() {
        Activity activity = launch();
        // The inserted entry makes Discover appear twice, giving five bottom tabs in configuration
        // order.
        assertEquals(Arrays.asList("Home", "Discover", "Discover", "Live", "My"), shownTexts(activity, R.id.menu_name));
    }
}
