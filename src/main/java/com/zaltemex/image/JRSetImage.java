package com.zaltemex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.NoCache;

/**
 * Loads an image URL into a NetworkImageView through the view's own API, so that the view keeps
 * its picture on each layout: an empty URL shows the default image, a failed load the error image.
 */
public class JRSetImage {
    /** One loader for the app: a Volley request queue and a memory cache of the loaded images. */
    private static ImageLoader imageLoader;

    public static void setNetWorkListViewImage(Context context, String url, NetworkImageView view, int defaultRes) {
        setNetWorkListViewImage(context, url, view, defaultRes, defaultRes);
    }

    public static void setNetWorkListViewImage(Context context, String url, NetworkImageView view, int defaultRes, int errorRes) {
        view.setDefaultImageResId(defaultRes);
        view.setErrorImageResId(errorRes);
        view.setImageUrl(TextUtils.isEmpty(url) ? null : url, imageLoader());
    }

    private static synchronized ImageLoader imageLoader() {
        if (imageLoader == null) {
            final LruCache<String, Bitmap> cache = new LruCache<>(20);
            // built as Volley.newRequestQueue does on SDK 9 and later, without its fallback to the
            // Apache HttpClient stack (android-all has no org.apache.http.client)
            RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
            imageLoader = new ImageLoader(queue, new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }
}
