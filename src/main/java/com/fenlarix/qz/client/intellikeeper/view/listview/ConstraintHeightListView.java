/*
 * ListView whose measured height is capped by the maxListHeight attribute, which defaults to 100
 * pixels. The constructor reads the attribute once. onMeasure then replaces the parent's height
 * spec with an AT_MOST spec of that cap whenever the cap fits inside the size offered.
 */
package com.fenlarix.qz.client.intellikeeper.view.listview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.fenlarix.qz.client.R;

/**
 * 高度有限制的Listview
 */
public class ConstraintHeightListView extends ListView {
    /**
     * Held in pixels; getDimension converts the XML dimension, so 200dp on a density-2 screen
     * becomes 400.
     */
    private float mMaxHeight = 100f;

    public ConstraintHeightListView(Context context) {
        this(context, null);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ConstraintHeightListView, 0, defStyleAttr);

        int n = a.getIndexCount();

        // Only the indices actually set are visited, so an absent attribute keeps the 100-pixel
        // default rather than the -1 fallback.
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case R.styleable.ConstraintHeightListView_maxListHeight:
                    mMaxHeight = a.getDimension(attr, -1);
                    break;
            }

        }
        // A TypedArray is a shared resource and must be recycled once it has been read.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: the parent offers 800 and the cap is 300, so the list is measured AT_MOST 300.
        // If the parent offers only 200, the original spec passes through. A negative cap also
        // passes it through. The size is read whatever the mode, so an UNSPECIFIED spec reporting
        // 0 is left unchanged.
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec,
                (mMaxHeight <= height && mMaxHeight > -1) ?
                        View.MeasureSpec.makeMeasureSpec(
                                Float.valueOf(mMaxHeight).intValue(),
                                View.MeasureSpec.AT_MOST) :
                        heightMeasureSpec);
    }
}
