package com.zaltemex.image;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.toolbox.NetworkImageView;
import com.bumptech.glide.Glide;

/**
 * Loads an image URL into a NetworkImageView (through Glide); an empty URL shows the default
 * image.
 */
public class JRSetImage {

    public static void setNetWorkListViewImage(Context context, String url, NetworkImageView view, int defaultRes) {
        setNetWorkListViewImage(context, url, view, defaultRes, defaultRes);
    }

    public static void setNetWorkListViewImage(Context context, String url, NetworkImageView view, int defaultRes, int errorRes) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(defaultRes);
            return;
        }
        Glide.with(context).load(url).placeholder(defaultRes).error(errorRes).into(view);
    }
}
