package com.zaltemex.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.zaltemex.application.JrApp;
import com.zaltemex.tools.JRFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers for photos before they are shown or uploaded.
 */
public class JRBitmapUtils {
    /** Longest side, in pixels, of a photo after compressByBitmapSize. */
    private static final int MAX_SIDE = 1024;

    /**
     * Scales a photo down so that its longest side is at most MAX_SIDE; smaller photos and null
     * come back unchanged.
     */
    public static Bitmap compressByBitmapSize(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= MAX_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_SIDE / longest;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    /**
     * Writes the bitmap as PNG into the app's root directory; null when storage is unavailable.
     */
    public static File saveFile(Bitmap bitmap, String fileName) throws IOException {
        if (bitmap == null || !JRFileUtils.isSDAvailable()) {
            return null;
        }
        File file = new File(JRFileUtils.getRootAppDirctory(JrApp.getContext()), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * A copy of src with mark (if any) in the top-left corner and text along the bottom-right.
     */
    public static Bitmap watermarkBitmap(Bitmap src, Bitmap mark, String text) {
        if (src == null) {
            return null;
        }
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        if (mark != null) {
            canvas.drawBitmap(mark, 0, 0, null);
        }
        if (text != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(Math.max(12, result.getWidth() / 24f));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(text, result.getWidth() - 8, result.getHeight() - 8, paint);
        }
        return result;
    }
}
