/*
 * Carries the Context and optional fragment managers that content views read through
 * ContentViewBase. build sets only the Context; each fragment manager stays null until its setter
 * runs, and both setters return the same object for chaining.
 */
package com.huawei.odin.plugable.content.ui.core.view;

import android.app.FragmentManager;
import android.content.Context;

public class ViewContext {

    private Context context;

    private FragmentManager fragmentManager;

    private android.support.v4.app.FragmentManager supportFragmentManager;

    /**
     * Private, so build is the only way to create one.
     */
    private ViewContext() {
    }

    public static ViewContext build(Context context) {
        ViewContext viewContext = new ViewContext();
        viewContext.context = context;
        return viewContext;
    }

    public Context getContext() {
        return context;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public ViewContext setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public android.support.v4.app.FragmentManager getSupportFragmentManager() {
        return supportFragmentManager;
    }

    public ViewContext setSupportFragmentManager(android.support.v4.app.FragmentManager fragmentManager) {
        this.supportFragmentManager = fragmentManager;
        return this;
    }
}
