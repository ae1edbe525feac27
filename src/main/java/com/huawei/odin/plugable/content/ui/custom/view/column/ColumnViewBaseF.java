/*
 * Builds a column with a title and a horizontally scrolling strip of D items that shows only as
 * many items as there are bound entries. onBodyViewCreate creates getBodyItemSize items in one
 * horizontal LinearLayout inside a HorizontalScrollView. It registers each item with
 * addTemplateItemView and hides it. onBodyViewBindData then shows and fills the views that have
 * data and hides the rest. onTitleViewCreate stores titleText for onTitleViewBindData, so creation
 * must run first.
 */
package com.huawei.odin.plugable.content.ui.custom.view.column;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.odin.plugable.content.R;
import com.huawei.odin.plugable.content.ui.core.bean.data.BodyData;
import com.huawei.odin.plugable.content.ui.core.bean.data.ItemData;
import com.huawei.odin.plugable.content.ui.core.bean.data.TitleData;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;
import com.huawei.odin.plugable.content.ui.core.view.column.ColumnViewBase;
import com.huawei.odin.plugable.content.ui.custom.view.item.ItemViewBase;
import com.huawei.odin.plugable.content.ui.custom.view.item.ItemViewD;
import com.elrotec.framework.plugable.Logger;

import java.util.List;

/**
 * 水平滚动布局
 */
public abstract class ColumnViewBaseF  extends ColumnViewBase {
    private static final String TAG = "ColumnViewBaseF";

    // 标题View
    protected TextView titleText;


    public ColumnViewBaseF(ViewContext context) {
        super(context);
    }

    @Override
    protected View onTitleViewCreate() {
        // Inflated detached from any parent; the title TextView is kept in titleText.
        View titleView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_column_view_title, null, false);
        titleText = (TextView) titleView.findViewById(R.id.title_text);
        return titleView;
    }

    @Override
    protected View onBodyViewCreate() {
        // The scroll view lets a row wider than the screen scroll sideways, and its scroll bar is
        // turned off.
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getContext());
        horizontalScrollView.setLayoutParams(new  FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout bodyLayout = new LinearLayout(getContext());
        bodyLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bodyLayout.setOrientation(LinearLayout.HORIZONTAL);
        int bodyItemSize = getBodyItemSize();
        boolean isLeft;

        for (int i = 0; i < bodyItemSize; i++) {
            // Only the first item keeps default params; every later item gets a left margin of
            // marginDistance, so the items in the strip are evenly spaced.
            isLeft = i == 0 ? true : false;
            ItemViewD viewItem = generateViewItem();
            addTemplateItemView(viewItem);
            if (!isLeft) {
                View content = viewItem.getView();
                LinearLayout.LayoutParams bodyItemLayoutLP = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                bodyItemLayoutLP.setMargins(marginDistance, 0, 0, 0);
                content.setLayoutParams(bodyItemLayoutLP);
            }
            bodyLayout.addView(viewItem.getView());
            // 初始化时，设置View不可见
            viewItem.setVisibility(View.GONE);
            Logger.d(TAG, "i" + i + "isLeft" + isLeft);
        }
        // The horizontal row is added as the scroll view's only child, since HorizontalScrollView
        // accepts a single direct child.
        horizontalScrollView.addView(bodyLayout);
        return horizontalScrollView;
    }



    /**
     * Creates a D item whose click listener only logs the item's position.
     */
    private ItemViewD generateViewItem() {
        ItemViewD viewItem = new ItemViewD(getContext());
        viewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("", "onClick position:" + viewItem.getPosition());
            }
        });
        return viewItem;
    }
    /**
     * Passes titleData to the base class, then shows its title in titleText.
     */
    @Override
    protected void onTitleViewBindData(TitleData titleData) {
        super.onTitleViewBindData(titleData);
        titleText.setText(titleData.getTitle());
    }

    /**
     * Unlike the grid layouts, this binds any non-empty list, however many views exist. It walks
     * every view position below getViewItemSize, and entries past that count are ignored. With a
     * null or empty list nothing changes, so views keep their current visibility, which right
     * after creation is gone.
     */
    @Override
    protected void onBodyViewBindData(BodyData bodyData) {
        super.onBodyViewBindData(bodyData);
        List<ItemData> itemDataList = bodyData.getItemDataList();
        ItemData itemData;
        int viewItemSize = getViewItemSize();
        if (itemDataList != null && !itemDataList.isEmpty()) {
            for (int position = 0; position < viewItemSize; position++) {
                // Positions below the item count get data, and the rest get null and are hidden.
                // For example, with 4 entries and 6 views, positions 0 to 3 show and positions 4
                // and 5 are hidden.
                if (position < itemDataList.size()) {
                    itemData = itemDataList.get(position);
                } else {
                    itemData = null;
                }
                // Positions with no template view are skipped, whether or not an entry exists for
                // them.
                ItemViewBase viewItem = getTemplateItemView(position);
                if (viewItem != null) {
                    if(itemData == null){
                        viewItem.setVisibility(View.GONE);
                    }else {
                        viewItem.setVisibility(View.VISIBLE);
                        viewItem.setData(itemData);
                    }
                }
            }
        }
    }


}
