package com.ixsaro.model;

import android.graphics.Bitmap;

/**
 * A picked photo: the bitmap and where it came from.
 */
public class ImageItem {
    private Bitmap bitmap;
    private String imagePath;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
