/*
 * Supplies a fixed list of fragments to a pager as its pages, with optional page titles.
 * Construction first removes every fragment the given FragmentManager already holds, in one
 * transaction committed at once, and then copies the caller's list into the adapter's own list.
 * The titled constructor runs that step first and then copies the titles. getItem and getCount
 * read the copied list, release empties it, and titles are looked up by position with an empty
 * string as the fallback.
 */
package com.huawei.odin.plugable.content.ui.custom.view.container.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment容器
 */
public class ContainerPagerAdapter extends FragmentPagerAdapter {
    /**
     * The adapter's own copy of the pages; getItem indexes straight into it.
     */
    private List<Fragment> listFragments = new ArrayList<>();
    /**
     * May be shorter than the page list or empty; getPageTitle then returns an empty string for
     * the missing positions.
     */
    private List<String> titleNameList = new ArrayList<>();

    /**
     * 构造方法
     *
     * @param fragmentManager fragmentManager
     * @param listFragments   listFragments
     */
    public ContainerPagerAdapter(FragmentManager fragmentManager, List<Fragment> listFragments) {
        super(fragmentManager);
        initFragments(fragmentManager, listFragments);
    }

    /**
     * 构造方法，带fragment的名称
     *
     * @param fragmentManager      fragmentManager
     * @param listFragments        listFragments
     * @param contentNavigationBar navigation bar
     */
    public ContainerPagerAdapter(FragmentManager fragmentManager, List<Fragment> listFragments, List<String> contentNavigationBar) {
        this(fragmentManager, listFragments);
        this.titleNameList.clear();
        // A null title list leaves titles empty, so every page title becomes an empty string.
        if (contentNavigationBar != null) {
            this.titleNameList.addAll(contentNavigationBar);
        }
    }

    /**
     * 初始化Fragment
     *
     * @param fragmentManager fragmentManager
     * @param listFragments   listFragments
     */
    private void initFragments(FragmentManager fragmentManager, List<Fragment> listFragments) {
        //清理所有的缓存Fragment
        if (fragmentManager.getFragments() != null && fragmentManager.getFragments().size() > 0) {
            List<Fragment> list = new ArrayList<>();
            list.addAll(fragmentManager.getFragments());
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : list) {
                // Null entries from getFragments are skipped rather than passed to remove.
                if (f != null) {
                    ft.remove(f);
                }
            }
            // commitNow() runs the removals before this constructor returns, so the pager cannot
            // find an old page by its tag.
            ft.commitNow();
        }
        this.listFragments.clear();
        // The pages are copied, so later changes to the caller's list do not reach the pager; a
        // null list makes addAll throw NullPointerException.
        this.listFragments.addAll(listFragments);
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException, so getCount must match the
        // list the pager was last told about.
        return listFragments.get(position);
    }

    @Override
    public int getCount() {
        return listFragments != null ? listFragments.size() : 0;
    }

    /**
     * 释放资源
     */
    public void release() {
        // After this, getCount returns 0 and getItem throws for every position.
        listFragments.clear();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String name = "";
        // Example: with titles ["A", null], position 0 gives "A", while position 1 (null entry)
        // and position 2 (out of range) both give "".
        if (position >= 0 && position < titleNameList.size()) {
            name = titleNameList.get(position);
            if (name == null) {
                name = "";
            }
        }
        return name;

    }
}
