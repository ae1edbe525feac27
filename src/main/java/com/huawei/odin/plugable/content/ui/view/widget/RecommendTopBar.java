/*
 * Inflates its icons into itself and registers itself as the click listener of each of the six
 * icons. onClick then turns the id of the tapped view into a call on the one listener that was
 * set.
 */
package com.huawei.odin.plugable.content.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.odin.plugable.content.R;

/**
 * The top bar of the home screen: logo, VIP, history, download, search and user icons. A tap on
 * an icon is reported to the listener.
 */
public class RecommendTopBar extends LinearLayout implements View.OnClickListener {

    private OnTopBarItemSelectedListener listener;

    public RecommendTopBar(Context context) {
        // Goes through the two-argument constructor with null attributes, so the inflation and
        // wiring are written in one place.
        this(context, null);
    }

    public RecommendTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true for attachToRoot makes the inflated icons children of this bar, and the
        // findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.fragment_phone_recommended_topbar, this, true);
        int[] ids = {R.id.iv_logo, R.id.iv_vip, R.id.iv_history, R.id.iv_download, R.id.iv_search, R.id.iv_user};
        for (int id : ids) {
            // Each of these ids has to be present in the inflated layout, because findViewById
            // returns null for an id it cannot find.
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnTopBarItemSelectedListener(OnTopBarItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps do nothing.
        if (listener == null) {
            return;
        }
        // A view whose id is none of the six calls nothing.
        int id = v.getId();
        if (id == R.id.iv_logo) {
            listener.onLogoSelected();
        } else if (id == R.id.iv_vip) {
            listener.onVipSelected();
        } else if (id == R.id.iv_history) {
            listener.onHistorySelected();
        } else if (id == R.id.iv_download) {
            listener.onDownloadSelected();
        } else if (id == R.id.iv_search) {
            listener.onSearchSelected();
        } else if (id == R.id.iv_user) {
            listener.onUserhSelected();
        }
    }

    /**
     * Called when an icon of the top bar is tapped.
     */
    public interface OnTopBarItemSelectedListener {
        void onLogoSelected();

        void onVipSelected();

        void onHistorySelected();

        void onDownloadSelected();

        void onSearchSelected();

        /**
         * Called for the user icon, iv_user.
         */
        void onUserhSelected();
    }
}
