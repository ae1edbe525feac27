/*
 * Feeds the looping poster pager. getCount reports a fixed 100000 pages whenever there is at least
 * one url, and getUrl and getName fold each page position onto the data with position % size.
 * instantiateItem tags each page view with its position, so findViewWithTag can find it again to
 * skip rebuilding an attached page and to serve getPage and getShadowView. Page size comes from
 * setPosterLayout when that has been given, otherwise from the display width. On
 * notifyDataSetChanged, getItemPosition drops every page more than one step from the current item,
 * so those pages are rebuilt with the new data.
 */
package com.huawei.odin.plugable.content.ui.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.odin.plugable.content.R;
import com.huawei.videocloud.framework.component.imageloader.ImageLoader;
import com.huawei.videocloud.util.StaticClass;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("UseSparseArrays")
public class PosterAdapter extends PagerAdapter {
    private List<View> cacheViews;
    private ViewPager viewPager;
    private Context context;
    /**
     * Keys are expected to run 0 to n-1, because lookups use position % size() as the key; a gap
     * in the keys yields null.
     */
    private SparseArray<String> urlMap = new SparseArray<String>();
    private SparseArray<String> nameMap = new SparseArray<String>();
    /**
     * -1 means unset; until setPosterLayout gives positive values, instantiateItem sizes the image
     * from the display instead.
     */
    private int posterWidth = -1;
    private int posterHeight = -1;

    public PosterAdapter(Context context, ViewPager viewPager) {
        this.context = context;
        this.viewPager = viewPager;
        init();
    }

    private void init() {
        cacheViews = new ArrayList<View>();
    }

    public void setData(SparseArray<String> urlMap, SparseArray<String> nameMap) {
        this.urlMap = urlMap;
        this.nameMap = nameMap;
        notifyDataSetChanged();
    }

    public String getUrl(final int position) {
        if (urlMap != null && urlMap.size() > 0) {
            // Example: with 3 urls, position 300001 reads key 300001 % 3 = 1.
            return urlMap.get(position % urlMap.size());
        }
        return null;
    }

    public String getName(int position) {
        if (nameMap != null && nameMap.size() > 0) {
            return nameMap.get(position % nameMap.size());
        }
        return null;
    }

    public View getPage() {
        int position = viewPager.getCurrentItem();
        // Finds the page by the Integer tag that instantiateItem set; returns null when the
        // current page is not built yet.
        View view = viewPager.findViewWithTag(position);
        if (view == null) {
            return null;
        }
        return view.findViewById(R.id.image);
    }

    public View getShadowView() {
        int position = viewPager.getCurrentItem();
        View view = viewPager.findViewWithTag(position);
        if (view == null) {
            return null;
        }
        return view.findViewById(R.id.poster_text_layout);
    }

    public String getCurrentBitmapUrl() {
        if (urlMap == null || urlMap.size() == 0) {
            return null;
        }
        int position = viewPager.getCurrentItem();
        return getUrl(position);
    }

    private View getView() {
        // Inflated against the pager for its layout params but not attached; instantiateItem adds
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_recommeng_poster_view_item, viewPager, false);
        if (posterWidth > 0 && posterHeight > 0) {
            View posterView = view.findViewById(R.id.image);
            posterView.getLayoutParams().width = posterWidth;
            posterView.getLayoutParams().height = posterHeight;
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        ((ViewPager) container).removeView(view);
    }

    @Override
    public int getCount() {
        if (urlMap != null && urlMap.size() > 0) {
            // A fixed large count keeps the pager far from either end; AdsBanner starts it at size
            // * 100.
            return 100000;
        }
        return 0;
    }

    @Override
    public int getItemPosition(Object object) {
        int position = viewPager.getCurrentItem();
        // Each page built here carries an Integer tag from instantiateItem, which this cast relies
        // on. Example: with current item 10, pages tagged 9, 10 and 11 are kept.
        int tag = (Integer) ((View) object).getTag();
        if (tag < position + 2 && tag > position - 2) {
            return super.getItemPosition(object);
        } else {
            return PagerAdapter.POSITION_NONE;
        }
    }

    private View getCacheView() {
        View view = null;
        // Returns null when cacheViews is empty, and instantiateItem then inflates a fresh view.
        if (cacheViews.size() > 0) {
            view = cacheViews.remove(0);
        }
        return view;
    }

    class MyThread extends Thread {
        @Override
        public void run() {
            cacheViews.add(getView());
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page already attached with this tag is returned as it is, without reloading its image
        // or text.
        View view = container.findViewWithTag(position);
        if (view == null) {
            view = getCacheView();
            if (view == null) {
                view = getView();
            }
            container.addView(view);
            // The tag set here is what getItemPosition, getPage and the lookup above rely on.
            view.setTag(position);

            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            TextView textView = (TextView) view.findViewById(R.id.ads_banner_name_browse);
            // Display-based params apply only when setPosterLayout gave no size for getView.
            if (posterWidth <= 0 || posterHeight <= 0) {
                int backgroudWidth = StaticClass.getDisplayMetricsWidth();
                int backgroudHeight = StaticClass.getAdbannerHeight(backgroudWidth, 2);
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(backgroudWidth, backgroudHeight);
                imageView.setLayoutParams(relativeParams);
            }

            ImageLoader.getImageLoader().loadImage(imageView, getUrl(position), R.mipmap.common_750x424_img);
            textView.setText(getName(position));
        }

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setPosterLayout(int width, int height) {
        // Takes effect only for pages built afterwards; pages already built keep their size.
        posterWidth = width;
        posterHeight = height;
    }
}
