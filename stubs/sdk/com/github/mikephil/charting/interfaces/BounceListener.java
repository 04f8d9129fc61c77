/* Plain stand-in for the MPAndroidChart charting library (not served by Maven Central): only the members this app calls. */
package com.github.mikephil.charting.interfaces;

import com.github.mikephil.charting.charts.BarLineChartBase;

/** Told when a drag past the chart's left edge enters another area. */
public interface BounceListener {
    void onEnterBounceStatusChange(BarLineChartBase chart, BarLineChartBase.XDragArea oldStatus,
                                   BarLineChartBase.XDragArea newStatus);
}
