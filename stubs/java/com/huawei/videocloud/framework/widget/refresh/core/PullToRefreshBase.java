package com.huawei.videocloud.framework.widget.refresh.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the host framework's pull-to-refresh container: it holds a scrolling view and a
 * loading footer below it. Dragging down while the view is at its top, or up while it is at its
 * end, by more than a third of the container's height, calls the listener when the finger lifts.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private final T refreshableView;
    private final View footerLoadingLayout;
    private boolean pullRefreshEnabled;
    private boolean pullLoadEnabled;
    private OnRefreshListener<T> refreshListener;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        TextView footer = new TextView(context);
        footer.setText("Loading…");
        footer.setVisibility(GONE);
        footerLoadingLayout = footer;
        addView(footerLoadingLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullDown();

    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return refreshableView;
    }

    public View getFooterLoadingLayout() {
        return footerLoadingLayout;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        pullLoadEnabled = enabled;
    }

    /**
     * The header needs no layout of its own here: a pull shows nothing until the listener acts.
     */
    public void initHeaderLayout() {
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        refreshListener = listener;
    }

    /**
     * Nothing is shown while a refresh runs, so there is nothing to hide when it ends.
     */
    public void onPullDownRefreshComplete() {
    }

    public void onPullUpRefreshComplete() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && refreshListener != null) {
            float distance = ev.getY() - downY;
            float threshold = getHeight() / 3f;
            if (pullRefreshEnabled && distance > threshold && isReadyForPullDown()) {
                refreshListener.onPullDownToRefresh(this);
            } else if (pullLoadEnabled && -distance > threshold && isReadyForPullUp()) {
                refreshListener.onPullUpToRefresh(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Told of a pull down or up.
     */
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
