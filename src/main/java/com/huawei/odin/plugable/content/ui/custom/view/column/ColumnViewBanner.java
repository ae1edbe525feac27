/*
 * Carousel column: only the body slot is created, holding an AdsBanner sized to the full display
 * width plus an AdsBannerPoint dot row. onBodyViewBindData copies each item's image URL and
 * description into SparseArrays keyed by list index. It then shows the banner with up to 12
 * posters and hides the dots when there is a single item. An empty or missing item list hides both
 * views, and isMarginTop is turned off for this template.
 */
package com.huawei.odin.plugable.content.ui.custom.view.column;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import com.huawei.odin.plugable.content.R;
import com.huawei.odin.plugable.content.ui.core.bean.data.BodyData;
import com.huawei.odin.plugable.content.ui.core.bean.data.ItemData;
import com.huawei.odin.plugable.content.ui.core.constant.ConfigConstants;
import com.huawei.odin.plugable.content.ui.core.view.ViewContext;
import com.huawei.odin.plugable.content.ui.core.view.column.ColumnViewBase;
import com.huawei.odin.plugable.content.ui.view.widget.AdsBanner;
import com.huawei.odin.plugable.content.ui.view.widget.AdsBannerPoint;
import com.huawei.videocloud.framework.utils.ScreenUtils;
import com.elrotec.framework.plugable.Logger;

import java.util.List;

public class ColumnViewBanner extends ColumnViewBase {

    private static final String TAG = "ColumnViewBanner";

    /**
     * 数据Banner
     */
    private AdsBanner adsBanner;
    /**
     * 大海报底部点View
     */
    private AdsBannerPoint mAdsBannerPointBigPoster;
    /**
     * Constructor
     *
     * @param viewContext viewcontext
     */
    public ColumnViewBanner(ViewContext viewContext) {
        super(viewContext);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public ConfigConstants.ColumnLayout getTemplateViewType() {
        //幻灯片
        return ConfigConstants.ColumnLayout.Banner;
    }

    @Override
    protected int getBodyItemSize() {
        // adsBanner is assigned only in onBodyViewCreate, so this must be called after the view
        // has been created; the count is the banner's current child views rather than a fixed
        // number.
        return adsBanner.getChildCount();
    }

    @Override
    protected View onBodyViewCreate() {
        // Layout相关操作
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_column_view_banner, null, false);
        adsBanner = (AdsBanner)view.findViewById(R.id.view_banner);
        mAdsBannerPointBigPoster = (AdsBannerPoint)view.findViewById(R.id.view_banner_point);

        int imageViewWidth = ScreenUtils.getDisplayWidth();
        // The poster height is computed from the full display width by
        // ScreenUtils.getColumnViewHeight, and both sizes reach the banner before any data
        // arrives.
        int imageViewHeight = ScreenUtils.getColumnViewHeight(imageViewWidth,2);
        adsBanner.setPosterLayout(imageViewWidth, imageViewHeight);
        return view;
    }

    @Override
    protected void onBodyViewBindData(BodyData bodyData) {

        // Both arrays share keys: index i holds item i's image URL in one and its description in
        // the other.
        SparseArray<String> updateImageUrl  = new SparseArray<>();
        SparseArray<String> updateImageNameUrl  = new SparseArray<>();
        // 这里根据您的模板内容 实现主要内容的赋值等操作。
        List<ItemData> itemDataList = bodyData.getItemDataList();
        if (itemDataList != null) {
            for (int i = 0; i < itemDataList.size(); i++) {
                ItemData itemData = itemDataList.get(i);
                updateImageUrl.put(i, itemData.getImageUrl());
                updateImageNameUrl.put(i, itemData.getDesc());
            }
        }

        // For a non-empty list, posterSize is the item count capped at 12: 15 items give 12 and 5
        // give 5, while the URL arrays still hold all 15 or 5 entries.
        if (itemDataList != null && !itemDataList.isEmpty() ) {

            Logger.d(TAG, "itemDataList.size" + (itemDataList.size() == 9) + "getName:" + (" ".equals(itemDataList.get(0).getDesc())));
            Logger.d(TAG, "itemDataList.size()" + itemDataList.size());
            // 指示点个数最多12个
            int posterSize = itemDataList.size()  < 12  ?  itemDataList.size() : 12;
            Logger.d(TAG, "posterSize" + posterSize );
            adsBanner.setVisibility(View.VISIBLE);
            // With one item the dots are hidden and no point adapter is given to the banner; with
            // two or more, the dot row is sized to posterSize and linked through its adapter.
            if(itemDataList.size() == 1) {
                mAdsBannerPointBigPoster.setVisibility(View.GONE);
            } else {
                mAdsBannerPointBigPoster.setVisibility(View.VISIBLE);
                mAdsBannerPointBigPoster.setPosterSize(posterSize);
                adsBanner.setPointAdapter(mAdsBannerPointBigPoster.getPointAdapter());
            }

            Logger.d(TAG, "updateImageUrl.size" + updateImageUrl.size() + "updateImageUrl" + updateImageUrl);

            // The carousel pages through as many posters as there are dots.
            adsBanner.setPosterSize(posterSize, null);
            adsBanner.updateImageUrl(updateImageUrl, updateImageNameUrl);
        } else {
            // Reached for a null or empty list; hiding both views keeps posters from an earlier
            // bind off screen.
            adsBanner.setVisibility(View.GONE);
            mAdsBannerPointBigPoster.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isMarginTop() {
        return false;
    }
}
