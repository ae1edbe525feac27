/*
 * Drives the content main screen the way the host does: the content service starts the activity,
 * and the shared MainScreen helpers build it, run its looper and read back only the views that are
 * really on screen. Most tests launch a fresh activity and settle it before asserting, because
 * loading and tab switches finish on the main looper. The tests cover the bottom and top tabs,
 * paging of the Home column list by a pull up, recreation, the top bar's clicks, the service's
 * handler and cache handling, and which action class a category's configuration yields.
 */
package com.huawei.odin.plugable.content.ui;

import static com.huawei.odin.plugable.content.ui.MainScreen.drag;
import static com.huawei.odin.plugable.content.ui.MainScreen.launch;
import static com.huawei.odin.plugable.content.ui.MainScreen.service;
import static com.huawei.odin.plugable.content.ui.MainScreen.settle;
import static com.huawei.odin.plugable.content.ui.MainScreen.shown;
import static com.huawei.odin.plugable.content.ui.MainScreen.shownTexts;
import static com.huawei.odin.plugable.content.ui.MainScreen.texts;
import static com.huawei.odin.plugable.content.ui.MainScreen.topTabs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elrotec.framework.foundation.Framework;
import com.elrotec.stubs.subscribe.Subscribe;
import com.huawei.odin.plugable.content.R;
import com.huawei.odin.plugable.content.ui.core.action.ContentActionFactory;
import com.huawei.odin.plugable.content.ui.core.action.impl.DefaultAction;
import com.huawei.odin.plugable.content.ui.core.action.impl.SwitchAction;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;
import com.huawei.odin.plugable.content.ui.view.activity.ContentMainActivity;
import com.huawei.videocloud.framework.widget.PagerSlidingTabStrip;
import com.huawei.videocloud.framework.widget.refresh.PullToRefreshRecyclerView;
import com.huawei.videocloud.ui.content.secondary.search.SearchActivityNow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen from the ST configuration, started through the service as the host gets it,
 * against the video server replacement's catalogue. The screen is tall enough to show whole lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h5000dp")
public class ContentMainScreenTest {

    @Test
    public void homeShowsConfiguredTabsAndColumnListsPageByPage() {
        // launch() asks the service to start the screen, builds the activity from the intent it
        // started, and runs the looper for two seconds so the first page has loaded before any
        // assertion.
        Activity activity = launch();
        // shownTexts lists matching views in layout order, so this is the order of the four bottom
        // tabs as configured.
        assertEquals(Arrays.asList("Home", "Discover", "Live", "My"), shownTexts(activity, R.id.menu_name));
        assertEquals(Arrays.asList("Movies", "Cartoons", "Songs"), topTabs(activity));
        // Only the first page of columns is present before any paging: four titles.
        assertEquals(Arrays.asList("Featured", "Action", "Comedy", "Drama"), shownTexts(activity, R.id.title_text));
        // These are item names of all shown columns read in layout order, so a name repeats when
        // the same title sits in more than one column.
        assertEquals(Arrays.asList("Night Runner", "Orbit Station", "Desert Chase", "Harbour Heist", "The Wrong Wedding",
                "Office Pranks", "Desert Chase", "Harbour Heist", "Night Runner", "The Wrong Wedding", "Office Pranks",
                "Quiet Harbour", "Office Pranks", "Mountain Wolves"), shownTexts(activity, R.id.text));

        // The first shown pull-to-refresh list is the Home column list, since it comes first in
        // layout order.
        PullToRefreshRecyclerView list = shown(activity, R.id.refresh_recycler_view, PullToRefreshRecyclerView.class).get(0);
        // Dragging upward is a pull up; settling afterwards lets the next page load, which appends
        // three columns for seven in all.
        drag(list, true);
        settle(activity);
        assertEquals(Arrays.asList("Featured", "Action", "Comedy", "Drama", "Science fiction", "Family", "Documentary"),
                shownTexts(activity, R.id.title_text));
        // After the second page the last row of the inner RecyclerView is the footer.
        // FIND_VIEWS_WITH_TEXT matches case-insensitively on contained text, so exactly one hit
        // shows that the list reports its end.
        RecyclerView recycler = list.getRefreshableView();
        ArrayList<View> footer = new ArrayList<>();
        recycler.getChildAt(recycler.getChildCount() - 1).findViewsWithText(footer, "No more", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, footer.size());
    }

    @Test
    public void aRecreatedScreenShowsHomeAgain() {
        // The activity is built through a controller here rather than launch(), because recreate()
        // needs the controller.
        service().startContentMainActivity();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ContentMainActivity> controller = Robolectric.buildActivity(ContentMainActivity.class, started).setup();
        settle(controller.get());
        // recreate() tears the activity down and builds it again, so it must be settled again
        // before the Home tabs and the first page of four columns can be read.
        controller.recreate();
        settle(controller.get());
        assertEquals(Arrays.asList("Movies", "Cartoons", "Songs"), topTabs(controller.get()));
        assertEquals(Arrays.asList("Featured", "Action", "Comedy", "Drama"), shownTexts(controller.get(), R.id.title_text));
    }

    /**
     * With an 800dp screen not all rows fit, so rows are recycled while scrolling. The last title
     * must be Documentary, the final column of the second page, rather than a title bound to a
     * recycled row earlier.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void recycledRowsKeepTheirOwnColumnsOnAShortScreen() {
        Activity activity = launch();
        PullToRefreshRecyclerView list = shown(activity, R.id.refresh_recycler_view, PullToRefreshRecyclerView.class).get(0);
        RecyclerView recycler = list.getRefreshableView();
        // Scrolling to the last item first puts the list at its end, so the following pull up
        // loads the next page; the second scroll brings the new last row into view.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        settle(activity);
        drag(list, true);
        settle(activity);
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        settle(activity);
        List<String> titles = shownTexts(activity, R.id.title_text);
        assertEquals("Documentary", titles.get(titles.size() - 1));
    }

    @Test
    public void eachTopTabShowsItsOwnColumnsAlsoAfterComingBackToHome() {
        Activity activity = launch();
        // Top tab 1 is Cartoons, which has its own two columns.
        selectTopTab(activity, 1);
        assertEquals(Arrays.asList("New cartoons", "Classic cartoons"), shownTexts(activity, R.id.title_text));

        // The log is cleared so that the check below sees only the "leave fragment" entry written
        // by this bottom-tab switch.
        ShadowLog.clear();
        selectBottomTab(activity, 1);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("leave fragment")));
        // Bottom tab 1 is Discover, with its own four columns.
        assertEquals(Arrays.asList("Trending", "Classics", "Shorts", "Anime"), shownTexts(activity, R.id.title_text));
        // After returning to Home, top tab 2, Songs, must show Songs' columns and not the Cartoons
        // columns shown before Home was left.
        selectBottomTab(activity, 0);
        selectTopTab(activity, 2);
        assertEquals(Arrays.asList("Sing along", "Dance"), shownTexts(activity, R.id.title_text));
    }

    @Test
    public void liveShowsTheLiveViewForItsCategoryAndIsPausedWhenLeftMyShowsTheHostView() {
        Activity activity = launch();
        // In shownTexts, View.NO_ID matches every shown TextView whatever its id, so this searches
        // all texts on screen.
        selectBottomTab(activity, 2);
        assertTrue(shownTexts(activity, View.NO_ID).contains("Live live: playing"));

        selectBottomTab(activity, 3);
        List<String> texts = shownTexts(activity, View.NO_ID);
        assertTrue(texts.contains("MimeMainView"));
        assertFalse(texts.contains("Live live: playing"));
        // texts() also walks views scrolled off or covered by My, but with View.NO_ID it only
        // matches TextViews that have no id. So the Live view is still found, and it now reads
        // "switched out".
        assertTrue(texts(activity.getWindow().getDecorView(), View.NO_ID).contains("Live live: switched out"));
    }

    @Test
    public void topBarOpensSearchAsksSignInForHistoryAndDownloadAndShowsVipToNonVip() {
        Activity activity = launch();
        // recomend_tab is the top bar; the VIP icon shows because the subscription stub starts as
        // non-VIP.
        View topBar = activity.findViewById(R.id.recomend_tab);
        assertEquals(View.VISIBLE, topBar.findViewById(R.id.iv_vip).getVisibility());

        // The search icon starts SearchActivityNow, which is read back from the application's
        // started-activity queue.
        topBar.findViewById(R.id.iv_search).performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivityNow.class.getName(), search.getComponent().getClassName());

        // The log is cleared so the count below covers only the history and download clicks.
        ShadowLog.clear();
        topBar.findViewById(R.id.iv_history).performClick();
        topBar.findViewById(R.id.iv_download).performClick();
        // Neither click starts an activity; each writes one LoginTool log entry instead, hence
        // exactly two.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(2, ShadowLog.getLogsForTag("LoginTool").size());

        ((Subscribe) Framework.getInstance().findService("subscribe.IServiceSubscribe")).setVip(true);
        // A new screen is launched after setVip(true) so that its top bar is built with the new
        // state, and it hides the VIP icon.
        Activity vipActivity = launch();
        assertEquals(View.GONE, vipActivity.findViewById(R.id.recomend_tab).findViewById(R.id.iv_vip).getVisibility());
    }

    @Test
    public void removedHandlerGetsNoMoreTabMessagesAndClearingEmptiesTheCache() {
        // Records the what of every message the handler receives on the main looper.
        final List<Integer> whats = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                whats.add(msg.what);
            }
        };
        // The handler is removed before the looper runs, so any message posted for this request
        // must not arrive. The three cached entries match the three Home ids Movies, Cartoons and
        // Songs.
        service().getHomeSecondTabList("movies,[kids]", handler);
        service().removeHandler(handler);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(whats.isEmpty());
        assertEquals(3, service().getLocalHomeSecondTabList().size());

        // After clearing, either a null or an empty list counts as cleared.
        service().clearContentCache();
        assertTrue(service().getLocalHomeSecondTabList() == null || service().getLocalHomeSecondTabList().isEmpty());
    }

    @Test
    public void actionsFollowTheCategorysSwitchEntry() {
        // The result is unused; the call only looks up the content service before the action
        // factory is used.
        service();
        ViewContext viewContext = ViewContext.build(RuntimeEnvironment.getApplication());
        // Per the configuration, drama's switch entry yields a SwitchAction and comedy yields the
        // DefaultAction.
        assertTrue(ContentActionFactory.getInstance().getActionByCategoryId(viewContext, "drama") instanceof SwitchAction);
        assertTrue(ContentActionFactory.getInstance().getActionByCategoryId(viewContext, "comedy") instanceof DefaultAction);
    }

    /**
     * The strip's first child is the row of tab views; the child at position is clicked and the
     * screen settled so the tab's columns load.
     */
    private static void selectTopTab(Activity activity, int position) {
        PagerSlidingTabStrip strip = shown(activity, R.id.daohang_tab, PagerSlidingTabStrip.class).get(0);
        ((android.view.ViewGroup) strip.getChildAt(0)).getChildAt(position).performClick();
        settle(activity);
    }

    /**
     * Views with id menu_main, in layout order, are the bottom tabs; position 0 is Home.
     */
    private static void selectBottomTab(Activity activity, int position) {
        shown(activity, R.id.menu_main, View.class).get(position).performClick();
        settle(activity);
    }
}
