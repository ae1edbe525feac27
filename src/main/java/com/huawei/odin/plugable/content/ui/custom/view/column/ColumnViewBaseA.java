/*
 * Column template family A has a title text view and a body built as one horizontal row per body
 * item. Each row holds a single ItemViewA registered with addTemplateItemView. Binding sets the
 * title text from TitleData and copies item data into the registered views by position, but only
 * when the body data holds at least as many items as there are views.
 */
package com.huawei.odin.plugable.content.ui.custom.view.column;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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

import java.util.List;

/**
 * 模板A:包括  AT3
 *
 */
public abstract class ColumnViewBaseA extends ColumnViewBase {

    /**
     * 从ItemData里，每行包含几个ItemView
     */
    private static final int ITEM_VIEW_NUMBER_EACH_LINE = 2;

    /**
     * titleText
     */
     protected TextView titleText;

    /**
     * Constructor
     *
     * @param viewContext viewcontext
     */
    public ColumnViewBaseA(ViewContext viewContext) {
        super(viewContext);
    }


    @Override
    protected View onTitleViewCreate() {
        // Layout相关操作
        View titleView = LayoutInflater.from(getContext()).inflate(R.layout.layout_column_view_title, null, false);
        // titleText is only assigned here, so onTitleViewBindData relies on the title view having
        // been created first.
        titleText = (TextView)titleView.findViewById(R.id.title_text);
        // 直接写死一个text文本值可以实现
        titleText.setText("abc");
        return titleView;
    }

    @Override
    protected View onBodyViewCreate() {

        LinearLayout bodyLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams bodyLayoutLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bodyLayout.setLayoutParams(bodyLayoutLP);
        bodyLayout.setOrientation(LinearLayout.VERTICAL);

        // The row count comes from the concrete template: for example, 3 for AT3 produces three
        // rows whose item views get positions 0, 1 and 2.
        int bodyItemSize = getBodyItemSize();
        LinearLayout bodyItemLayout;
        // 每个正文项占一行
        for(int i = 0; i < bodyItemSize; i ++){
            // 创建Row，即行
            bodyItemLayout = new LinearLayout(getContext());

            LinearLayout.LayoutParams bodyItemLayoutLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i != 0 ) {
                bodyItemLayoutLP.setMargins(0, 0, 0, 0);
            }

            bodyItemLayout.setLayoutParams(bodyItemLayoutLP);
            bodyItemLayout.setOrientation(LinearLayout.HORIZONTAL);

            // 需要指定具体的ViewItem
            ItemViewA viewItem = generateViewItem();
            // Registration assigns the position that the click listener and onBodyViewBindData
            // later use to find this view.
            addTemplateItemView(viewItem);
            bodyItemLayout.addView(viewItem.getView());

            bodyLayout.addView(bodyItemLayout);

        }
        return bodyLayout;
    }





    private ItemViewA generateViewItem(){
        final ItemViewA viewItem =  new ItemViewA(getContext());
        // The listener reads the position at click time, because addTemplateItemView only sets it
        // after this item is created.
        viewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("","onClick position:" + viewItem.getPosition());
            }
        });
        return viewItem;
    }

    @Override
    protected void onTitleViewBindData(TitleData titleData) {
        super.onTitleViewBindData(titleData);
        // 这里根据您的模板内容 实现主要内容的赋值等操作。
        titleText.setText(titleData.getTitle());
    }

    @Override
    protected void onBodyViewBindData(BodyData bodyData) {
        super.onBodyViewBindData(bodyData);
        List<ItemData> itemDataList = bodyData.getItemDataList();
        // Uses the registered view count, not getBodyItemSize, so binding matches the views
        // actually built.
        int bodyItemSize = getViewItemSize();
        // Binding is all-or-nothing: with three views, a list of two items binds nothing and
        // leaves the rows as they were, while a list of five binds items 0 to 2 and ignores the
        // rest.
        if (itemDataList == null || itemDataList.size() < bodyItemSize ){
            return;
        }

        for (int position = 0; position < bodyItemSize; position ++) {
            ItemData itemData = itemDataList.get(position);
            ItemViewBase viewItem = getTemplateItemView(position);
            if (viewItem != null) {
                viewItem.setData(itemData);
            }
        }
    }
}
