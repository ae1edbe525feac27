/*
 * Builds a column with a title and a body: one full-width A item on top, then C items two to a
 * horizontal row. Bound data then fills these views. onBodyViewCreate registers the A item and
 * then each C item with addTemplateItemView. onBodyViewBindData hands item data to template views
 * by position through getTemplateItemView. onTitleViewCreate must run before onTitleViewBindData,
 * because the latter writes into the titleText that the former stores.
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
import com.huawei.odin.plugable.content.ui.custom.view.item.ItemViewBase;
import com.huawei.odin.plugable.content.ui.custom.view.item.ItemViewC;
import com.elrotec.framework.plugable.Logger;

import java.util.List;

/**
 * 上一个整行，下两列并列布局
 */
public abstract class ColumnViewBaseB extends ColumnViewBase  {
    private static final String TAG = "ColumnViewBaseB";

    /**
     * Cells per row in the lower part: even loop indices start a row and odd ones complete it.
     */
    private static final int ITEM_VIEW_NUMBER_EACH_LINE = 2;

    // 标题View
    protected TextView titleText;

    public ColumnViewBaseB(ViewContext context) {
        super(context);
    }

    @Override
    protected View onTitleViewCreate() {
        // Inflated with a null root and not attached, so the caller decides where the title view
        // goes; its TextView is kept in titleText for onTitleViewBindData.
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
        // One of the body items is the top A item, so the loop below creates bodyItemSize - 1 C
        // items. For example, bodyItemSize 5 gives one A item and C items at i 0 to 3, which form
        // two rows of two.
        int bodyItemSize = getBodyItemSize();

        // The A item is registered before any C item, so it comes first among the template views
        // and sits at the top of the vertical body.
        addItemViewA(bodyLayout);

        LinearLayout bodyItemLayout = null;
        boolean isLeft;
        for (int i = 0; i < bodyItemSize - 1; i++) {
            // Even i starts a new horizontal row and odd i is its right-hand cell; for example, i
            // 2 opens the second row and i 3 completes it.
            isLeft = i % ITEM_VIEW_NUMBER_EACH_LINE == 0 ? true : false;
            Logger.d(TAG, "i" + i + "isLeft" + isLeft);
            if (isLeft) {
                bodyItemLayout = new LinearLayout(getContext());
                bodyItemLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
            ItemViewC viewItemC = generateViewItemC();
            addTemplateItemView(viewItemC);
            // Only the right cell gets explicit layout params, with a left margin of
            // marginDistance to space it from the left cell; the left cell keeps the defaults that
            // addView gives it.
            if (!isLeft) {
                View content = viewItemC.getView();
                LinearLayout.LayoutParams bodyItemLayoutLP = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                bodyItemLayoutLP.setMargins(marginDistance, 0, 0, 0);
                content.setLayoutParams(bodyItemLayoutLP);
            }
            bodyItemLayout.addView(viewItemC.getView());
            // A row is attached to the body only once its right cell has been added to it.
            if (!isLeft) {
                bodyLayout.addView(bodyItemLayout);
            }
        }

        return bodyLayout;
    }


    private void addItemViewC(LinearLayout bodyLayout){
    }

    /**
     * Wraps the A item in a full-width horizontal row and appends that row to bodyLayout. The
     * row's bottom margin of marginDistance separates it from the C rows below.
     */
    private void addItemViewA(LinearLayout bodyLayout){
        LinearLayout bodyItemLayout = null;
        bodyItemLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams bodyItemLayoutLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bodyItemLayoutLP.setMargins(0, 0, 0, marginDistance);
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
     * Creates a C item whose click listener only logs the item's position.
     */
    private ItemViewC generateViewItemC() {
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
     * Calls the base handler, then shows the title from titleData in the TextView created by
     * onTitleViewCreate.
     */
    @Override
    protected void onTitleViewBindData(TitleData titleData) {
        super.onTitleViewBindData(titleData);
        titleText.setText(titleData.getTitle());
    }

    /**
     * Binds data only when the list is non-null and holds at least getViewItemSize entries;
     * otherwise no item view is changed. Entry i goes to the template view at position i, and
     * positions with no template view are skipped.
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
