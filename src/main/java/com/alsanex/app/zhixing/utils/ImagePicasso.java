/*
 * Loads a picture from a URL into an ImageView with Picasso through one lazily created shared
 * instance, showing the same placeholder image while loading and on error.
 */
package com.alsanex.app.zhixing.utils;

import android.content.Context;
import android.widget.ImageView;

import com.alsanex.app.zhixing.R;
import com.squareup.picasso.Picasso;

/**
 * 图片加载（Picasso）
 */
public class ImagePicasso {

    private static ImagePicasso instance;

    /**
     * synchronized, so two threads asking at the same moment still end up sharing one instance.
     */
    public static synchronized ImagePicasso getInstance() {
        if (instance == null) {
            instance = new ImagePicasso();
        }
        return instance;
    }

    /**
     * Shows the placeholder while loading and when the picture can't be had.
     */
    public void loadWithDefaultAndHolder(ImageView imageView, Context context, String url) {
        // Picasso.with returns one Picasso per process, so different contexts share the same
        // cache.
        Picasso.with(context).load(url).placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder).into(imageView);
    }
}
