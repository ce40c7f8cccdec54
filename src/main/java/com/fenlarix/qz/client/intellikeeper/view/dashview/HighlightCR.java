/*
 * Holds one drawable arc segment: a start angle, a sweep angle and a packed ARGB colour int, as
 * built by DashBoardManager from an AngleBean.
 */
package com.fenlarix.qz.client.intellikeeper.view.dashview;

/**
 * 开始角度、转动的角度和颜色
 */
public class HighlightCR {
	private float mStartAngle;
	private float mSweepAngle;
	private int mColor;
	public HighlightCR() {
	}
	/**
	 * Narrows the double angles to float; the no-argument constructor leaves all three fields at
	 * 0.
	 */
	public HighlightCR(double startAngle, double sweepAngle, int color) {
		this.mStartAngle = (float) startAngle;
		this.mSweepAngle = (float) sweepAngle;
		this.mColor = color;
	}

	public float getStartAngle() {
		return mStartAngle;
	}

	public void setStartAngle(float mStartAngle) {
		this.mStartAngle = mStartAngle;
	}

	public float getSweepAngle() {
		return mSweepAngle;
	}

	public void setSweepAngle(float mSweepAngle) {
		this.mSweepAngle = mSweepAngle;
	}

	public int getColor() {
		return mColor;
	}

	public void setColor(int mColor) {
		this.mColor = mColor;
	}
}
