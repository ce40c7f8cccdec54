package com.fenlarix.qz.client.common.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Floating button group that a finger can drag around. Its children are addressed by their
 * string tags: a tap on a tagged child calls onJoinRoom(tag), and the setters below change the
 * child with the given tag.
 */
public class DragViewGroup extends FrameLayout {
    private OnVideoDragListener onVideoDragListener;
    private final int touchSlop;
    private float lastX;
    private float lastY;
    private boolean dragging;

    private final OnClickListener tap = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onVideoDragListener != null) {
                onVideoDragListener.onJoinRoom((String) v.getTag());
            }
        }
    };

    public DragViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindTags(this);
    }

    private void bindTags(View view) {
        if (view != this && view.getTag() instanceof String) {
            view.setOnClickListener(tap);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bindTags(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * A move beyond the touch slop becomes a drag of the whole group; shorter touches stay taps
     * of the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getRawX();
            lastY = ev.getRawY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(ev.getRawX() - lastX, ev.getRawY() - lastY) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setTranslationX(getTranslationX() + ev.getRawX() - lastX);
            setTranslationY(getTranslationY() + ev.getRawY() - lastY);
            lastX = ev.getRawX();
            lastY = ev.getRawY();
        }
        return true;
    }

    public void setOnVideoDragListener(OnVideoDragListener onVideoDragListener) {
        this.onVideoDragListener = onVideoDragListener;
    }

    public void setVisi(String tag) {
        findViewWithTag(tag).setVisibility(VISIBLE);
    }

    public void setInVisi(String tag) {
        findViewWithTag(tag).setVisibility(INVISIBLE);
    }

    public void setGone(String tag) {
        findViewWithTag(tag).setVisibility(GONE);
    }

    public void setImageCust2(String imageUrl) {
        setImage("cust2", imageUrl);
    }

    public void setImageCust3(String imageUrl) {
        setImage("cust3", imageUrl);
    }

    /**
     * The children are found by their tags, which Glide's view targets would overwrite, so the
     * image is loaded into a plain target and set by hand.
     */
    private void setImage(String tag, String imageUrl) {
        final ImageView view = (ImageView) findViewWithTag(tag);
        Glide.with(getContext()).load(imageUrl).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                view.setImageDrawable(resource);
            }
        });
    }
}
