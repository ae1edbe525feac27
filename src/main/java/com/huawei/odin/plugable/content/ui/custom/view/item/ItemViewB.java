/*
 * Item with a cover picture and a title, sized so three fit across the display with two dividers
 * between them. The width is the display width minus two dividers, divided by 3. The title and the
 * item take the picture's width and wrap their height. setRightItem adds a divider-wide left
 * margin through the base class.
 */
package com.huawei.odin.plugable.content.ui.custom.view.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.odin.plugable.content.R;
import com.huawei.videocloud.framework.utils.ScreenUtils;

/**
 * item View 类型B<br>
 * <p>
 * 样式为带标题的封面图片，一屏显示3张
 */
public class ItemViewB extends ItemViewBase {

    /**
     * 分割条线的长度
     */
    public static final int ITEM_VIEW_DIVIDER_LENGTH = 4;

    /**
     * 构造方法<br>
     *
     * @param context ItemViewB
     */
    public ItemViewB(Context context) {
        super(context);
    }

    @Override
    protected int getTemplateViewItemResId() {
        return R.layout.layout_column_view_item_b;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Example: for a 1080-pixel display, (1080 - 8) / 3 = 357 after integer division.
        imageViewWidth = (ScreenUtils.getDisplayWidth() - 2 * ITEM_VIEW_DIVIDER_LENGTH) / 3;
        imageViewHeight = ScreenUtils.getColumnViewHeight(imageViewWidth, 1);
        mImage.getLayoutParams().height = imageViewHeight;
        mImage.getLayoutParams().width = imageViewWidth;

        // Text width equals image width so the title wraps under its cover; the item's wrapped
        // height is then cover plus title.
        mText.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mText.getLayoutParams().width = imageViewWidth;

        mItem.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mItem.getLayoutParams().width = imageViewWidth;
    }

    /**
     * 设置右边Item<br>
     */
    public void setRightItem(){
        setLayoutMargin(ITEM_VIEW_DIVIDER_LENGTH, 0, 0, 0);
    }
}
