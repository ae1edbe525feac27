package com.huawei.odin.plugable.content.ui;

import static com.huawei.odin.plugable.content.ui.MainScreen.launch;
import static com.huawei.odin.plugable.content.ui.MainScreen.topTabs;
import static org.junit.Assert.assertEquals;

import android.app.Activity;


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
 */
@RunWith(RobolectricTestRunner.class)
public class HomeWithTwoPlainTabsTest {

    @BeforeClass
    public static void configure() throws Exception {
        String configuration = new String(Files.readAllBytes(Paths.get("stubs/data/configurations.json")), StandardCharsets.UTF_8);
        File file = File.createTempFile("configurations", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), configuration.replace("movies,[kids]", "movies,[kids],discover").getBytes(StandardCharsets.UTF_8));
        System.setProperty("stub.configurations", file.getPath());
    }

    @Test
    public void eachPlainIdGivesOneTab() {
        Activity activity = launch();
        assertEquals(Arrays.asList("Movies", "Cartoons", "Songs", "Discover"), topTabs(activity));
    }
}
