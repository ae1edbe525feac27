/*
 * Base for column templates with three slots (title, body and foot), each filled by a subclass
 * hook. onCreateView inflates the shared layout and places whatever onTitleViewCreate,
 * onBodyViewCreate and onFootViewCreate return, hiding any slot whose hook returns null.
 * onGetParam reads the category id and a serialized ColumnData, and onLoadData hands both to the
 * fetcher. A successful load goes through setData, which calls one bind hook per non-null part.
 * Body item views registered with addTemplateItemView are kept in a lock-guarded SparseArray keyed
 * by position, which finalize clears.
 */
package com.huawei.odin.plugable.content.ui.core.view.column;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.odin.plugable.content.R;
import com.huawei.odin.plugable.content.ui.core.bean.data.BodyData;
import com.huawei.odin.plugable.content.ui.core.bean.data.ColumnData;
import com.huawei.odin.plugable.content.ui.core.bean.data.FootData;
import com.huawei.odin.plugable.content.ui.core.bean.data.TitleData;
import com.huawei.odin.plugable.content.ui.core.constant.ConfigConstants;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;
import com.huawei.odin.plugable.content.ui.core.data.fetcher.ColumnDataFetcher;
import com.huawei.odin.plugable.content.ui.core.view.ContentViewBase;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;
import com.huawei.odin.plugable.content.ui.custom.view.item.ItemViewBase;

/**
 * ColumnView抽象，在ContentView基础上新增模板三大块（标题、正文、阴影）的相关数据填充
 *
 */
public abstract class ColumnViewBase extends ContentViewBase<ColumnData, ColumnDataFetcher> {

    /**
     * 分类ID
     */
    protected String categoryId;

    /**
     * mTitleView
     */
    protected ViewGroup mTitleView;

    /**
     * mBodyView
     */
    protected ViewGroup mBodyView;

    /**
     * mFootView
     */
    protected ViewGroup mFootView;

    /**
     * 外边界
     */
    protected int marginDistance = 4;

    /**
     * 数据上下文对象
     */
    private ColumnData columnData;

    /**
     * 模板View
     */
    private SparseArray<ItemViewBase> viewHolderSet = new SparseArray<>();

    /**
     * viewHolderSet同步对象
     */
    private Object lock = new Object();

    /**
     * Constructor
     *
     * @param viewContext viewContext
     */
    public ColumnViewBase(ViewContext viewContext) {
        super(viewContext);
    }

    @Override
    public Constants.ViewType getViewType() {
        return Constants.ViewType.Column;
    }

    @Override
    protected View onCreateView() {
        // Inflated without a parent; the three slot containers are looked up on this local root,
        // which is what the method returns.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_column_view_base, null, false);
        mTitleView = (ViewGroup) rootView.findViewById(R.id.title_view);
        mBodyView = (ViewGroup) rootView.findViewById(R.id.body_view);
        mFootView = (ViewGroup) rootView.findViewById(R.id.foot_view);
        View titleView = onTitleViewCreate();
        // All three create hooks return null by default, so a subclass that overrides none of them
        // gets a layout with every slot set to GONE.
        if (titleView == null) {
            mTitleView.setVisibility(View.GONE);
        } else {
            mTitleView.addView(titleView);
            mTitleView.setVisibility(View.VISIBLE);
        }
        View bodyView = onBodyViewCreate();
        if (bodyView == null) {
            mBodyView.setVisibility(View.GONE);
        } else {
            mBodyView.addView(bodyView);
            mBodyView.setVisibility(View.VISIBLE);
        }
        View footView = onFootViewCreate();
        if (footView == null) {
            mFootView.setVisibility(View.GONE);
        } else {
            mFootView.addView(footView);
            mFootView.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @Override
    protected void onGetParam() {
        // These two values are what onLoadData forwards to the fetcher, so they stay null unless
        // this runs before onLoadData.
        categoryId = getStringParam("category_id");
        columnData = (ColumnData) getSerializableParam("column_data");
    }

    @Override
    public void onLoadData(ColumnDataFetcher dataFetcher) {
        dataFetcher.setCategoryId(categoryId);
        dataFetcher.setColumnData(columnData);
    }

    @Override
    protected void onLoadDataSuccess(ColumnData data) {
        // Fetched data is rendered through the same path as a direct setData call.
        this.setData(data);
    }

    /**
     * Failures leave the view as it was; nothing is shown or logged here.
     */
    @Override
    protected void onLoadDataFailed(int code, String message) {
    }

    @Override
    public void finalize() {
        super.finalize();
        synchronized (lock) {
            // Clearing under the lock drops the references to registered item views; afterwards
            // getViewItemSize reports 0 and new registrations restart at position 0.
            viewHolderSet.clear();
        }
    }

    /**
     * 唯一入口 根据布局中View的ID获取对应的View
     *
     * @param viewId 控件ID
     * @return 控件
     */
    public View findViewById(int viewId) {
        // Returns null until rootView is set, instead of throwing.
        return rootView == null ? null : rootView.findViewById(viewId);
    }

    /**
     * 将拉取的模板数据填充到模板
     *
     * @param data 填充数据
     */
    public void setData(ColumnData data) {
        // A null ColumnData does nothing, not even a relayout; a null part only skips its own bind
        // hook while the other parts still bind.
        if (data != null) {
            TitleData titleData = data.getTitleData();
            if (titleData != null) {
                onTitleViewBindData(titleData);
            }
            BodyData bodyData = data.getBodyData();
            if (bodyData != null) {
                onBodyViewBindData(bodyData);
            }
            FootData footData = data.getFootData();
            if (footData != null) {
                onFootViewBindData(footData);
            }
            rootView.requestLayout();       //刷新界面
            rootView.invalidate();
        }
    }

    /**
     * 预留方法:添加模板的正文项
     *
     * @param viewItem viewItem
     * @return Index
     */
    protected int addTemplateItemView(ItemViewBase viewItem) {
        synchronized (lock) {
            // Positions are handed out as the current count, so the first view gets 0, the second
            // 1 and so on. Entries are only added here or cleared all at once, so keys stay
            // contiguous and every index from 0 to size-1 finds a view.
            int position = viewHolderSet.size();
            viewItem.setPosition(position);
            viewHolderSet.put(position, viewItem);
            return position;
        }
    }

    /**
     * 通过索引获取模板的正文项
     *
     * @param index 索引
     * @return viewItem
     */
    protected ItemViewBase getTemplateItemView(int index) {
        synchronized (lock) {
            // Returns null for an index that was never assigned, which callers check before
            // binding.
            return viewHolderSet.get(index);
        }
    }

    /**
     * 预留方法:返回模板正文项个数
     *
     * @return 模板正文项个数
     */
    protected int getViewItemSize() {
        synchronized (lock) {
            return viewHolderSet.size();
        }
    }

    /**
     * 预留方法:返回需要生成的模板正文项个数
     *
     * @return 正文项个数
     */
    protected abstract int getBodyItemSize();

    /**
     * 预留方法:生成标题Layout
     *
     * @return View
     */
    protected View onTitleViewCreate() {
        return null;
    }

    /**
     * 预留方法:生成正文Layout
     *
     * @return Layout
     */
    protected View onBodyViewCreate() {
        return null;
    }

    /**
     * 预留方法:生成阴影Layout
     *
     * @return Layout
     */
    protected View onFootViewCreate() {
        return null;
    }

    /**
     * 预留方法:Title填充数据
     *
     * @param titleData titleData
     */
    protected void onTitleViewBindData(TitleData titleData) {

    }

    /**
     * 预留方法:Body填充数据
     *
     * @param bodyData bodyData
     */
    protected void onBodyViewBindData(BodyData bodyData) {

    }

    /**
     * 预留方法:Foot填充数据
     *
     * @param footData footData
     */
    protected void onFootViewBindData(FootData footData) {

    }

    /**
     * 是否设置上边距
     *
     * @return boolean
     */
    public boolean isMarginTop() {
        return true;
    }

    /**
     * 获取模板样式
     *
     * @return 样式名
     */
    public abstract ConfigConstants.ColumnLayout getTemplateViewType();
}
