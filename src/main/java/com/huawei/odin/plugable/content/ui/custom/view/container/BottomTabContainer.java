/*
 * Builds a bottom navigation bar with one equal-width item per tab, and a pager with one
 * ContentFragment per tab, both from the tab list of a successful load. Clicking an item switches
 * the pager page and moves the focus style to that item. The pager's listener tells fragments when
 * they are entered and left. Focus styling depends on indexes that line up: mTabList, views and
 * the two icon arrays all use the tab position. The focused tab is tracked by reference in
 * lastFocusedTab.
 */
package com.huawei.odin.plugable.content.ui.custom.view.container;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.odin.plugable.content.R;
import com.huawei.odin.plugable.content.ui.core.bean.data.ContainerData;
import com.huawei.odin.plugable.content.ui.core.bean.data.TabData;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;
import com.huawei.odin.plugable.content.ui.core.view.container.ContainerViewBase;
import com.huawei.odin.plugable.content.ui.custom.view.container.adapter.ContainerPagerAdapter;
import com.huawei.odin.plugable.content.ui.view.fragment.ContentFragment;
import com.huawei.odin.plugable.content.ui.view.widget.CustomViewPager;
import com.huawei.videocloud.framework.utils.ScreenUtils;
import com.elrotec.framework.plugable.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 此Container有以下定制特性：
 * 1. 提供底部Tab的的导航条
 */
public class BottomTabContainer extends ContainerViewBase {
    /** the LOG TAG of this class */
    private static final String TAG = "BottomTabContainer";

    /**
     * Created in onCreateView; it gets its adapter only after all bar items have been built.
     */
    private CustomViewPager viewPager;
    /**
     * Null until a load succeeds; tab clicks are ignored with a warning while it is null.
     */
    private ContainerPagerAdapter pagerAdapter;

    /**
     * Holds the item views in tab order.
     */
    private LinearLayout navigationLayout;
    /**
     * Item view per tab index, reallocated to the tab count on each load; setBackgroundImage reads
     * it by an index taken from mTabList.
     */
    private View[] views;
    /**
     * Tabs in load order; its indexes match views and the icon arrays.
     */
    private List<TabData> mTabList = new ArrayList<>();
    /**
     * Tab count of the last load, used here only to size views.
     */
    private int mTabCount = 0;
    /**
     * Indexed by tab position when the tabs are built; a tab past the fourth shows no icon. It
     * must stay in the same order and length as tabIconFocusIdArry.
     */
    private int[] tabIconIdArry = new int[] {R.mipmap.nav_home_n, R.mipmap.nav_discover_n, R.mipmap.nav_live_n,
            R.mipmap.nav_my_n};
    private int[] tabIconFocusIdArry = new int[] {R.mipmap.nav_home_h, R.mipmap.nav_discover_h, R.mipmap.nav_live_h,
            R.mipmap.nav_my_h};
    /**
     * Tab whose item has the focused look, compared by reference in setFocus; set to the first tab
     * on each load.
     */
    private TabData lastFocusedTab;
    /**
     * Holds the tab that had focus before the last change made by setFocus.
     */
    private TabData saveSelectTab;

    /**
     * @param context ViewContext
     */
    public BottomTabContainer(ViewContext context) {
        super(context);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected View onCreateView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_container_view_bottom_tab, null, false);
        viewPager = (CustomViewPager) rootView.findViewById(R.id.container_content);
        navigationLayout = (LinearLayout) rootView.findViewById(R.id.container_navigation);
        // Starts as an empty placeholder tab, so setFocus sees a non-null previous tab until a
        // load replaces it.
        lastFocusedTab = new TabData();
        return rootView;
    }

    /**
     * Builds both the bar and the pager from the loaded tab list.
     */
    @Override
    protected void onLoadDataSuccess(ContainerData data) {
        List<TabData> tabDataList = data.getTabDataList();

        // A null or empty list leaves the bar and pager untouched, which also keeps the width
        // division below from dividing by zero.
        if (tabDataList != null && !tabDataList.isEmpty()) {

            // Integer division drops the remainder: a 1080-pixel display with 7 tabs gives
            // 154-pixel items, leaving 2 pixels unused.
            int itemWidth = ScreenUtils.getDisplayWidth() / tabDataList.size();
            int itemHeight = ScreenUtils.dip2px(49);

            List<Fragment> fragmentList = new ArrayList<>();
            mTabCount = tabDataList.size();
            // One slot per tab, so each item view can be found again by its index.
            views = new View[mTabCount];

            for (int position = 0; position < tabDataList.size(); position++) {

                final TabData tabData = tabDataList.get(position);
                final ContentFragment contentFragment = new ContentFragment();
                contentFragment.setData(tabData);
                fragmentList.add(contentFragment);
                // Added in the same order as views, so an index in mTabList finds the matching
                // item view.
                mTabList.add(tabData);

                View navigationItemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_container_view_bottom_tab_item, null);

                LinearLayout mainMenu = (LinearLayout) navigationItemView.findViewById(R.id.menu_main);
                ImageView iconMenu = (ImageView) navigationItemView.findViewById(R.id.menu_icon);
                TextView nameMenu = (TextView) navigationItemView.findViewById(R.id.menu_name);

                // Tabs past the icon arrays get no icon set here.
                if (position < tabIconIdArry.length) {
                    iconMenu.setImageResource(tabIconIdArry[position]);
                }
                nameMenu.setText(tabData.getName());

                // 设置布局参数
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
                params.gravity = Gravity.CENTER;

                // 设置Tab整体布局方向垂直、加载布局参数、添加标记、添加点击事件
                mainMenu.setOrientation(LinearLayout.VERTICAL);
                mainMenu.setLayoutParams(params);
                // The tag carries the index to the click handler, which checks it against the
                // adapter's page count.
                mainMenu.setTag(position);
                mainMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Read back from the tag set above; it shadows the loop variable, which is
                        // not final.
                        int position = (int) v.getTag();

                        // adapter判空
                        if (pagerAdapter == null) {
                            Logger.w(TAG, "click tab, pageAdapter is null");

                            // index范围判断
                        } else if (position < 0 || position >= pagerAdapter.getCount()) {
                            Logger.w(TAG, "click tab, invalid tabIndex. " + position);

                            // 1.不会滚动Tab条（ScrollView）；2.跳转到当前Tab；3.设置焦点，重新绘制
                        } else {
                            viewPager.setCurrentItem(position);
                            // Passes the tab captured for this item; setFocus does nothing when it
                            // is already the focused tab.
                            setFocus(tabData);
                        }
                    }
                });

                views[position] = navigationItemView;
                navigationLayout.addView(navigationItemView);

                // 默认设置第一个View的Tab背景色为焦点
                if (position == 0) {
                    // At this point mTabList holds only the first tab, so only that item is
                    // styled; later items keep the layout's text color and the normal icon set
                    // above.
                    lastFocusedTab = tabData;
                    setTabBackgroundImage(lastFocusedTab);
                }
            }
            // Logs the category id and name each fragment was given.
            for (int i = 0; i < fragmentList.size(); i++) {
                Logger.d(TAG, "getCategoryId" + ((ContentFragment) fragmentList.get(i)).getData().getCategoryId()
                        + "name" + ((ContentFragment) fragmentList.get(i)).getData().getName());
            }

            // 主动请求重新布局并刷新导航条
            navigationLayout.requestLayout();
            navigationLayout.invalidate();

            // Built only after every item is added, with fragments in item order, so item index
            // and page index agree.
            pagerAdapter = new ContainerPagerAdapter(getSupportFragmentManager(), fragmentList);
            viewPager.setAdapter(pagerAdapter);
            // Keeps three pages on each side of the current one alive, so with up to seven tabs no
            // fragment is torn down while switching.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                /**
                 * 页面滚动事件
                 */
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                /**
                 * 页面选中事件
                 */
                @Override
                public void onPageSelected(int position) {

                    // A page index is no child index, so the child may be missing.
                    View currentView = viewPager.getChildAt(viewPager.getCurrentItem());
                    if (currentView != null) {
                        currentView.setTag(position);
                    }

                    Logger.i(TAG, "onPageSelected: " + position);

                    ContentFragment selectedFragment = getFragmentByPosition(position);

                    if (selectedFragment != null) {
                        // The new fragment is entered before the old one is left.
                        selectedFragment.onEnterFragment();
                        if (lastSelectedFragment != null) {
                            lastSelectedFragment.onLeaveFragment();
                        }

                        // Remembered so the next selection can leave it.
                        lastSelectedFragment = selectedFragment;
                    }
                }

                /**
                 * 滚动状态改变事件
                 */
                @Override
                public void onPageScrollStateChanged(int state) {

                }

                /**
                 * 上次选中Fragment: the first one, which is entered directly below.
                 */
                private ContentFragment lastSelectedFragment = (ContentFragment) fragmentList.get(0);

                /**
                 * 通过ViewPager索引获取Fragment
                 *
                 * @param position ViewPager索引
                 * @return ContentFragment对象或null
                 */
                private ContentFragment getFragmentByPosition(int position) {

                    // position is valid
                    if (position >= 0 && position < fragmentList.size()) {
                        // Out-of-range positions give null, so no enter or leave calls run for
                        // them.
                        return (ContentFragment) fragmentList.get(position);

                    } else {
                        return null;
                    }

                }
            });
            // Page 0 is already current after the adapter is first set, so no selection event
            // fires; the first fragment is therefore entered directly on the next line.
            viewPager.setCurrentItem(0);
            ((ContentFragment) fragmentList.get(0)).onEnterFragment();
        }
    }

    /**
     * A failed load leaves the bar and pager as they were.
     */
    @Override
    protected void onLoadDataFailed(int errorCode, String errorMsg) {

    }

    public void setFocus(TabData tab) {

        Logger.d(TAG, "onClick===tab" + tab);

        // 点击Tab不一样时才做处理
        // 默认第一个Tab背景色设置了焦点，若此时再次点击第一个Tab，则不做任何处理
        if (lastFocusedTab == null || tab == null || tab != lastFocusedTab) {

            // Restyles every item: only the tab equal by reference to the argument gets the
            // focused look.
            for (TabData tabData : mTabList) {
                // 判断Tab是否被点击
                boolean isClickedButton = (tabData == tab);
                // The index of each tab in mTabList selects its item view in views.
                setBackgroundImage(mTabList.indexOf(tabData), isClickedButton, mTabList.indexOf(tab));
            }

            // Example: with tabs A and B and A focused, a click on B restyles both items, then
            // saveSelectTab becomes A and lastFocusedTab becomes B; a second click on B does
            // nothing.
            saveSelectTab = lastFocusedTab;
            lastFocusedTab = tab;

            Logger.d(TAG, "onClick===QUAN==" + lastFocusedTab.getName() + "ta==b" + tab.getName());
        }
    }

    /**
     * 设置Tab的焦点：文字颜色、图片
     */
    private void setBackgroundImage(int index, boolean isFocusedTab, int focuseNum) {
        // index must be a valid position in views; only the first four tabs have icons.
        View layout = views[index];
        TextView textName = (TextView) layout.findViewById(R.id.menu_name);
        ImageView iv = (ImageView) layout.findViewById(R.id.menu_icon);
        // Icons exist only for the first four indexes; a fifth tab changes just its text color.
        boolean hasIcon = index < tabIconIdArry.length;

        if (isFocusedTab) {

            // 设置图片、文字颜色
            if (hasIcon) {
                iv.setImageResource(tabIconFocusIdArry[index]);
            }
            // Focused text uses color c1, the same color the top tabs use for selected text.
            textName.setTextColor(getContext().getResources().getColor(R.color.c1));
        } else {

            // 设置图片、文字颜色
            if (hasIcon) {
                iv.setImageResource(tabIconIdArry[index]);
            }
            // Unfocused text uses c2.
            textName.setTextColor(getContext().getResources().getColor(R.color.c2));
        }
    }

    /**
     * 设置Tab的焦点：文字颜色、图片
     */
    public void setTabBackgroundImage(TabData tab) {

        // 目标Tab非Null
        if (tab != null) {

            // 遍历Tab列表，设置Tab的焦点
            for (TabData tabData : mTabList) {

                // 判断Tab是否被点击
                boolean isClickedButton = (tabData == tab);
                // Same styling pass as setFocus, but lastFocusedTab is not updated here, so the
                // caller sets it first.
                setBackgroundImage(mTabList.indexOf(tabData), isClickedButton, mTabList.indexOf(tab));

            }
        }
    }

}
