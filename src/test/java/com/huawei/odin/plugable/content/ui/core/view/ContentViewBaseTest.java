/*
 * Checks that a content view made by ContentViewFactory for layout "3001" can be garbage-collected
 * once the test drops it, which means neither the factory nor the activity keeps it reachable.
 */
package com.huawei.odin.plugable.content.ui.core.view;

import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;

/**
 * Content views as the factory makes them.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentViewBaseTest {
    @Test
    public void aDiscardedViewIsCollected() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WeakReference<ContentViewBase> view = new WeakReference<>(
                ContentViewFactory.getInstance().getContentViewByLayout("3001", ViewContext.build(activity)));
        // One System.gc() does not guarantee collection, so up to 50 rounds with 20 ms pauses
        // (about one second) run before the check.
        for (int i = 0; i < 50 && view.get() != null; i++) {
            System.gc();
            System.runFinalization();
            Thread.sleep(20);
        }
        assertNull(view.get());
    }
}
