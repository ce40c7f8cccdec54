package com.jruilibrary.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom tab bar: one equal-width tab per text with its icon above it. The current tab is in the
 * selected state, which the icon and text colour selectors show.
 */
public class TabRadioView extends LinearLayout {
    private TabSelectedListener tabSelectedListener;

    public TabRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the tabs; texts[i] goes with iconRes[i]. The first tab starts selected.
     */
    public void setTabTexts(String[] texts, int textColorSelectorRes, int[] iconRes) {
        removeAllViews();
        ColorStateList colors = ContextCompat.getColorStateList(getContext(), textColorSelectorRes);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < texts.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(texts[i]);
            tab.setTextColor(colors);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, iconRes[i], 0, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (tabSelectedListener != null) {
                        tabSelectedListener.tabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public void setTabSelectedListener(TabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public interface TabSelectedListener {
        void tabSelect(int position);
    }
}
