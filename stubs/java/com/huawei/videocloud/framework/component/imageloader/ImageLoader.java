package com.huawei.videocloud.framework.component.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Stand-in for the host framework's image loader: it shows the placeholder, and the picture where
 * the URL names a readable local file. It fetches nothing from the network.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getImageLoader() {
        return INSTANCE;
    }

    public void loadImage(ImageView imageView, String url, int placeholderResId) {
        imageView.setImageResource(placeholderResId);
        if (url == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(url.startsWith("file://") ? url.substring(7) : url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
