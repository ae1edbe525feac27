/*
 * Builds a column with an inflated title and a vertical body of ItemViewE items. The body gets one
 * item per getBodyItemSize(), each inside its own LinearLayout and registered through
 * addTemplateItemView. Binding writes the title text and gives each registered item the ItemData
 * at its position. onTitleViewCreate has to run before onTitleViewBindData because it sets
 * titleText. Subclasses supply the item count, the log tag and the layout type.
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
import com.huawei.odin.plugable.content.ui.custom.view.item.ItemViewE;

import java.util.List;

public abstract class ColumnViewBaseG extends ColumnViewBase{

    private static final String TAG = "ColumnViewBaseG";

    /**
     * Set only by onTitleViewCreate and null until then, so title binding depends on the title
     * view being created first.
     */
    protected TextView titleText;

    public ColumnViewBaseG(ViewContext context) {
        super(context);
    }

    @Override
    protected View onTitleViewCreate() {
        View titleView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_column_view_title, null, false);
        titleText = (TextView) titleView.findViewById(R.id.title_text);
        // This text shows until onTitleViewBindData overwrites it with the bound title.
        titleText.setText("abc");
        return titleView;
    }

    @Override
    protected View onBodyViewCreate() {
        LinearLayout bodyLayout = new LinearLayout(getContext());
        bodyLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bodyLayout.setOrientation(LinearLayout.VERTICAL);
        // One ItemViewE is made per slot; for example, ColumnViewGT8 returns 1, so its body holds
        // a single item.
        int bodyItemSize = getBodyItemSize();
        for (int i = 0; i < bodyItemSize; i++) {
            LinearLayout bodyItemLayout = new LinearLayout(getContext());
            ItemViewE viewItem = generateViewItem();
            // Registering the item lets onBodyViewBindData reach it later through
            // getTemplateItemView(position).
            addTemplateItemView(viewItem);
            bodyItemLayout.addView(viewItem.getView());
            bodyLayout.addView(bodyItemLayout);
        }
        return bodyLayout;
    }

    private ItemViewE generateViewItem() {
        final ItemViewE viewItem = new ItemViewE(getContext());
        // A click only logs the item's position and does nothing else.
        viewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("", "onClick position:" + viewItem.getPosition());
            }
        });
        return viewItem;
    }

    @Override
    protected void onTitleViewBindData(TitleData titleData) {
        super.onTitleViewBindData(titleData);
        titleText.setText(titleData.getTitle());
    }

    @Override
    protected void onBodyViewBindData(BodyData bodyData) {
        super.onBodyViewBindData(bodyData);
        List<ItemData> itemDataList = bodyData.getItemDataList();
        int bodyItemSize = getViewItemSize();
        // Binding is all or nothing: a null list, or one shorter than getViewItemSize(), leaves
        // every item unbound. With 1 slot and an empty list it returns at once, and entries beyond
        // the slot count are ignored.
        if (itemDataList == null || itemDataList.size() < bodyItemSize) {
            return;
        }
        for (int position = 0; position < bodyItemSize; position++) {
            ItemData itemData = itemDataList.get(position);
            ItemViewBase viewItem = getTemplateItemView(position);
            // Positions with no registered item are skipped instead of failing.
            if (viewItem != null) {
                viewItem.setData(itemData);
            }
        }
    }

}
