/*
 * Base for list item views. The constructor inflates the layout named by getTemplateViewItemResId
 * and passes it to initView, which subclasses extend to find their views and set their sizes. Both
 * overridable methods run inside the base constructor, before the subclass constructor body, so
 * they must not depend on instance state the subclass sets itself. After construction, callers
 * take the root from getView, fill it with setData and may attach a click listener, a margin,
 * visibility and a position.
 */
package com.huawei.odin.plugable.content.ui.custom.view.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.odin.plugable.content.R;
import com.huawei.odin.plugable.content.ui.core.bean.data.ItemData;
import com.huawei.videocloud.framework.component.imageloader.ImageLoader;

/**
 * 栏目、筛选列表等item基类<br>
 */
public abstract class ItemViewBase {

    protected Context mContext;

    /**
     * Inflated without a parent, so it has no layout params until it is added to one.
     */
    private View mRootView;

    protected RelativeLayout mItem;

    protected ImageView mImage;

    protected TextView mText;

    /**
     * Read at click time, so it can be set or replaced after construction; while it is null,
     * clicks do nothing.
     */
    protected View.OnClickListener mClickListener;

    protected int imageViewWidth;

    protected int imageViewHeight;

    /**
     * Only stored and returned here, for the caller's own use.
     */
    protected int position;

    /**
     * 构造方法<br>
     *
     * @param context 上下文内容
     */
    public ItemViewBase(Context context) {
        this.mContext = context;
        // createView calls the overridden getTemplateViewItemResId and initView, so the subclass's
        // view setup is complete when this constructor returns.
        this.createView();
    }

    /**
     * 获取data view<br>
     *
     * @return View
     */
    public View getView() {
        return mRootView;
    }

    /**
     * 设置data<br>
     *
     * @param data data
     */
    public void setData(ItemData data) {
        // mImage is null when the layout has no view with the image id; data must not be null,
        // because its getters are called.
        if (this.mImage != null) {
            // 加载封面
            ImageLoader.getImageLoader().loadImage(this.mImage, data.getImageUrl(), getDefaultImageResId());
        }

        if (this.mText != null) {
            // 设置标题
            this.mText.setText(data.getDesc());
        }
    }

    /**
     * 设置item layout margin<br>
     *
     * @param left   左边距
     * @param top    上边距
     * @param right  右边距
     * @param bottom 下边距
     */
    public void setLayoutMargin(int left, int top, int right, int bottom) {
        // Only width and height are carried into the new params. A root not yet added to a parent
        // has no params, so wrap_content is used for both.
        ViewGroup.LayoutParams originalLP = this.mRootView.getLayoutParams();
        RelativeLayout.LayoutParams lp;
        if (originalLP != null) {
            lp = new RelativeLayout.LayoutParams(originalLP.width, originalLP.height);
        } else {
            lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.setMargins(left, top, right, bottom);
        this.mRootView.setLayoutParams(lp);
    }

    /**
     * 设置visibility<br>
     *
     * @param visibility 可见性
     */
    public void setVisibility(int visibility) {
        this.mRootView.setVisibility(visibility);
    }

    /**
     * 设置item项的点击事件<br>
     *
     * @param l 点击事件
     */
    public void setOnClickListener(View.OnClickListener l) {
        this.mClickListener = l;
    }

    /**
     * 获取item项的位置<br>
     *
     * @return 位置
     */
    public int getPosition() {
        return this.position;
    }

    /**
     * 设置item项的位置<br>
     *
     * @param position 位置
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 创建栏目或者筛选列表等的item view<br>
     */
    private void createView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflating with a null parent means the layout's root params are not created here, which
        // is why setLayoutMargin handles a null value.
        mRootView = inflater.inflate(getTemplateViewItemResId(), null, false);
        this.initView(mRootView);
    }

    /**
     * item的模版layout id<br>
     *
     * @return id
     */
    protected abstract int getTemplateViewItemResId();

    /**
     * 初始化view <br>
     *
     * @param view 布局
     */
    protected void initView(View view) {
        this.mItem = (RelativeLayout) view.findViewById(R.id.item);
        this.mImage = (ImageView) view.findViewById(R.id.image);
        this.mText = (TextView) view.findViewById(R.id.text);
        // The listener is set on the inner item view, so mClickListener receives that view, not
        // the root.
        view.findViewById(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onClick(view);
                }
            }
        });
    }

    /**
     * 获取默认封面<br>
     *
     * @return 默认封面
     */
    protected int getDefaultImageResId() {
        int backPicture = R.mipmap.common_750x424_img;
        // Only ItemViewB gets the second placeholder; all other subclasses keep the first.
        if (this instanceof ItemViewB) {
            backPicture = R.mipmap.common_248x369_img;
        }
        return backPicture;
    }

}
