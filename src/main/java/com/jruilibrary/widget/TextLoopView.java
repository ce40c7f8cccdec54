package com.jruilibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

/**
 * One line that shows the items in turn, switching every few seconds while it is attached. A
 * list of fewer than two items is shown without switching.
 */
public class TextLoopView extends TextView {
    private static final long INTERVAL = 3000;
    private List<String> datas;
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            index = (index + 1) % datas.size();
            setText(datas.get(index));
            postDelayed(this, INTERVAL);
        }
    };

    public TextLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDatas(List<String> datas) {
        removeCallbacks(next);
        this.datas = datas;
        index = 0;
        setText(datas.isEmpty() ? "" : datas.get(0));
        if (datas.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        if (datas != null && datas.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
