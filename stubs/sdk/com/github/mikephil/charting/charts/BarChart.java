/* Plain stand-in for the MPAndroidChart charting library (not served by Maven Central): only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    /**
     * Stored only: no getter or renderer reads these flags here, unlike MPAndroidChart, whose bar
     * renderer draws by them.
     */
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean drawValuesForWholeStack;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setDrawValuesForWholeStack(boolean enabled) {
        drawValuesForWholeStack = enabled;
    }

    public BarData getBarData() {
        return data;
    }
}
