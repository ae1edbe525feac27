/*
 * Shows a row of page-indicator dots in a GridView backed by a PointAdapter. The row stays hidden
 * until setPosterSize receives a new count. That call rebuilds the dots, sizes the grid to fit
 * them exactly and focuses the first dot. Drag moves on the grid are swallowed so it does not
 * scroll. The phone and tablet constants hold equal values, and only the tablet pair is applied.
 */
package com.huawei.odin.plugable.content.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.huawei.odin.plugable.content.R;

public class AdsBannerPoint extends FrameLayout {
    private static final int POINT_WIDTH_FOR_PHONE = 12;
    private static final int POINT_WIDTH_FOR_TABLET = 12;
    private static final int POINT_SPACING_FOR_PHONE = 0;
    private static final int POINT_SPACING_FOR_TABLET = 0;
    private Context mContext;
    private PointAdapter mPointAdapter;
    private GridView mPointGridView;
    private LinearLayout mPointLayout;
    private int pointWidth;
    private int pointSpacing;
    /**
     * The last count given to setPosterSize; it starts at 0, the count the adapter is first
     * created with.
     */
    private int size = 0;

    public AdsBannerPoint(Context context) {
        this(context, null, 0);
    }

    public AdsBannerPoint(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdsBannerPoint(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.ads_banner_point_layout, this, true);
        mPointLayout = (LinearLayout) findViewById(R.id.point_recommend_layout);
        mPointLayout.setVisibility(View.GONE);
        mPointGridView = (GridView) findViewById(R.id.point_recommend_gridview);
        mPointGridView.setOnTouchListener(new MyOnTouchListener());
        initPointWidthAndSpace();
        // getPointAdapter creates the adapter here with size 0, so mPointAdapter is non-null by
        // the time setPosterSize uses it directly.
        mPointGridView.setAdapter(getPointAdapter());
        mPointGridView.setColumnWidth(pointWidth);
        mPointGridView.setHorizontalSpacing(pointSpacing);
        mPointGridView.setStretchMode(GridView.NO_STRETCH);
    }

    public interface CallBack {
        void onItemClick(int param);

        void onItemSelected(int param);
    }

    private static class MyOnTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {
            // Returning true for ACTION_MOVE consumes drags, while down and up events still reach
            // the grid.
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                return true;
            }
            return false;
        }
    }

    public PointAdapter getPointAdapter() {
        if (null == mPointAdapter) {
            mPointAdapter = new PointAdapter(mContext, size);
        }
        return mPointAdapter;
    }

    private void initPointWidthAndSpace() {

        pointWidth = POINT_WIDTH_FOR_TABLET;
        pointSpacing = POINT_SPACING_FOR_TABLET;
    }

    public void setPosterSize(int size) {
        // Repeating the same count does nothing and keeps the current focus.
        if (this.size != size) {
            this.size = size;
            mPointAdapter.setNum(size);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPointGridView.getLayoutParams();
            // Example: 5 dots of width 12 with spacing 0 give a grid 60 wide and 24 high.
            layoutParams.width = pointWidth * size + pointSpacing * (size - 1);
            layoutParams.height = pointWidth * 2;
            mPointGridView.setLayoutParams(layoutParams);
            mPointGridView.setNumColumns(size);
            mPointLayout.setVisibility(View.VISIBLE);
            // setNum has already reset the adapter's last position to 0, so this marks the first
            // dot as selected.
            getPointAdapter().setFocus(0);
        }
    }
}
