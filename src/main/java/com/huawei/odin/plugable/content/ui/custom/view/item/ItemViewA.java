/*
 * Item that shows one picture across the whole display width, with its height taken from
 * ScreenUtils.getColumnViewHeight with 2 as the second argument. The outer item and the image get
 * the same width and height, so the item is exactly as tall as its picture.
 */
package com.huawei.odin.plugable.content.ui.custom.view.item;

import android.content.Context;
import android.view.View;

import com.huawei.odin.plugable.content.R;
import com.huawei.videocloud.framework.utils.ScreenUtils;

/**
 * item View 类型A<br>
 * <p>
 * 样式为屏宽的大图<br>
 */
public class ItemViewA extends ItemViewBase {

    /**
     * 构造方法<br>
     *
     * @param context ItemViewA
     */
    public ItemViewA(Context context) {
        super(context);
    }

    @Override
    protected int getTemplateViewItemResId() {
        return R.layout.layout_column_view_item_a;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Runs after super.initView because mItem and mImage are found there; before that call
        // they are still null.
        imageViewWidth = ScreenUtils.getDisplayWidth();
        imageViewHeight = ScreenUtils.getColumnViewHeight(imageViewWidth, 2);
        mItem.getLayoutParams().height = imageViewHeight;
        mItem.getLayoutParams().width = imageViewWidth;

        mImage.getLayoutParams().height = imageViewHeight;
        mImage.getLayoutParams().width = imageViewWidth;
    }
}
