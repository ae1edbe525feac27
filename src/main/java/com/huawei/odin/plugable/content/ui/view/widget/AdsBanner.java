/*
 * A looping poster banner that wraps a PosterView pager fed by a PosterAdapter. The adapter
 * reports far more pages than there are posters. size holds the real poster count, and each pager
 * position is reduced with curPosition % size before it reaches the PointAdapter dots or the
 * CallBack; the zero checks keep that modulo from dividing by zero. setPosterSize starts the pager
 * at size * 100, which maps to poster 0 with room to page back, and starts auto-scroll only when
 * there is more than one poster. updateImageUrl swaps the data in the adapter.
 */
package com.huawei.odin.plugable.content.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.huawei.odin.plugable.content.R;

public class AdsBanner extends FrameLayout {
    private PosterAdapter mGalleryAdapter;
    private PosterView mGalleryView;
    private PointAdapter mPointAdapter;
    private CallBack callBack;
    /**
     * The real poster count. It is 0 until setPosterSize runs, and while it is 0, clicks,
     * selection and auto-scroll are all disabled.
     */
    private int size = 0;
    /**
     * True until the first updateImageUrl, which jumps to size * 100; later calls rebind the
     * adapter instead.
     */
    private boolean isFirst = true;
    private Context mContext;

    public AdsBanner(Context context) {
        this(context, null);
    }

    public AdsBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdsBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.ads_banner_browse, this, true);
        initGalleryView();
    }

    public interface CallBack {
        public void onItemClick(int i);

        public void onItemSelected(int i);
    }

    /**
     * Stores the adapter whose dots follow the selected poster.
     */
    public void setPointAdapter(PointAdapter pointAdapter) {
        this.mPointAdapter = pointAdapter;
    }

    private void initGalleryView() {
        mGalleryView = (PosterView) findViewById(R.id.poster_gallery);
        mGalleryView.setFocusable(true);
        mGalleryView.setOnItemClickListener(new PosterView.OnItemListener() {
            public void onNextItemClickListener(PosterView parent, int position) {
                parent.next();
            }

            public void onLastItemClickListener(PosterView parent, int position) {
                parent.last();
            }

            public void onCurrentItemClickListener(PosterView parent, int curPosition) {
                if (null != callBack && size != 0) {
                    // Example: with 5 posters, pager position 503 reports poster 3.
                    callBack.onItemClick(curPosition % size);
                }
            }

            public void onItemSelected(PosterView parent, int curPosition) {
                // Guards the modulo below against a zero poster count.
                if (size == 0) {
                    return;
                }
                if (mPointAdapter != null) {
                    mPointAdapter.setFocus(curPosition % size);
                }
                if (null != callBack) {
                    callBack.onItemSelected(curPosition % size);
                }
            }
        });
        mGalleryView.setAdapter(getGalleryAdapter());
    }

    public PosterAdapter getPosterAdatper() {
        return mGalleryAdapter;
    }

    public PosterView getPosterView() {
        return mGalleryView;
    }

    public boolean isAutoScroll() {
        return mGalleryView.isAutoScroll();
    }

    public void startAutoScroll() {
        if (size > 1) {
            mGalleryView.startAutoScroll();
        }
    }

    public void stopAutoScroll() {
        mGalleryView.stopAutoScroll();
    }

    public void setPosterSize(int size, CallBack callBack) {
        // Only a changed count resets the position; the callback is replaced on every call.
        // Example: a count of 4 sets item 400, and 400 % 4 = 0 is the first poster.
        if (this.size != size) {
            this.size = size;
            mGalleryView.setCurrentItem(size * 100);
            startAutoScroll();
        }
        this.callBack = callBack;
    }

    public void setPosterLayout(int width, int height) {
        // The banner must already have layout params here, as it does once it is inflated into or
        // added to a parent.
        getLayoutParams().width = width;
        getLayoutParams().height = height;
        mGalleryAdapter.setPosterLayout(width, height);
        requestLayout();
        invalidate();
    }

    public void updateImageUrl(SparseArray<String> urlMap, SparseArray<String> titleMap) {
        mGalleryAdapter.setData(urlMap, titleMap);
        if (isFirst) {
            // Uses size as it stands; if setPosterSize has not run yet, this is position 0.
            mGalleryView.setCurrentItem(size * 100);
            isFirst = false;
        } else {
            // Later calls hand PosterView its own adapter together with its current item, rather
            // than resetting to size * 100.
            mGalleryView.setAdapter(mGalleryView.getAdapter(), mGalleryView.getCurrentItem());
        }
    }

    /**
     * Creates the adapter once, bound to mGalleryView, so the pager must already have been found
     * by initGalleryView.
     */
    private PosterAdapter getGalleryAdapter() {
        if (null == mGalleryAdapter) {
            mGalleryAdapter = new PosterAdapter(mContext, mGalleryView);
        }
        return mGalleryAdapter;
    }
}
