/*
 * Builds a column with a title and a body of C items, two to a horizontal row inside a vertical
 * layout, and fills them from bound data. onBodyViewCreate creates getBodyItemSize items,
 * registers each with addTemplateItemView and groups them into rows. onBodyViewBindData later
 * hands list entries to the template views by position through getTemplateItemView. titleText is
 * set in onTitleViewCreate and written in onTitleViewBindData, so creation has to come first.
 */
package com.huawei.odin.plugable.content.ui.custom.view.column;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.odin.plugable.content.R;
import com.huawei.odin.plugable.content.ui.core.bean.data.BodyData;
import com.huawei.odin.plugable.content.ui.core.bean.data.ItemData;
import com.huawei.odin.plugable.content.ui.core.bean.data.TitleData;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;
import com.huawei.odin.plugable.content.ui.core.view.column.ColumnViewBase;
import com.huawei.odin.plugable.content.ui.custom.view.item.ItemViewBase;
import com.huawei.odin.plugable.content.ui.custom.view.item.ItemViewC;
import com.elrotec.framework.plugable.Logger;

import java.util.List;

/**
 * 两列并列布局
 */
public abstract class ColumnViewBaseC extends ColumnViewBase {
    private static final String TAG = "ColumnViewBaseC";

    /**
     * Cells per row: index i is a left cell when i % 2 == 0 and a right cell otherwise.
     */
    private static final int ITEM_VIEW_NUMBER_EACH_LINE = 2;

    // 标题View
    protected TextView titleText;

    public ColumnViewBaseC(ViewContext context) {
        super(context);
    }

    @Override
    protected View onTitleViewCreate() {
        // Inflated with no parent and not attached; only the title TextView is kept, for later
        // binding.
        View titleView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_column_view_title, null, false);
        titleText = (TextView) titleView.findViewById(R.id.title_text);
        return titleView;
    }

    @Override
    protected View onBodyViewCreate() {
        LinearLayout bodyLayout = new LinearLayout(getContext());
        bodyLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bodyLayout.setOrientation(LinearLayout.VERTICAL);
        int bodyItemSize = getBodyItemSize();
        LinearLayout bodyItemLayout = null;
        boolean isLeft;
        for (int i = 0; i < bodyItemSize; i++) {
            // Even i opens a new row. For example, i 2 is a left cell that starts the second row,
            // and i 3 is its right cell.
            isLeft = i % ITEM_VIEW_NUMBER_EACH_LINE == 0 ? true : false;
            Logger.d(TAG, "i" + i + "isLeft" + isLeft);
            if (isLeft) {
                bodyItemLayout = new LinearLayout(getContext());
                bodyItemLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
            ItemViewC viewItem = generateViewItem();
            addTemplateItemView(viewItem);
            // The right cell gets a left margin of marginDistance so the two cells in a row are
            // spaced apart; left cells keep the default layout params.
            if (!isLeft) {
                View content = viewItem.getView();
                LinearLayout.LayoutParams bodyItemLayoutLP = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                bodyItemLayoutLP.setMargins(marginDistance, 0, 0, 0);
                content.setLayoutParams(bodyItemLayoutLP);
            }
            bodyItemLayout.addView(viewItem.getView());
            // A row joins the body after its right cell or the last item is added. For example,
            // bodyItemSize 4 gives two rows of two, and 3 a row of two and a row of one.
            if (!isLeft || i == bodyItemSize - 1) {
                bodyLayout.addView(bodyItemLayout);
            }
        }

        return bodyLayout;
    }

    /**
     * Creates a C item whose click listener only logs the item's position.
     */
    private ItemViewC generateViewItem() {
        ItemViewC viewItem = new ItemViewC(getContext());
        viewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("", "onClick position:" + viewItem.getPosition());
            }
        });
        return viewItem;
    }


    /**
     * Calls the base handler, then shows the title from titleData in the TextView stored at
     * creation.
     */
    @Override
    protected void onTitleViewBindData(TitleData titleData) {
        super.onTitleViewBindData(titleData);
        titleText.setText(titleData.getTitle());
    }

    /**
     * Nothing is bound when the list is null or has fewer entries than getViewItemSize. Otherwise
     * entry i goes to the template view at position i, and positions without one are skipped.
     */
    @Override
    protected void onBodyViewBindData(BodyData bodyData) {
        super.onBodyViewBindData(bodyData);
        List<ItemData> itemDataList = bodyData.getItemDataList();
        ItemData itemData;
        int bodyItemSize = getViewItemSize();
        if (itemDataList != null && itemDataList.size() >= bodyItemSize) {
            for (int position = 0; position < bodyItemSize; position++) {
                itemData = itemDataList.get(position);
                ItemViewBase viewItem = getTemplateItemView(position);
                if (viewItem != null) {
                    viewItem.setData(itemData);
                }
            }
        }
    }
}
