package com.huawei.odin.plugable.content.ui.custom.view.container.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.huawei.odin.plugable.content.ui.core.bean.data.TabData;
import com.huawei.odin.plugable.content.ui.view.fragment.ContentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment容器：每个TAB一个ContentFragment，标题为TAB名称
 */
public class ContainerCategoryAdapter extends FragmentPagerAdapter {
    /**
     * Counts the adapters made, so that each adapter's pages get their own ids and a new adapter
     * never takes over the fragments of an earlier one.
     */
    private static long adapterCount = 0;

    private final long itemIdBase;

    private List<ContentFragment> listFragments = new ArrayList<>();

    /**
     * 构造方法：the fragments are made at once, so getFragment works before the pager asks for
     * them.
     *
     * @param fragmentManager fragmentManager
     * @param tabDataList     tabs, none of them null
     */
    public ContainerCategoryAdapter(FragmentManager fragmentManager, List<TabData> tabDataList) {
        super(fragmentManager);
        itemIdBase = ++adapterCount << 16;
        for (TabData tabData : tabDataList) {
            ContentFragment fragment = new ContentFragment();
            fragment.setData(tabData);
            listFragments.add(fragment);
        }
    }

    public Fragment getFragment(int position) {
        return listFragments.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return listFragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return itemIdBase + position;
    }

    @Override
    public int getCount() {
        return listFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listFragments.get(position).getData().getName();
    }
}
