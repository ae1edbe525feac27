/*
 * Item that shows one picture across the whole display width, like ItemViewA but with its own
 * layout. The height comes from ScreenUtils.getColumnViewHeight with 2, and the image and the item
 * get the same width and height.
 */
package com.huawei.odin.plugable.content.ui.custom.view.item;

import android.content.Context;
import android.view.View;

import com.huawei.odin.plugable.content.R;
import com.huawei.videocloud.framework.utils.ScreenUtils;

/**
 * item View 类型E<br>
 * <p>
 * 样式为屏宽的栏目大图片，一屏显示1张
 */
public class ItemViewE extends ItemViewBase {

    /**
     * 构造方法<br>
     *
     * @param context ItemViewE
     */
    public ItemViewE(Context context) {
        super(context);
    }

    @Override
    protected int getTemplateViewItemResId() {
        return R.layout.layout_column_view_item_d;
    }

    @Override
    protected void initView(View view) {
        // Sizes are set after super.initView, which finds mImage and mItem.
        super.initView(view);
        imageViewWidth = ScreenUtils.getDisplayWidth();
        imageViewHeight = ScreenUtils.getColumnViewHeight(imageViewWidth, 2);
        mImage.getLayoutParams().height = imageViewHeight;
        mImage.getLayoutParams().width = imageViewWidth;

        mItem.getLayoutParams().height = imageViewHeight;
        mItem.getLayoutParams().width = imageViewWidth;
    }
}
