/* Plain stand-in for the MPAndroidChart charting library (not served by Maven Central): only the members this app calls. */
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.charts.BarLineChartBase;

/** Holds the chart the view port belongs to. */
public class ViewPortHandler {
    private BarLineChartBase chart;

    public void setBarLineChart(BarLineChartBase chart) {
        this.chart = chart;
    }
}
