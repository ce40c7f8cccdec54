package com.fenlarix.qz.client.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.fenlarix.qz.client.R;

/**
 * A row of page dots, centred; the current page's dot is filled in the primary colour.
 */
public class SimpleCircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageNum;
    private int position;

    public SimpleCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
        invalidate();
    }

    /**
     * Marks position as the current page; the offsets are not animated.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float x = (getWidth() - step * (pageNum - 1)) / 2f;
        for (int i = 0; i < pageNum; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == position ? R.color.primary : R.color.line));
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
