/*
 * Supplies indicator dots as prebuilt views, one per page, and marks one of them as selected.
 * createImageViews inflates every dot up front, and getView returns the stored view for a position
 * while ignoring convertView. setFocus moves the selected bitmap from the dot at lastPosition to
 * the new one and then records the new index. setNum rebuilds all the dots for a new count and
 * resets the focus index.
 */
package com.huawei.odin.plugable.content.ui.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.huawei.odin.plugable.content.R;

import java.util.ArrayList;
import java.util.List;

public class PointAdapter extends BaseAdapter {

    private Context mContext;
    private int num;
    /**
     * Index of the dot showing the selected bitmap; it is reset to 0 whenever the count changes.
     */
    private int lastPosition = 0;
    List<View> pointImages = new ArrayList<View>(0);
    private LayoutInflater inflater;
    private Bitmap selectBitmap = null;
    private Bitmap unSelectBitmap = null;

    public PointAdapter(Context context, int num) {
        this.mContext = context;
        this.num = num;
        createImageViews();
    }

    public void setNum(int num) {
        this.num = num;
        this.lastPosition = 0;
        createImageViews();
        notifyDataSetChanged();
    }

    private void createImageViews() {
        selectBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ads_banner_point_selected);
        unSelectBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ads_banner_point_normal);
        // Clearing before inflating means a rebuild replaces all old dot views rather than
        // appending to them.
        pointImages.clear();
        inflater = LayoutInflater.from(mContext);
        for (int i = 0; i < num; i++) {
            View imagePoint = inflater.inflate(R.layout.ads_banner_point, null);
            pointImages.add(imagePoint);
        }
        // 当只有1页广告的时候，不显示point
        if (num == 1) {
            pointImages.get(0).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getCount() {
        return num;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        // A position past the built views returns the boxed position instead of a view.
        if (position < pointImages.size()) {
            return pointImages.get(position);
        } else {
            return position;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return pointImages.get(position);
    }

    public void setFocus(int pointNumber) {
        // Both indices are bounds-checked; an out-of-range request changes nothing and keeps
        // lastPosition. Example: with dots 0 to 4 and focus on 2, setFocus(4) unselects dot 2 and
        // selects dot 4.
        if (pointNumber < pointImages.size() && lastPosition < pointImages.size()) {
            ((ImageView) pointImages.get(lastPosition).findViewById(R.id.image)).setImageBitmap(unSelectBitmap);
            ((ImageView) pointImages.get(pointNumber).findViewById(R.id.image)).setImageBitmap(selectBitmap);
            lastPosition = pointNumber;
        }
    }

}
