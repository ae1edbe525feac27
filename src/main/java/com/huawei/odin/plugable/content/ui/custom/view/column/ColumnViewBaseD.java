/*
 * Builds a column with a title and a body of B items, three to a horizontal row inside a vertical
 * layout, and binds list data to them. onBodyViewCreate creates getBodyItemSize items and
 * registers each with addTemplateItemView. It places each item in a row by its index modulo three.
 * onBodyViewBindData passes entries to the template views by position via getTemplateItemView.
 * onTitleViewCreate stores titleText, which onTitleViewBindData writes, so creation must come
 * before binding.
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
import com.huawei.odin.plugable.content.ui.custom.view.item.ItemViewB;
import com.huawei.odin.plugable.content.ui.custom.view.item.ItemViewBase;
import com.elrotec.framework.plugable.Logger;

import java.util.List;

/**
 * 左中右三列布局
 */
public abstract class ColumnViewBaseD extends ColumnViewBase {
    private static final String TAG = "ColumnViewBaseD";

    /**
     * Cells per row; the remainder of the index by this count picks the left, middle or right
     * cell.
     */
    private static final int ITEM_VIEW_NUMBER_EACH_LINE = 3;

    // 标题View
    protected TextView titleText;

    public ColumnViewBaseD(ViewContext context) {
        super(context);
    }

    @Override
    protected View onTitleViewCreate() {
        // The title layout is inflated detached from any parent; its TextView is kept for binding.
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
        boolean isMiddle;
        boolean isRight;
        int residueNum;
        for (int i = 0; i < bodyItemSize; i++) {
            // For example, i 4 gives remainder 1, the middle cell of the second row, and i 5 gives
            // 2, that row's right cell.
            residueNum = i % ITEM_VIEW_NUMBER_EACH_LINE;
            isLeft = residueNum == 0 ? true : false;
            isMiddle = residueNum == 1 ? true : false;
            isRight = residueNum == 2 ? true : false;
            Logger.d(TAG, "i" + i + "residueNum" + residueNum+"isLeft"+isLeft+"isMiddle"+isMiddle+"isRight"+isRight);
            // Only a left cell opens a new row, so middle and right cells go into the row opened
            // just before them.
            if (isLeft) {
                bodyItemLayout = new LinearLayout(getContext());
                bodyItemLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
            ItemViewB viewItem = generateViewItem();
            addTemplateItemView(viewItem);
            // Middle and right cells get a left margin of marginDistance to space them from the
            // cell on their left; the left cell keeps default params.
            if (isMiddle || isRight) {
                View content = viewItem.getView();
                LinearLayout.LayoutParams bodyItemLayoutLP = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                bodyItemLayoutLP.setMargins(marginDistance, 0, 0, 0);
                content.setLayoutParams(bodyItemLayoutLP);
            }
            bodyItemLayout.addView(viewItem.getView());
            // A row is attached to the body after its right cell or the last item. For example,
            // bodyItemSize 6 gives two full rows, and 5 a full row and a row of two.
            if (isRight || i == bodyItemSize - 1) {
                bodyLayout.addView(bodyItemLayout);
            }
        }

        return bodyLayout;
    }

    /**
     * Creates a B item whose click listener only logs the item's position.
     */
    private ItemViewB generateViewItem() {
        ItemViewB viewItem = new ItemViewB(getContext());
        viewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("", "onClick position:" + viewItem.getPosition());
            }
        });
        return viewItem;
    }


    /**
     * Passes titleData to the base class, then puts its title in titleText.
     */
    @Override
    protected void onTitleViewBindData(TitleData titleData) {
        super.onTitleViewBindData(titleData);
        titleText.setText(titleData.getTitle());
    }

    /**
     * Binds only when the list is non-null and has at least getViewItemSize entries. Entry i then
     * goes to the template view at position i, and positions with no view are skipped. With fewer
     * entries no view changes.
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
