/*
 * Item that shows only a text label. It replaces the base initView without calling it, so mItem
 * and mImage stay null and no size is set, and its setData sets only the text, so no image is
 * loaded. setRightItem gives a divider-wide left margin.
 */
package com.huawei.odin.plugable.content.ui.custom.view.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.odin.plugable.content.R;
import com.huawei.odin.plugable.content.ui.core.bean.data.ItemData;

/**
 * item View genres<br>
 * <p>
 * 用于类别样式为纯文字类型
 */
public class ItemViewGenres extends ItemViewBase {

    /**
     * 分割条线的长度
     */
    public static final int ITEM_VIEW_DIVIDER_LENGTH = 4;

    /**
     * 构造方法<br>
     *
     * @param context ItemViewGenres
     */
    public ItemViewGenres(Context context) {
        super(context);
    }

    @Override
    protected int getTemplateViewItemResId() {
        return R.layout.layout_column_view_item_genres;
    }

    @Override
    protected void initView(View view) {
        // Click forwarding is repeated here because super.initView is not called.
        this.mText = (TextView) view.findViewById(R.id.text);
        view.findViewById(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onClick(view);
                }
            }
        });
    }

    @Override
    public void setData(ItemData data) {
        // mText is null if the layout has no view with the text id; data must not be null.
        if (this.mText != null) {
            // 设置标题
            this.mText.setText(data.getDesc());
        }
    }

    /**
     * 设置右边Item<br>
     */
    public void setRightItem() {
        // Replaces the root's layout params through the base class; only their width and height
        // are kept.
        setLayoutMargin(ITEM_VIEW_DIVIDER_LENGTH, 0, 0, 0);
    }
}
