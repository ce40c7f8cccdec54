package com.fenlarix.qz.client.me.view.listview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list laid out in one row: every adapter item becomes a child, left to right, rebuilt when the
 * adapter's data change. A tap on a child is an item click; a sideways drag scrolls the row when
 * it is wider than the view. It keeps no selection of its own.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private final int touchSlop;
    private int contentWidth;
    private float lastX;
    private boolean dragging;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void fill() {
        removeAllViewsInLayout();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int position = i;
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performItemClick(v, position, adapter.getItemId(position));
                }
            });
            addViewInLayout(child, -1, params, true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(contentWidth, 0, contentWidth + child.getMeasuredWidth(), child.getMeasuredHeight());
            contentWidth += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - lastX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int max = Math.max(0, contentWidth - getWidth());
            scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) (lastX - ev.getX()))), 0);
            lastX = ev.getX();
        }
        return true;
    }
}
