package com.jruilibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sh.zsh.ixsaro.R;

/**
 * Title bar drawn by every screen: a back text that finishes the hosting Activity (attribute
 * showBack, default true), the title (attribute titleText) and a right-hand action that stays
 * hidden until setMoreTextContextAction gives it a text.
 */
public class TemplateTitleBar extends LinearLayout {
    private TextView title;
    private TextView more;

    public TemplateTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.primary));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TemplateTitleBar);
        String text = typedArray.getString(R.styleable.TemplateTitleBar_titleText);
        boolean showBack = typedArray.getBoolean(R.styleable.TemplateTitleBar_showBack, true);
        typedArray.recycle();

        TextView back = addText(R.id.title_bar_back, "返回", 0);
        back.setVisibility(showBack ? VISIBLE : INVISIBLE);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Views inflated by a fragment or a themed wrapper reach the Activity through
                // their base contexts.
                Context c = getContext();
                while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                if (c instanceof Activity) {
                    ((Activity) c).finish();
                }
            }
        });
        title = addText(R.id.title_bar_title, text, 1);
        more = addText(R.id.title_bar_more, null, 0);
        more.setVisibility(INVISIBLE);
    }

    private TextView addText(int id, String text, float weight) {
        TextView textView = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setId(id);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return textView;
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    /**
     * Shows the right-hand action with this text; a click runs the listener.
     */
    public void setMoreTextContextAction(String text, OnClickListener listener) {
        more.setText(text);
        more.setOnClickListener(listener);
        more.setVisibility(VISIBLE);
    }
}
