/*
 * Exercises the short video view as a host embeds it: the service creates the proxy for a
 * category, its view becomes the content of a blank activity, and fetchData starts loading. Tests
 * then settle the looper and read each cell's PlayerInfo tag, or check which state layout is
 * visible, covering paging by pull up, switching category, an empty category and a failed request
 * with retry.
 */
package com.huawei.odin.plugable.content.ui;

import static com.huawei.odin.plugable.content.ui.MainScreen.drag;
import static com.huawei.odin.plugable.content.ui.MainScreen.service;
import static com.huawei.odin.plugable.content.ui.MainScreen.settle;
import static com.huawei.odin.plugable.content.ui.MainScreen.shown;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.elrotec.plugable.api.content.view.IShortVideoProxy;
import com.elrotec.plugable.api.player.data.PlayerInfo;
import com.huawei.odin.plugable.content.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The short video view as the host shows it: got from the service, added to a screen, then
 * fetched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h5000dp")
public class ShortVideoViewTest {
    /**
     * Set by show() and read by cells() and visible(), so show() must run first in each test.
     */
    private Activity activity;

    @BeforeClass
    public static void configure() {
        // Set once for the class as a system property before any view is created.
        System.setProperty("cfg_top_base_visit_times", "100");
    }

    /**
     * The view is set as the activity's content before fetchData, so the loading layout is already
     * on screen when the first check runs.
     */
    private IShortVideoProxy show(String categoryId) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        IShortVideoProxy proxy = service().getShortVideoView(activity, categoryId);
        activity.setContentView(proxy.getView());
        proxy.fetchData();
        return proxy;
    }

    /**
     * Each cell's player view as "name watch-count cover".
     */
    private List<String> cells() {
        // Only TextViews tagged with a PlayerInfo are player cells; their tag, not their displayed
        // text, supplies name, watch count and cover URL.
        List<String> cells = new ArrayList<>();
        for (TextView view : shown(activity, View.NO_ID, TextView.class)) {
            if (view.getTag() instanceof PlayerInfo) {
                PlayerInfo info = (PlayerInfo) view.getTag();
                cells.add(info.getVideoName() + " " + info.getWatchNumber() + " " + info.getPictureUrl());
            }
        }
        return cells;
    }

    /**
     * Reads visibility from the activity shown last by show().
     */
    private boolean visible(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsOnePlayerCellPerVodTenAtATime() {
        // The loading layout is visible before the looper runs and hidden once the first page has
        // arrived, which holds ten cells.
        show("shorts");
        assertEquals(true, visible(R.id.loading_layout));
        settle(activity);
        assertEquals(false, visible(R.id.loading_layout));
        assertEquals(Arrays.asList("Desert Chase 1300 http://localhost/posters/v1.jpg",
                "Harbour Heist 985 http://localhost/posters/v2.jpg", "Night Runner 2400 http://localhost/posters/v3.jpg",
                "The Wrong Wedding 740 http://localhost/posters/v4.jpg", "Office Pranks 517 http://localhost/posters/v5.jpg",
                "Quiet Harbour 430 http://localhost/posters/v6.jpg", "Orbit Station 2000 http://localhost/posters/v7.jpg",
                "Camping Trip 820 http://localhost/posters/v8.jpg", "Deep Oceans 380 http://localhost/posters/v9.jpg",
                "Mountain Wolves 490 http://localhost/posters/v10.jpg"), cells());

        // A pull up loads the rest: two more cells for twelve, ending with Sing Along. The single
        // "No more" shows the list has reached its end.
        drag(activity.findViewById(R.id.refresh_recycler_view), true);
        settle(activity);
        List<String> cells = cells();
        assertEquals(12, cells.size());
        assertEquals("Sing Along 1080 http://localhost/posters/v12.jpg", cells.get(11));
        assertEquals(1, shown(activity, View.NO_ID, TextView.class).stream()
                .filter(view -> "No more".contentEquals(view.getText())).count());
    }

    @Test
    public void setCategoryIdShowsTheGivenCategory() {
        IShortVideoProxy proxy = show("shorts");
        settle(activity);
        // Switching the category reloads the view with the classics VODs, which holds only two
        // cells.
        proxy.setCategoryId("classics");
        settle(activity);
        assertEquals(Arrays.asList("Harbour Heist 985 http://localhost/posters/v2.jpg",
                "Deep Oceans 380 http://localhost/posters/v9.jpg"), cells());
    }

    @Test
    public void emptyCategoryShowsNoDataAndFailedRequestShowsNetworkErrorThatRetriesOnTap() {
        // A category with no VODs shows the no-data layout.
        show("kids");
        settle(activity);
        assertEquals(true, visible(R.id.no_data_layout));

        // An empty category id makes the request fail and shows the server-failed layout. Tapping
        // it shows loading at once, before any settling, and the retry fails again for the same
        // id.
        show("");
        settle(activity);
        assertEquals(true, visible(R.id.server_failed_layout));
        activity.findViewById(R.id.server_failed_layout).performClick();
        assertEquals(true, visible(R.id.loading_layout));
        settle(activity);
        assertEquals(true, visible(R.id.server_failed_layout));
    }
}
