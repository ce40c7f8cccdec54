/*
 * Describes one coloured segment of a dashboard scale as a start value, an end value and a colour
 * string; DashBoardManager turns a list of these into HighlightCR angles. Beans can also be
 * sorted, and the operator field picks the sort key.
 */
package com.fenlarix.qz.client.intellikeeper.view.dashview;

/**
 * 颜色对应的角度选实体类
 */
public class AngleBean implements Comparable<AngleBean> {
    private float difference;
    private float operator;
    private float start;
    private float end;
    private String color;

    public AngleBean(double start, double end, String color, int operator) {
        this.start = (float) start;
        this.end = (float) end;
        this.color = color;
        this.operator = operator;
    }

    /**
     * This form leaves operator at 0, so such beans compare by their end value.
     */
    public AngleBean(double start, double end, String color) {
        this.start = (float) start;
        this.end = (float) end;
        this.color = color;
    }

    public double getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public float getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public float getEnd() {
        return end;
    }

    public void setEnd(float end) {
        this.end = end;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public int compareTo(AngleBean angleBean) {
        // Only this bean's operator picks the key; the other bean's operator is ignored. Example:
        // ends 30 and 60 give a difference of -30, so the result is -1. For operators other than 0
        // and 2, difference is not recomputed and keeps its previous value, which starts at 0.
        if (operator == 0) {
            difference = (this.getEnd()) - (angleBean.getEnd());
        }else if (operator == 2) {
            difference = (this.getStart()) - (angleBean.getStart());
        }
        return (int) Math.signum(difference);
    }
}
