package com.huawei.odin.plugable.content.ui.view.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.widget.Scroller;

import com.elrotec.framework.plugable.Logger;

import java.lang.reflect.Field;

/**
 * The support ViewPager, with its scroller replaceable and an adapter settable together with the
 * page to show.
 */
public class ViewPager extends android.support.v4.view.ViewPager {
    private static final String TAG = "ViewPager";

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the scroller that animates page changes, so its durations apply.
     */
    public void setmScroller(Scroller scroller) {
        try {
            Field field = android.support.v4.view.ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (ReflectiveOperationException e) {
            Logger.w(TAG, "set scroller failed.", e);
        }
    }

    /**
     * Sets the adapter and shows the given page at once.
     */
    public void setAdapter(PagerAdapter adapter, int currentItem) {
        setAdapter(adapter);
        setCurrentItem(currentItem, false);
    }
}
