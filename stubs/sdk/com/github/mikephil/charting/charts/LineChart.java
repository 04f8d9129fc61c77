/* Plain stand-in for the MPAndroidChart charting library (not served by Maven Central): only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.FillFormatter;

public class LineChart extends BarLineChartBase<LineData> {
    private FillFormatter fillFormatter;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFillFormatter(FillFormatter formatter) {
        fillFormatter = formatter;
    }

    public LineData getLineData() {
        return data;
    }
}
