package com.ixsaro.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows one image full screen: the static bitmap when one was handed over (it is cleared once
 * taken), else the URL at IMAGE_INDEX of IMAGE_LIST. A tap closes the screen.
 */
public class ImageViewPageActivity extends Activity {
    /** String[] of image URLs. */
    public static final String IMAGE_LIST = "image_list";
    /** int, the index in IMAGE_LIST to show. */
    public static final String IMAGE_INDEX = "image_index";
    public static Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(image);
        String[] urls = getIntent().getStringArrayExtra(IMAGE_LIST);
        int index = getIntent().getIntExtra(IMAGE_INDEX, 0);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
            bitmap = null;
        } else if (urls != null && index >= 0 && index < urls.length) {
            Glide.with(this).load(urls[index]).into(image);
        }
    }
}
