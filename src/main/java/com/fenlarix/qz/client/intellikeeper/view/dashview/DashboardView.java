/*
 * Draws the whole gauge in onDraw from fields set by the setters: a thin base arc, the highlight
 * bands, the scale labels, the value text and a pointer, all centred in the view. Every layer
 * shares the same angles and value range, so a value maps to the same spot on the arc, the labels
 * and the pointer. Only setRealValue and setStripeHighlightColorAndRange call invalidate; the
 * other setters take effect at the next redraw.
 */
package com.fenlarix.qz.client.intellikeeper.view.dashview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Gauge: an arc from startAngle over sweepAngle degrees (canvas degrees, clockwise from 3
 * o'clock), coloured bands from DashBoardManager, the range's values at the big slices, a
 * pointer at the real value and the value as text. Lengths are in dp, the text size in sp.
 */
public class DashboardView extends View {
    public enum StripeMode { NORMAL, INNER, OUTER }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The defaults, 135 plus a sweep of 270, give an arc that is open at the bottom and ends at
     * 405, which is 45 degrees.
     */
    private int startAngle = 135;
    private int sweepAngle = 270;
    private int radius = 60;
    private int stripeWidth = 10;
    /**
     * headerRadius, pointerRadius and numMeaRadius default to 0: until they are set, the value
     * text and the labels sit at the centre and the pointer has no length.
     */
    private int headerRadius;
    private int headerTextSize = 12;
    private int pointerRadius;
    private int numMeaRadius;
    private int bigSliceCount;
    private int textColor;
    private int arcColor;
    /**
     * Both ends of the range default to 0.
     */
    private int maxValue;
    private int minValue;
    private double realValue;
    private StripeMode stripeMode = StripeMode.NORMAL;
    private List<HighlightCR> highlights = new ArrayList<HighlightCR>();

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // density converts the dp fields to pixels: radius 60 at density 2 gives 120 px.
        float dp = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius * dp;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp);
        paint.setColor(arcColor);
        canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), startAngle, sweepAngle, false, paint);

        // INNER bands lie inside the arc, OUTER ones outside, NORMAL ones on it.
        float half = stripeWidth * dp / 2;
        // With stripeWidth 10 at density 2, half is 10 px. For r = 120, an INNER band is centred
        // at 110 and spans 100 to 120, so its outer edge lies on the arc.
        float sr = stripeMode == StripeMode.INNER ? r - half : stripeMode == StripeMode.OUTER ? r + half : r;
        paint.setStrokeWidth(stripeWidth * dp);
        for (HighlightCR highlight : highlights) {
            paint.setColor(highlight.getColor());
            // Band angles are drawn as given, so HighlightCR values must be canvas degrees, like
            // startAngle.
            canvas.drawArc(new RectF(cx - sr, cy - sr, cx + sr, cy + sr), highlight.getStartAngle(), highlight.getSweepAngle(), false, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(headerTextSize * getResources().getDisplayMetrics().scaledDensity);
        // The bigSliceCount > 0 test skips the labels when no count is set and avoids a division
        // by zero. Both ends get a label, count + 1 in all. With min 0, max 100, count 4 and the
        // default angles, the labels are 0, 25, 50, 75 and 100 at 135, 202.5, 270, 337.5 and 405
        // degrees.
        for (int i = 0; i <= bigSliceCount && bigSliceCount > 0; i++) {
            double angle = Math.toRadians(startAngle + sweepAngle * i / (double) bigSliceCount);
            // The label values use int division, so a range of 10 over 4 slices gives 0, 2, 5, 7
            // and 10.
            String text = String.valueOf(minValue + (maxValue - minValue) * i / bigSliceCount);
            canvas.drawText(text, cx + (float) (numMeaRadius * dp * Math.cos(angle)), cy + (float) (numMeaRadius * dp * Math.sin(angle)), paint);
        }
        // "0.##" shows at most two decimals and drops trailing zeros: 12.5 shows as 12.5 and 3.0
        // as 3. The text sits headerRadius dp below the centre and shows the unclamped value.
        canvas.drawText(new DecimalFormat("0.##").format(realValue), cx, cy + headerRadius * dp, paint);

        // The pointer uses the value clamped to the range, so an out-of-range value pins the
        // pointer to an end while the text still shows the real number.
        double value = Math.max(minValue, Math.min(maxValue, realValue));
        // With min 0, max 100 and value 50: 135 + 270 × 0.5 = 270 degrees. That points straight
        // up, because canvas y grows downward (sin 270 = -1).
        double angle = Math.toRadians(startAngle + sweepAngle * (value - minValue) / (maxValue - minValue));
        paint.setStrokeWidth(2 * dp);
        canvas.drawLine(cx, cy, cx + (float) (pointerRadius * dp * Math.cos(angle)), cy + (float) (pointerRadius * dp * Math.sin(angle)), paint);
    }

    /**
     * This plain gauge draws no slice ticks, so the slice radii are not used.
     */
    public void setSmallSliceRadius(int smallSliceRadius) {
    }

    public void setBigSliceRadius(int bigSliceRadius) {
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setBigSliceCount(int bigSliceCount) {
        this.bigSliceCount = bigSliceCount;
    }

    public void setStripeWidth(int stripeWidth) {
        this.stripeWidth = stripeWidth;
    }

    public void setHeaderRadius(int headerRadius) {
        this.headerRadius = headerRadius;
    }

    public void setHeaderTextSize(int headerTextSize) {
        this.headerTextSize = headerTextSize;
    }

    public void setPointerRadius(int pointerRadius) {
        this.pointerRadius = pointerRadius;
    }

    public void setStripeMode(StripeMode stripeMode) {
        this.stripeMode = stripeMode;
    }

    public void setArcColor(int arcColor) {
        this.arcColor = arcColor;
    }

    public void setNumMeaRadius(int numMeaRadius) {
        this.numMeaRadius = numMeaRadius;
    }

    /**
     * Redraws at once, so the pointer and the text follow each new value.
     */
    public void setRealValue(double realValue) {
        this.realValue = realValue;
        invalidate();
    }

    /**
     * The range and geometry setters do not redraw, so set them before setRealValue, which
     * triggers the redraw.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * The list is kept by reference; later edits to it show at the next draw.
     */
    public void setStripeHighlightColorAndRange(List<HighlightCR> highlights) {
        this.highlights = highlights;
        invalidate();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getSweepAngle() {
        return sweepAngle;
    }

    public int getStartAngle() {
        return startAngle;
    }
}
