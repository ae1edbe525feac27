/*
 * Checks the Banner, Genres and FT4 columns as the nx stub configuration lays them out: a looping
 * poster gallery with one dot per poster, a row of genre chips and a list showing every item. The
 * configuration path is set once before the tests, and each test launches and settles a fresh
 * screen before reading views back by id.
 */
package com.huawei.odin.plugable.content.ui;

import static com.huawei.odin.plugable.content.ui.MainScreen.drag;
import static com.huawei.odin.plugable.content.ui.MainScreen.launch;
import static com.huawei.odin.plugable.content.ui.MainScreen.settle;
import static com.huawei.odin.plugable.content.ui.MainScreen.shown;
import static com.huawei.odin.plugable.content.ui.MainScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.odin.plugable.content.R;
import com.huawei.odin.plugable.content.ui.view.widget.PosterView;
import com.huawei.videocloud.framework.widget.refresh.PullToRefreshRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Banner, Genres and FT4 columns from the nx configuration under stubs/data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h5000dp")
public class NxColumnsTest {
    /**
     * One banner poster per VOD, in the order the gallery shows them.
     */
    private static final List<String> BANNER_NAMES = Arrays.asList("Night Runner", "Orbit Station", "Desert Chase",
            "Harbour Heist", "The Wrong Wedding", "Office Pranks");

    @BeforeClass
    public static void configure() {
        // Points the stub at the nx configuration before any screen in this class is launched.
        System.setProperty("stub.configurations", "stubs/data/nx-configurations.json");
    }

    @Test
    public void bannerShowsOnePosterPerVodAndOneDotPerPosterThatFollowsThePaging() {
        Activity activity = launch();
        PosterView posters = shown(activity, R.id.poster_gallery, PosterView.class).get(0);
        // The loop runs from the current page through one page past the sixth, so seven pages are
        // read. The seventh caption must repeat the first name, which shows that the gallery wraps
        // around.
        int start = posters.getCurrentItem();
        List<String> captions = new ArrayList<>();
        for (int page = start; page <= start + BANNER_NAMES.size(); page++) {
            posters.setCurrentItem(page, false);
            settle(activity);
            // Each page's view is found by a tag equal to its page index, and the page must have
            // an image set.
            View poster = posters.findViewWithTag(page);
            assertNotNull(((ImageView) poster.findViewById(R.id.image)).getDrawable());
            captions.add(((TextView) poster.findViewById(R.id.ads_banner_name_browse)).getText().toString());
        }
        // Expected: the six names followed by the first name again for the wrapped page.
        List<String> expected = new ArrayList<>(BANNER_NAMES);
        expected.add(BANNER_NAMES.get(0));
        assertEquals(expected, captions);

        // The dot grid has one entry per banner name.
        GridView dots = shown(activity, R.id.point_recommend_gridview, GridView.class).get(0);
        assertEquals(BANNER_NAMES.size(), dots.getAdapter().getCount());
        // Taken while the starting page is current, dot 0 holds the focused bitmap. After moving
        // two pages, dot 2 must hold that same Bitmap object and dot 0 a different one.
        Bitmap focused = dotBitmap(dots, 0);
        posters.setCurrentItem(start + 2, false);
        settle(activity);
        assertSame(focused, dotBitmap(dots, 2));
        assertNotSame(focused, dotBitmap(dots, 0));
    }

    @Test
    public void genresShowOneChipPerVodAndFt4ShowsEveryItem() {
        Activity activity = launch();
        PullToRefreshRecyclerView list = shown(activity, R.id.refresh_recycler_view, PullToRefreshRecyclerView.class).get(0);
        RecyclerView columns = list.getRefreshableView();
        // Child 1 of the column list is the Genres row. texts() also reads chips scrolled off to
        // the side, so all six VOD names are listed.
        assertEquals(Arrays.asList("Desert Chase", "Harbour Heist", "Night Runner", "The Wrong Wedding", "Office Pranks",
                "Quiet Harbour"), texts(columns.getChildAt(1), R.id.text));

        // A pull up loads the next page, bringing in child 4, the FT4 column, with all four of its
        // items.
        drag(list, true);
        settle(activity);
        assertEquals(Arrays.asList("Orbit Station", "Desert Chase", "Night Runner", "Sing Along"),
                texts(columns.getChildAt(4), R.id.text));

        // Bottom tab 1 shows its own list with one item, and no banner dots are shown there.
        shown(activity, R.id.menu_main, View.class).get(1).performClick();
        settle(activity);
        RecyclerView kids = shown(activity, R.id.refresh_recycler_view, PullToRefreshRecyclerView.class).get(0).getRefreshableView();
        assertEquals(Arrays.asList("Paper Boats"), texts(kids.getChildAt(0), R.id.text));
        assertEquals(0, shown(activity, R.id.point_recommend_gridview, GridView.class).size());
    }

    /**
     * The dot grid's adapter items are the dot views themselves, so the image is looked up on the
     * item and its bitmap returned for identity checks.
     */
    private static Bitmap dotBitmap(GridView dots, int position) {
        ImageView dot = ((View) dots.getAdapter().getItem(position)).findViewById(R.id.image);
        return ((BitmapDrawable) dot.getDrawable()).getBitmap();
    }
}
