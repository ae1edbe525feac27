/*
 * Adds nothing to the support ViewPager: both constructors pass straight through, and the one that
 * takes attributes serves inflation from layout XML.
 */
package com.huawei.odin.plugable.content.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pager of the tab containers' pages.
 */
public class CustomViewPager extends android.support.v4.view.ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
