/*
 * Shows a horizontally scrolling row of ItemViewGenres, one per data item, built when data is
 * bound rather than up front. onBodyViewCreate makes the scroll view and an empty, hidden row.
 * onBodyViewBindData clears the row, then creates, registers, fills and adds one item per ItemData
 * before showing the row. The item count is read from the row's current children, so it depends on
 * onBodyViewCreate having run.
 */
package com.huawei.odin.plugable.content.ui.custom.view.column;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.huawei.odin.plugable.content.ui.core.bean.data.BodyData;
import com.huawei.odin.plugable.content.ui.core.bean.data.ItemData;
import com.huawei.odin.plugable.content.ui.core.constant.ConfigConstants;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;
import com.huawei.odin.plugable.content.ui.core.view.column.ColumnViewBase;
import com.huawei.odin.plugable.content.ui.custom.view.item.ItemViewGenres;

import java.util.List;

public class ColumnViewGenres extends ColumnViewBase{

    private static final String TAG = "ColumnViewGenres";

    /**
     * Created in onBodyViewCreate; getBodyItemSize and onBodyViewBindData both read it.
     */
    private LinearLayout bodyLayout;

    public ColumnViewGenres(ViewContext context) {
        super(context);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public ConfigConstants.ColumnLayout getTemplateViewType() {
        return ConfigConstants.ColumnLayout.Genres;
    }

    @Override
    protected int getBodyItemSize() {
        // Counts the row's current children. After binding five items it returns 5. If an empty
        // list is bound next, the row is only hidden, so the count stays 5.
        return bodyLayout.getChildCount();
    }

    @Override
    public boolean isMarginTop() {
        return false;
    }

    @Override
    protected View onBodyViewCreate() {
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getContext());
        horizontalScrollView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        horizontalScrollView.setHorizontalScrollBarEnabled(false);

        bodyLayout = new LinearLayout(getContext());
        bodyLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bodyLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The row stays hidden until a bind brings at least one item.
        bodyLayout.setVisibility(View.GONE);
        horizontalScrollView.addView(bodyLayout);

        return horizontalScrollView;
    }

    @Override
    protected void onBodyViewBindData(BodyData bodyData) {
        super.onBodyViewBindData(bodyData);
        List<ItemData> itemDataList = bodyData.getItemDataList();
        // A null or empty list hides the row but leaves its old children in place.
        if (itemDataList == null || itemDataList.isEmpty()) {
            bodyLayout.setVisibility(View.GONE);
        } else {
            // Clearing first keeps a second bind from appending to the items of the first.
            bodyLayout.removeAllViews();
            for (int position = 0; position < itemDataList.size(); position++) {
                ItemViewGenres viewItem = generateViewItem();
                addTemplateItemView(viewItem);
                // Every item except the first gets setRightItem; with three items, positions 1 and
                // 2 get it.
                if(position != 0) {
                    viewItem.setRightItem();
                }
                ItemData itemData = itemDataList.get(position);
                viewItem.setData(itemData);
                bodyLayout.addView(viewItem.getView());
            }
            bodyLayout.setVisibility(View.VISIBLE);
            // The children have changed, so layout is requested and the row is redrawn.
            bodyLayout.requestLayout();
            bodyLayout.invalidate();
        }
    }

    private ItemViewGenres generateViewItem() {
        final ItemViewGenres viewItem = new ItemViewGenres(getContext());
        viewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("", "onClick position:" + viewItem.getPosition());
            }
        });
        return viewItem;
    }

}
