/*
 * Item with a cover picture and a same-width title, sized so two fit across the display with one
 * divider between them. The width is the display width minus one divider, halved, and the height
 * comes from ScreenUtils.getColumnViewHeight with 2. The title and the item wrap their height.
 * setRightItem gives the second item its divider-wide left margin.
 */
package com.huawei.odin.plugable.content.ui.custom.view.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.odin.plugable.content.R;
import com.huawei.videocloud.framework.utils.ScreenUtils;

/**
 * item View 类型C<br>
 * <p>
 * 封面图片，标题文本与封面同宽度，一屏显示2张
 */
public class ItemViewC extends ItemViewBase {

    /**
     * 分割条线的长度
     */
    public static final int ITEM_VIEW_DIVIDER_LENGTH = 4;

    /**
     * 构造方法<br>
     *
     * @param context ItemViewC
     */
    public ItemViewC(Context context) {
        super(context);
    }

    @Override
    protected int getTemplateViewItemResId() {
        return R.layout.layout_column_view_item_c;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Example: for a 1080-pixel display, (1080 - 4) / 2 = 538.
        imageViewWidth = (ScreenUtils.getDisplayWidth() - ITEM_VIEW_DIVIDER_LENGTH) / 2;
        imageViewHeight = ScreenUtils.getColumnViewHeight(imageViewWidth, 2);
        mImage.getLayoutParams().height = imageViewHeight;
        mImage.getLayoutParams().width = imageViewWidth;

        // The title has the cover's width, so longer text wraps below the cover instead of
        // widening the item.
        mText.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mText.getLayoutParams().width = imageViewWidth;

        mItem.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mItem.getLayoutParams().width = imageViewWidth;
    }

    /**
     * 设置右边Item<br>
     */
    public void setRightItem() {
        setLayoutMargin(ITEM_VIEW_DIVIDER_LENGTH, 0, 0, 0);
    }
}
