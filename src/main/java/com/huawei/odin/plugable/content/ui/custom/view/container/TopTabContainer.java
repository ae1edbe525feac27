/*
 * Shows a top bar with VIP, history, download, search and user entries, placed above a tab strip
 * and a pager of content fragments. onCreateView sets up the bar and the strip and decides which
 * entries are visible. Each successful load spaces the strip's tabs from the measured width of all
 * tab names, binds a new adapter and replaces the pager's page listener. That listener tells
 * fragments when they are entered and left. The last tab clicked in the strip is kept and becomes
 * the start page of the next load.
 */
package com.huawei.odin.plugable.content.ui.custom.view.container;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.odin.plugable.content.R;
import com.huawei.odin.plugable.content.ui.core.bean.data.ContainerData;
import com.huawei.odin.plugable.content.ui.core.bean.data.TabData;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;
import com.huawei.odin.plugable.content.ui.core.view.container.ContainerViewBase;
import com.huawei.odin.plugable.content.ui.custom.view.container.adapter.ContainerCategoryAdapter;
import com.huawei.odin.plugable.content.ui.view.fragment.ContentFragment;
import com.huawei.odin.plugable.content.ui.view.widget.CustomViewPager;
import com.huawei.odin.plugable.content.ui.view.widget.RecommendTopBar;
import com.huawei.videocloud.framework.temp.ConfigCenterWrapper;
import com.huawei.videocloud.framework.widget.PagerSlidingTabStrip;
import com.huawei.videocloud.logic.impl.login.LoginTool;
import com.huawei.videocloud.logic.impl.subscribe.SubscribeTool;
import com.huawei.videocloud.ui.content.secondary.download.DownloadActivity;
import com.huawei.videocloud.ui.content.secondary.search.SearchActivityNow;
import com.huawei.videocloud.ui.mine.history.MyHistoryActivity;
import com.huawei.videocloud.util.DensityUtil;
import com.huawei.videocloud.util.StaticClass;
import com.elrotec.framework.foundation.Framework;
import com.elrotec.framework.plugable.Logger;
import com.elrotec.plugable.api.subscribe.IServiceSubscribe;

import java.util.List;

/**
 * 此Container有以下定制特性：
 * 1. 提供带图片的顶部TAB导航栏
 */
public class TopTabContainer extends ContainerViewBase {

    private static final String TAG = "TopTabContainer";

    private CustomViewPager viewPager;
    /**
     * Replaced on each successful load; getFragmentByPosition and the page listeners read the
     * current one.
     */
    private ContainerCategoryAdapter pagerAdapter;

    private LinearLayout navigationLayout;

    private RecommendTopBar recommendTopBar;
    /**
     * Hidden when a load brings a single tab, shown otherwise.
     */
    private RelativeLayout browseTabLayout;

    //导航条
    private PagerSlidingTabStrip tabStrip;

    //导航条长度
    private float tabStripWidth = 0;
    //导航条文字
    private String tabStrpString = "";
    //当前选中的页
    private int currentPageIndex = 0;

    /**
     * Kept so the listener added by one load can be removed by the next.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Looked up inside the top bar; showVip sets its visibility and showDown that of ivDownload.
     */
    private ImageView ivVip;
    private ImageView ivDownload;

    /**
     * @param context ViewContext
     */
    public TopTabContainer(ViewContext context) {
        super(context);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected View onCreateView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_container_view_top_tab, null, false);
        viewPager = (CustomViewPager) rootView.findViewById(R.id.container_content);
        navigationLayout = (LinearLayout) rootView.findViewById(R.id.container_navigation);
        recommendTopBar = (RecommendTopBar) rootView.findViewById(R.id.recomend_tab);
        ivVip = (ImageView) recommendTopBar.findViewById(R.id.iv_vip);
        ivDownload = (ImageView) recommendTopBar.findViewById(R.id.iv_download);
        // ivVip and ivDownload must be looked up first, because these calls change their visibility.
        showVip();
        showDown();
        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.daohang_tab);

        // Normal and selected text share size 15, so selection changes only the color, from c2 to
        // c1, with a c1 indicator of height 5 over a c3 underline.
        tabStrip.setTextSize(15);
        tabStrip.setSelectedTextSize(15);
        tabStrip.setDividerPadding(0);
        tabStrip.setIndicatorHeight(5);
        tabStrip.setDividerColor(android.R.color.transparent);
        tabStrip.setTextColorResource(R.color.c2);
        tabStrip.setSelectedTextColorResource(R.color.c1);
        tabStrip.setIndicatorColorResource(R.color.c1);
        tabStrip.setUnderlineColorResource(R.color.c3);
        tabStrip.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);

        browseTabLayout = (RelativeLayout) rootView.findViewById(R.id.browse_tab_layout);

        // 自定义顶部栏提供事件回调
        recommendTopBar.setOnTopBarItemSelectedListener(new RecommendTopBar.OnTopBarItemSelectedListener() {

            @Override
            public void onLogoSelected() {
                tabStrip.setSelectedPosition(0);
            }

            @Override
            public void onVipSelected() {
                // Opens the VIP page through SubscribeTool with the tag shown, without a login
                // check.
                SubscribeTool.getInstance().startVIPActivity("other");
            }

            @Override
            public void onHistorySelected() {
                //判断是否登录
                if (LoginTool.getInstance().checkLogin()) {
                    // Only logged-in users reach history; others get the login page.
                    Intent intent = new Intent(getContext(), MyHistoryActivity.class);
                    getContext().startActivity(intent);
                } else {
                    gotoLoginActivity();
                }
            }

            @Override
            public void onDownloadSelected() {
                //判断是否登录
                if (LoginTool.getInstance().checkLogin()) {
                    Intent intent = new Intent(getContext(), DownloadActivity.class);
                    getContext().startActivity(intent);
                } else {
                    gotoLoginActivity();
                }
            }

            @Override
            public void onSearchSelected() {
                // Search opens without any login check.
                Intent intent = new Intent(getContext(), SearchActivityNow.class);
                getContext().startActivity(intent);
            }

            /**
             * 用户框点击事件
             */
            @Override
            public void onUserhSelected() {
                // Either branch opens the login page; they differ only in the log line.
                if (!LoginTool.getInstance().checkLogin()) {
                    Logger.d(TAG, "click event, do login.");
                    gotoLoginActivity();
                } else {
                    Logger.d(TAG, "click event, go to VIP.");
                    gotoLoginActivity();
                }
            }
        });

        return rootView;
    }

    @Override
    protected void onLoadDataSuccess(ContainerData data) {

        List<TabData> tabDataList = data.getTabDataList();
        // A null or empty list changes nothing, so the strip and pager keep any earlier state.
        if (tabDataList != null && !tabDataList.isEmpty()) {

            Logger.i(TAG, "onLoadDataSuccess, receive tab data size is " + tabDataList.size());

            //获取导航条全部文字串
            tabStrpString = "";
            // Names are joined with no separator and null tabs are skipped, so the measured width
            // covers only the name text.
            for (int i = 0; i < tabDataList.size(); i++) {
                TabData tabData = tabDataList.get(i);
                if (tabData != null) {
                    tabStrpString += tabData.getName();
                }

            }

            //计算出导航条文字总长
            tabStripWidth = StaticClass.getCharacterWidth(tabStrpString, DensityUtil.dip2px(getContext(), 15));
            //计算出整个导航条的总长度，减去当前界面的空余部分
            int pinmuWidth = StaticClass.getDisplayMetricsWidth() - 48;

            // 导航条文字为两个或三个时，将间距均分

            //分配一个item的左右边距，平分分两份
            float distance = (pinmuWidth - tabStripWidth) / ((tabDataList.size() + 1) * 2);
            // The spare width is split into (n + 1) * 2 pieces in float arithmetic: at 1080 pixels
            // pinmuWidth is 1032, and for 3 tabs whose names measure 300 pixels, distance is (1032
            // - 300) / 8 = 91.5.
            Logger.d(TAG, "tabStrpString" + tabStrpString + "pinmuWidth=" + pinmuWidth + "tabStripWidth=" + tabStripWidth + "getCount=" + tabDataList.size() + "distance=" + distance);
            // With one tab the browse area is hidden and the strip's padding is left as it was.
            if (tabDataList.size() == 1) {
                //浏览页面隐藏
                browseTabLayout.setVisibility(View.GONE);
            } else if ((tabDataList.size() == 2) || (tabDataList.size() == 3)) {
                //展示浏览页面
                browseTabLayout.setVisibility(View.VISIBLE);

                //如果间隔太紧小于级别，则使用默认标准 item标准间隔
                if (distance < 28) {
                    // Gaps under 28 fall back to the fixed spacing used for more than three tabs.
                    tabStrip.setTabpaddingLeftRight(12);
                    tabStrip.setPadding(12, 0, 0, 0);
                }
                //如果大于标准则均分为2-3部分值均分
                else {
                    // Casting truncates: 91.5 gives 91 on each side of every tab, a left strip
                    // padding of 115 and a right one of 103.
                    tabStrip.setTabpaddingLeftRight((int) distance);
                    tabStrip.setPadding((int) distance + 24, 0, (int) distance + 12, 0);

                }
            } else {
                // Four or more tabs always use the fixed spacing of 12.
                browseTabLayout.setVisibility(View.VISIBLE);
                tabStrip.setTabpaddingLeftRight(12);
                tabStrip.setPadding(12, 0, 0, 0);
            }

            // A new adapter on each load, built over the same list the names were measured from.
            pagerAdapter = new ContainerCategoryAdapter(getSupportFragmentManager(), tabDataList);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(3);
            // Starts at the last clicked tab.
            viewPager.setCurrentItem(currentPageIndex);
            tabStrip.setViewPager(viewPager);

            tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Enters the fragment at the selected position; leaving is handled by the
                    // pager's own listener below.
                    ContentFragment contentFragment = (ContentFragment) pagerAdapter.getFragment(position);
                    contentFragment.onEnterFragment();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            tabStrip.setOnTabClickListener(new PagerSlidingTabStrip.OnTabClickListener() {
                @Override
                public void onTabClick(View v, int position) {
                    // The only place currentPageIndex changes; swipes don't update it, so a later
                    // load starts on the last tab clicked here.
                    currentPageIndex = position;
                    viewPager.setCurrentItem(currentPageIndex);
                    Logger.d(TAG, "currentPageIndex=======" + currentPageIndex);
                }
            });

            viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // The listener of an earlier load is replaced, not kept beside the new one.
            if (pageChangeListener != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            // New listener per load; its lastSelectedFragment starts null, so the first selection
            // after a load only enters.
            pageChangeListener = new ViewPager.OnPageChangeListener() {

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

                    Logger.i(TAG, "onPageSelected: " + position);

                    // A page index is no child index, so the child may be missing.
                    View currentView = viewPager.getChildAt(viewPager.getCurrentItem());
                    if (currentView != null) {
                        currentView.setTag(position);
                    }

                    ContentFragment selectedFragment = getFragmentByPosition(position);

                    if (selectedFragment != null) {

                        // Enter the new fragment first, then leave the previous one.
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
                 * 上次选中Fragment
                 */
                private ContentFragment lastSelectedFragment;

            };
            // Added only after the start page was set above, so that first selection is not seen
            // by this listener.
            viewPager.addOnPageChangeListener(pageChangeListener);

            // Sets the start page again now that the listener is attached; if the page is already
            // current, no event fires.
            viewPager.setCurrentItem(currentPageIndex);

            // 发起页面更新，调用起始fragment的onEnterFragment()方法
            // The pager keeps the start page within the tabs of this load.
            ContentFragment fragment = getFragmentByPosition(viewPager.getCurrentItem());
            // If the start page was already current, no page selection is reported. Its fragment
            // is therefore entered here directly.
            fragment.onEnterFragment();

        }
    }

    /**
     * 通过ViewPager索引获取Fragment
     *
     * @param position ViewPager索引
     * @return ContentFragment对象或null
     */
    private ContentFragment getFragmentByPosition(int position) {
        // Looks up the fragment in the adapter of the latest load.
        return (ContentFragment) pagerAdapter.getFragment(position);
    }

    @Override
    protected void onLoadDataFailed(int errorCode, String errorMsg) {

    }

    /**
     * 跳转到登录页
     */
    private void gotoLoginActivity() {
        // Every login prompt in this container goes through here with the same fixed arguments.
        LoginTool.getInstance().startLoginActivity("home", "", "");
    }

    private void showVip() {
        // Finds the subscribe service by its registered name and asks it whether the user is a
        // VIP.
        IServiceSubscribe serviceSubscribe = (IServiceSubscribe) Framework.getInstance().findService("subscribe.IServiceSubscribe");

        boolean isVipUser = serviceSubscribe.isVip();
        Logger.d(TAG, "VipUtil.getInstance().isVipUser()" + isVipUser);
        // VIP users don't see the VIP entry; everyone else does. It is checked only when the view
        // is created.
        if (isVipUser) {
            //VIP用户隐藏VIP入口
            ivVip.setVisibility(View.GONE);
        } else {
            //普通用户显示VIP入口
            ivVip.setVisibility(View.VISIBLE);

        }
    }

    //显示下载
    private void showDown() {

        // Only the exact string "0" hides the download entry; a missing (null) value or any other
        // string shows it.
        String supportDownload = (String) ConfigCenterWrapper.getInstance().get("top_cfg_support_download");
        Logger.d(TAG, "supportDownload" + supportDownload);
        if ("0".equals(supportDownload)) {
            //不支持下载时隐藏下载入口
            ivDownload.setVisibility(View.GONE);
        } else {
            //显示下载入口
            ivDownload.setVisibility(View.VISIBLE);
        }
    }

}
