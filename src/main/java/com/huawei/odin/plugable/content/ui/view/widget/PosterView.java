/*
 * Poster carousel built on a ViewPager that can page itself on a timer and turns taps into clicks
 * on the current, previous or next poster. startAutoScroll sets a flag and starts a
 * java.util.Timer whose task posts a message to mHandler. The handler calls next() with
 * isAutoScrolling raised, so ViewPagerScroller gives that scroll the longer auto duration. Touches
 * pause the timer on down and restart it on up or cancel, and attaching to or detaching from the
 * window restarts or stops it. setAutoEnable and the on-screen check in next() decide whether
 * paging actually happens.
 */
package com.huawei.odin.plugable.content.ui.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.huawei.odin.plugable.content.R;
import com.huawei.videocloud.framework.utils.ScreenUtils;

import java.util.Timer;
import java.util.TimerTask;

public class PosterView extends ViewPager {

    private MoveCheck moveCheck;

    private Timer mTimer;

    private TimerTask mTimerTask;

    /**
     * Period of auto paging in ms. Together with autoScrollTime, the first tick lands at 10000 -
     * 500 = 9500 ms, and later ticks come every 10000 ms.
     */
    private int autoDelayTime = 10 * 1000;

    private int autoScrollTime = 500;

    private int moveScrollTime = 200;

    private boolean isStartAutoScroll = false;

    /**
     * Gates only next() and last(). When it is false the timer keeps firing, but each tick does
     * nothing.
     */
    private boolean isCanAutoScroll = true;

    /**
     * True only while mHandler runs next(); this is how ViewPagerScroller tells an auto scroll
     * from a user swipe.
     */
    private boolean isAutoScrolling = false;

    /**
     * init() runs on every layout, and this flag keeps the custom scroller from being created more
     * than once.
     */
    private boolean isInitScroller = true;

    private OnItemListener onItemListener;

    public interface OnItemListener {

        void onItemSelected(PosterView posterView, int position);

        void onCurrentItemClickListener(PosterView posterView, int position);

        void onLastItemClickListener(PosterView posterView, int position);

        void onNextItemClickListener(PosterView posterView, int position);
    }

    public PosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PosterView(Context context) {
        super(context);
    }

    public static class MoveCheck {

        float downX;

        float downY;

        float upX;

        float upY;

        /**
         * A tap counts as a click when the finger moved less than 10 px on both axes. For example,
         * down (100, 200) with up (108, 195) is a click, while up (112, 200) is not.
         */
        public boolean checkClick() {
            if (abs(upX - downX) < 10 && abs(upY - downY) < 10) {
                return true;
            }
            return false;
        }

        /**
         * Only downX and the left and right bounds decide the result; top and bottom are not read.
         * With image left 100 and right 600, downX 50 gives -1 (previous), 650 gives 1 (next) and
         * 300 gives 0 (current).
         */
        public int checkClick(int top, int buttom, int left, int right) {
            if (downX < left) {
                return -1;
            } else if (downX > right) {
                return 1;
            } else {
                return 0;
            }
        }

        public float abs(float num) {
            return Math.abs(num);
        }

    }

    public class ViewPagerScroller extends Scroller {
        public ViewPagerScroller(Context context) {
            super(context);
        }

        public ViewPagerScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            if (isAutoScrolling) {
                super.startScroll(startX, startY, dx, dy, autoScrollTime);
            } else {
                super.startScroll(startX, startY, dx, dy, moveScrollTime);
            }
        }
    }

    public void next() {
        // Advances only if the pager's screen rectangle overlaps the display. For example, with a
        // display 1920 px tall, a pager whose top is at 2000 is out of view and the tick is
        // skipped.
        int[] location = new int[2];
        getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + getWidth();
        int bottom = top + getHeight();

        int windowWidth = ScreenUtils.getDisplayWidth();
        int windowHeight = ScreenUtils.getDisplayHeight();
        if (isCanAutoScroll && top < windowHeight && bottom > 0 && left < windowWidth
            && right > 0) {
            setCurrentItem(getCurrentItem() + 1, true);
        }
    }

    public void last() {
        // Unlike next(), this does not check whether the pager is visible.
        if (isCanAutoScroll) {
            setCurrentItem(getCurrentItem() - 1, true);
        }
    }

    public void setAutoEnable(boolean enable) {
        isCanAutoScroll = enable;
        // Re-arms the timer when auto scroll had been started. Disabling does not cancel the
        // timer; it only makes next() do nothing.
        if (isCanAutoScroll && isStartAutoScroll) {
            startAutoScroll();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs on every layout pass, so the page-change listener is replaced each time; creation
        // of the scroller is guarded by isInitScroller.
        init();
    }

    private void init() {
        setOffscreenPageLimit(2);
        setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (onItemListener != null) {
                    // Reports getCurrentItem() rather than the position argument.
                    int curPosition = getCurrentItem();
                    onItemListener.onItemSelected(PosterView.this, curPosition);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        if (isInitScroller) {
            Scroller scroller = new ViewPagerScroller(getContext(), new LinearInterpolator());
            setmScroller(scroller);
            isInitScroller = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Pauses auto paging while the finger is down so that a tick does not scroll the
                // pager under the user.
                if (isStartAutoScroll) {
                    cancelTimer();
                }
                moveCheck = new MoveCheck();
                // Screen coordinates, as the image's bounds in checkClick are.
                moveCheck.downX = ev.getRawX();
                moveCheck.downY = ev.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                if (isStartAutoScroll) {
                    // Restarts the timer from zero, so the next auto page comes a full delay after
                    // the finger lifts.
                    initTimer();
                }

                if (moveCheck != null && onItemListener != null) {
                    moveCheck.upX = ev.getRawX();
                    moveCheck.upY = ev.getRawY();
                    if (moveCheck.checkClick()) {
                        int curPosition = getCurrentItem();
                        // Finds the current page by a tag equal to its position. Page views must
                        // carry their Integer position as tag, or no click is reported.
                        View view = findViewWithTag(curPosition);
                        if (view != null) {
                            View image = view.findViewById(R.id.image);
                            int[] location = new int[2];
                            image.getLocationOnScreen(location);
                            int ret = moveCheck.checkClick(location[1], location[1] + image.getHeight(), location[0],
                                location[0] + image.getWidth());
                            if (ret < 0) {
                                onItemListener.onLastItemClickListener(PosterView.this, curPosition);

                            } else if (ret > 0) {
                                onItemListener.onNextItemClickListener(PosterView.this, curPosition);
                            } else {
                                onItemListener.onCurrentItemClickListener(PosterView.this, curPosition);
                            }
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture gets no click handling, but it must still resume the paused
                // timer.
                if (isStartAutoScroll) {
                    initTimer();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean isFocused() {
        // Always reports focus, whatever the actual focus state.
        return true;
    }

    public int getAutoTime() {
        return autoDelayTime;
    }

    public boolean isAutoScroll() {
        return isStartAutoScroll;
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        // Also drops any tick message already queued on mHandler, so no auto page happens after
        // cancelling.
        mHandler.removeCallbacksAndMessages(null);
    }

    public OnItemListener getOnItemClickListener() {
        return onItemListener;
    }

    private class AutoScollTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer's background thread, so it only posts a message and leaves the
            // paging to mHandler's thread.
            mHandler.sendEmptyMessage(0x0100);
        }

    };

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs the view. The message content is not read.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The flag is raised only while next() runs, so a scroll started within that call uses
            // autoScrollTime.
            isAutoScrolling = true;
            next();
            isAutoScrolling = false;
        }
    };

    private void initTimer() {
        // Cancels first so that at most one timer and one task exist at a time.
        cancelTimer();
        mTimer = new Timer();
        mTimerTask = new AutoScollTask();
        // The first tick comes after autoDelayTime - autoScrollTime ms, then one every
        // autoDelayTime ms.
        mTimer.schedule(mTimerTask, autoDelayTime - autoScrollTime, autoDelayTime);
    }

    public void setOnItemClickListener(OnItemListener onItemClickListener) {
        onItemListener = onItemClickListener;
    }

    public void startAutoScroll() {
        isStartAutoScroll = true;
        initTimer();
    }

    public void stopAutoScroll() {
        isStartAutoScroll = false;
        cancelTimer();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto scroll that was started goes on again when the view is back in a window.
        if (isStartAutoScroll) {
            initTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer stops with the view, so it neither pages nor holds a view that has left its
        // window.
        cancelTimer();
        super.onDetachedFromWindow();
    }

}
