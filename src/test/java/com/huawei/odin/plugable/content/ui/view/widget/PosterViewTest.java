/*
 * Counts live threads whose names start with "Timer-", which is how java.util.Timer names its
 * threads by default. The test uses that count to check that PosterView's auto-scroll runs a timer
 * while attached to a window, stops it on removal and starts one again when re-added.
 */
package com.huawei.odin.plugable.content.ui.view.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The banner's poster pager and its auto-scroll timer.
 */
@RunWith(RobolectricTestRunner.class)
public class PosterViewTest {
    /**
     * Polls up to 50 times, 20 ms apart, until the count matches, then returns the last count so a
     * failed assert shows the real number; starting at -1 makes sure at least one count is taken.
     */
    private static int timers(int expected) throws InterruptedException {
        int count = -1;
        for (int i = 0; i < 50 && count != expected; i++) {
            Thread.sleep(20);
            count = 0;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.isAlive() && thread.getName().startsWith("Timer-")) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void autoScrollStopsWhileThePosterIsOffItsWindow() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        PosterView poster = new PosterView(activity);
        root.addView(poster);
        poster.startAutoScroll();
        // Exactly one timer runs after startAutoScroll.
        assertEquals(1, timers(1));

        root.removeView(poster);
        // Removing the view from its parent detaches it from the window, and the timer thread
        // ends.
        assertEquals(0, timers(0));
        root.addView(poster);
        assertEquals(1, timers(1));
    }
}
