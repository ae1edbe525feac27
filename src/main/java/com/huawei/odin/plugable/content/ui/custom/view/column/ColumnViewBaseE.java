/*
 * Builds a column with a title and a body: one full-width A item on top, then B items in rows of
 * three. List data is then bound to these views. onBodyViewCreate registers the A item first and
 * then each B item with addTemplateItemView. onBodyViewBindData gives entries to the template
 * views by position via getTemplateItemView. Each B row carries its own top margin to separate it
 * from what sits above it. titleText is stored by onTitleViewCreate and written by
 * onTitleViewBindData, so creation must run before binding.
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
import com.huawei.odin.plugable.content.ui.custom.view.item.ItemViewA;
import com.huawei.odin.plugable.content.ui.custom.view.item.ItemViewB;
import com.huawei.odin.plugable.content.ui.custom.view.item.ItemViewBase;
import com.elrotec.framework.plugable.Logger;

import java.util.List;

/**
 * 上一左中右三列布局
 */
public abstract class ColumnViewBaseE  extends ColumnViewBase {
    private static final String TAG = "ColumnViewBaseE";

    /**
     * Cells per B row; the index remainder by this value picks the left, middle or right cell.
     */
    private static final int ITEM_VIEW_NUMBER_EACH_LINE = 3;

    // 标题View
    protected TextView titleText;

    public ColumnViewBaseE(ViewContext context) {
        super(context);
    }

    @Override
    protected View onTitleViewCreate() {
        // Inflated detached from any parent; the title TextView is kept in titleText for binding.
        View titleView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_column_view_title, null, false);
        titleText = (TextView) titleView.findViewById(R.id.title_text);
        titleText.setText("abc");
        return titleView;
    }

    @Override
    protected View onBodyViewCreate() {
        LinearLayout bodyLayout = new LinearLayout(getContext());
        bodyLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bodyLayout.setOrientation(LinearLayout.VERTICAL);
        // The body count includes the A item, so the loop below makes bodyItemSize - 1 B items.
        int bodyItemSize = getBodyItemSize();

        // The A row is added first, so it sits at the top of the vertical body and is registered
        // before any B item.
        addItemViewA(bodyLayout);

        LinearLayout bodyItemLayout = null;
        boolean isLeft;
        boolean isMiddle;
        boolean isRight;
        int residueNum;
        // For example, bodyItemSize 5 gives B items at i 0 to 3. A full row of i 0 to 2 is
        // attached at i 2, and a row holding only i 3 is attached at i 3, the last B index.
        for (int i = 0; i < bodyItemSize - 1; i++) {
            residueNum = i % ITEM_VIEW_NUMBER_EACH_LINE;
            isLeft = residueNum == 0 ? true : false;
            isMiddle = residueNum == 1 ? true : false;
            isRight = residueNum == 2 ? true : false;
            Logger.d(TAG, "i" + i + "residueNum" + residueNum + "isLeft" + isLeft + "isMiddle" + isMiddle + "isRight" + isRight);
            // A left cell opens a new full-width row whose top margin of marginDistance spaces it
            // from the row above, including the A row.
            if (isLeft) {
                bodyItemLayout = new LinearLayout(getContext());
                LinearLayout.LayoutParams bodyItemLayoutLP = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                bodyItemLayoutLP.setMargins(0, marginDistance, 0, 0);
                bodyItemLayout.setLayoutParams(bodyItemLayoutLP);
                bodyItemLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
            ItemViewB viewItem = generateViewItemB();
            addTemplateItemView(viewItem);
            // Middle and right cells get a left margin of marginDistance to space them within the
            // row; left cells keep default params.
            if (isMiddle || isRight) {
                View content = viewItem.getView();
                LinearLayout.LayoutParams bodyItemLayoutLP = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                bodyItemLayoutLP.setMargins(marginDistance, 0, 0, 0);
                content.setLayoutParams(bodyItemLayoutLP);
            }
            bodyItemLayout.addView(viewItem.getView());

            // A row joins the body after its right cell or the last B item has been added.
            if (isRight || i == bodyItemSize - 2) {
                bodyLayout.addView(bodyItemLayout);
            }
        }

        return bodyLayout;
    }


    /**
     * Wraps the A item in a full-width horizontal row with no margins of its own and appends it to
     * bodyLayout. The gap below it comes from the top margin of the first B row.
     */
    private void addItemViewA(LinearLayout bodyLayout) {
        LinearLayout bodyItemLayout = null;
        bodyItemLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams bodyItemLayoutLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ItemViewA viewItemA = generateViewItemA();
        addTemplateItemView(viewItemA);
        bodyItemLayout.addView(viewItemA.getView());
        bodyItemLayout.setLayoutParams(bodyItemLayoutLP);
        bodyItemLayout.setOrientation(LinearLayout.HORIZONTAL);
        bodyLayout.addView(bodyItemLayout);
    }

    /**
     * Creates an A item whose click listener only logs the item's position.
     */
    private ItemViewA generateViewItemA() {
        ItemViewA viewItem = new ItemViewA(getContext());
        viewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("", "onClick position:" + viewItem.getPosition());
            }
        });
        return viewItem;
    }

    /**
     * Creates a B item whose click listener only logs the item's position.
     */
    private ItemViewB generateViewItemB() {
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
     * Hands titleData to the base class, then shows its title in titleText.
     */
    @Override
    protected void onTitleViewBindData(TitleData titleData) {
        super.onTitleViewBindData(titleData);
        titleText.setText(titleData.getTitle());
    }

    /**
     * Binds only if the list is non-null and has at least getViewItemSize entries. Entry i then
     * goes to the template view at position i, and positions with no view are skipped.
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
