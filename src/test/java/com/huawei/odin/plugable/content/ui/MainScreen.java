package com.huawei.odin.plugable.content.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrotec.framework.foundation.Framework;
import com.elrotec.plugable.api.content.IServiceContent;
import com.huawei.odin.plugable.content.R;
import com.huawei.odin.plugable.content.ui.view.activity.ContentMainActivity;
import com.huawei.videocloud.framework.widget.PagerSlidingTabStrip;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: the main screen as the host starts it, and what it shows.
 */
public final class MainScreen {
    private MainScreen() {
    }

    public static IServiceContent service() {
        return (IServiceContent) Framework.getInstance().findService("content.IServiceContent");
    }

    /**
     * Has the service start the main screen, launches the activity it started and lets it load.
     */
    public static Activity launch() {
        service().startContentMainActivity();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(ContentMainActivity.class, started).setup().get();
        settle(activity);
        return activity;
    }

    /**
     * Runs the main looper for two seconds, drawing the screen after each step as a device would.
     */
    public static void settle(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            screen.draw(canvas);
        }
    }

    /**
     * The views on screen that have the id, or all views on screen of the class, in layout order.
     */
    public static <T extends View> List<T> shown(Activity activity, int id, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, type, found);
        return found;
    }

    public static List<String> shownTexts(Activity activity, int id) {
        List<String> texts = new ArrayList<>();
        for (TextView view : shown(activity, id, TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /**
     * The names of the tabs of the top-tab strip on screen, scrolled into view or not.
     */
    public static List<String> topTabs(Activity activity) {
        ViewGroup tabs = (ViewGroup) shown(activity, R.id.daohang_tab, PagerSlidingTabStrip.class).get(0).getChildAt(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            names.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        return names;
    }

    /**
     * The texts of the visible views under root that have the id, on screen or scrolled off it.
     */
    public static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (root.getId() == id && root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return texts;
    }

    private static <T extends View> void collect(View view, int id, Class<T> type, List<T> found) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (type.isInstance(view) && (id == View.NO_ID || view.getId() == id)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, type, found);
            }
        }
    }

    /**
     * Drags a finger over most of the view's height: upwards for a pull up, downwards for a pull
     * down.
     */
    public static void drag(View view, boolean up) {
        float top = view.getHeight() * 0.1f;
        float bottom = view.getHeight() * 0.9f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, up ? bottom : top, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, (top + bottom) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, up ? top : bottom, 0));
    }
}
