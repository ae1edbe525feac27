/*
 * Plays the host through one long run: run drives every step, settle advances the main looper and
 * draws between steps, and print writes a heading and then the lines that walk builds from the
 * visible views. The steps must go in order, because each screen is set up and settled before it
 * is printed or clicked. findById gathers views by id, depth first. texts and collect flatten a
 * whole bar into one line of labels.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrotec.framework.foundation.Framework;
import com.elrotec.plugable.api.content.IServiceContent;
import com.elrotec.plugable.api.content.view.IShortVideoProxy;
import com.elrotec.plugable.api.player.data.PlayerInfo;
import com.huawei.odin.plugable.content.R;
import com.huawei.videocloud.framework.widget.PagerSlidingTabStrip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Does the host app's part: finds the content service by name, has it start the main screen, and
 * prints what the screen shows, then selects each bottom tab and prints again; last it shows the
 * short video view of a category in a screen of its own, as the host does. Robolectric's JUnit
 * runner launches it; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ContentExample {

    /**
     * Every later step reads the result of an earlier one: the started Intent, the built activity,
     * the tabs found in its views and the service looked up first.
     */
    @Test
    public void run() throws ClassNotFoundException {
        // The service is looked up by its registered name rather than by class; the cast fails if
        // the service registered under that name is no IServiceContent.
        IServiceContent service = (IServiceContent) Framework.getInstance().findService("content.IServiceContent");
        service.startContentMainActivity();
        Application application = RuntimeEnvironment.getApplication();
        // Under Robolectric, startContentMainActivity only records the Intent;
        // getNextStartedActivity takes that Intent off the queue, or returns null if nothing was
        // started.
        Intent started = shadowOf(application).getNextStartedActivity();
        // The screen's class comes from the Intent's component name, so it does not have to be
        // imported here.
        Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible, so its views are
        // laid out before settle sizes its bitmap from them.
        Activity activity = Robolectric.buildActivity(screen, started).setup().get();
        settle(activity);
        print("Main screen", activity);

        List<View> bottomTabs = new ArrayList<>();
        // Each bottom tab is a view with id menu_main; they are collected in layout order, and
        // that order decides the order of the prints below.
        findById(activity.getWindow().getDecorView(), R.id.menu_main, bottomTabs);
        for (View tab : bottomTabs) {
            // performClick calls the tab's click listener just as a tap would, and settle then
            // lets the page change finish.
            tab.performClick();
            settle(activity);
            // The heading names the tab by the text of its menu_name child.
            print("After selecting bottom tab " + ((TextView) tab.findViewById(R.id.menu_name)).getText(), activity);
        }

        // A bare Activity with no layout of its own stands in for the host screen that embeds the
        // short video view.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IShortVideoProxy shortVideos = service.getShortVideoView(host, "shorts");
        // The proxy's view is placed in the host before fetchData, so the settle that follows lays
        // out and draws it together with whatever the fetch fills in.
        host.setContentView(shortVideos.getView());
        shortVideos.fetchData();
        settle(host);
        print("Short videos of category shorts, one player cell each", host);
    }

    /**
     * Walks depth first in child order and appends each match; the children of a matching view are
     * not searched, so a match nested inside another match is never added.
     */
    private static void findById(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findById(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Lets the main looper run for two seconds, drawing the screen after each step as a device
     * would, so that scrolls and page changes finish.
     */
    private static void settle(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, so the activity must already be laid
        // out, because createBitmap rejects a width or height of zero.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            // 20 steps of 100 ms give 2 s of looper time; only tasks that fall due within each
            // step are run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Drawing after each step calls the views' computeScroll, and that is how scroller
            // animations such as pager page changes move forward.
            screen.draw(canvas);
        }
    }

    private static void print(String heading, Activity activity) {
        System.out.println("== " + heading);
        List<String> lines = new ArrayList<>();
        walk(activity.getWindow().getDecorView(), lines);
        for (String line : lines) {
            System.out.println(line);
        }
    }

    /**
     * Builds the lines depth first: a view's own line comes before the lines of its children, and
     * a bottom or top tab bar gives one summary line and is not walked further.
     */
    private static void walk(View view, List<String> lines) {
        // A view that is hidden, or that is clipped entirely out of the window (such as a pager
        // page that is not showing), is skipped together with all its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Only a navigation container that has children becomes a bar line; an empty one falls
        // through and is walked like any other group.
        if (view.getId() == R.id.container_navigation && view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            lines.add("Bottom tabs: " + texts(view));
            return;
        }
        if (view instanceof PagerSlidingTabStrip) {
            lines.add("Top tabs: " + texts(view));
            return;
        }
        // The checks run in this order, so a view with a known id or a PlayerInfo tag is labelled
        // by that and is not also printed as a generic TextView.
        if (view.getId() == R.id.title_text) {
            lines.add("Column \"" + ((TextView) view).getText() + "\":");
        } else if (view.getTag() instanceof PlayerInfo) {
            lines.add("Player cell: " + ((TextView) view).getText() + ", watched " + ((PlayerInfo) view.getTag()).getWatchNumber() + " times");
        } else if (view.getId() == R.id.ads_banner_name_browse) {
            lines.add("Banner poster: " + ((TextView) view).getText());
        } else if (view.getId() == R.id.text) {
            lines.add("    " + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.add("Shows: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), lines);
            }
        }
    }

    /**
     * Joins the labels in layout order, so a bar with the labels A and B prints as "A | B".
     */
    private static String texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return String.join(" | ", texts);
    }

    /**
     * Unlike walk, this also collects the text of hidden or off-screen TextViews, and empty ones
     * too.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
