/*
 * Converts scale values into circle angles for a dashboard. The static calibration2Angle maps each
 * AngleBean range onto the dashboard's sweep, offsets it by the dashboard's start angle and
 * returns HighlightCR segments in reverse of the input order. The instance method applies the same
 * proportion to a single integer calibration.
 */
package com.fenlarix.qz.client.intellikeeper.view.dashview;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 转化色值到圆心角
 */
public class DashBoardManager {
    private static final String start = "startAngle";
    private static final String end = "endAngle";

    /**
     * Integer arithmetic truncates: 30 of 100 on a 270-degree arc gives 8100 / 100 = 81. A
     * totalCalibration of 0 throws ArithmeticException.
     */
    public int calibration2Angle(int calibration, int totalCalibration, int arc) {
        return calibration * arc / totalCalibration;
    }

    /**
     * 将比例转化为圆心角度
     *
     * @param lists
     * @param dashboardView
     * @return
     */
    public static List<HighlightCR> calibration2Angle(List<AngleBean> lists, DashboardView dashboardView) {
        List<HighlightCR> mList = new ArrayList<HighlightCR>();
        // range is max minus min; if it is 0, the double divisions below yield infinite or NaN
        // angles.
        double range = dashboardView.getMaxValue() - dashboardView.getMinValue();
        for (int i = 0; i < lists.size(); i++) {
            //切片转角：扇形角度（末尾值-起始值）* 扇形转角 / 刻度值
            double colorAngle = (lists.get(i).getEnd() - lists.get(i).getStart()) * dashboardView.getSweepAngle() / range;
            //色片起始角度：扇形起始角度（起始值 * 扇形转角） / 刻度值
            double beginAngel = (lists.get(i).getStart()) * dashboardView.getSweepAngle() / range;
            // parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for an
            // unrecognised string, which aborts the whole conversion.
            int color = Color.parseColor(lists.get(i).getColor());
            // Example: min 0, max 100, sweep 270 and startAngle 135, with a bean from 20 to 50,
            // give a sweep of 90 and a start of 135 + 54 = 189.
            mList.add(new HighlightCR(dashboardView.getStartAngle() + beginAngel, colorAngle, color));
        }
        // After this call the list runs from the last bean to the first.
        Collections.reverse(mList);
        return mList;
    }


}
