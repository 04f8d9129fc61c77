/* Plain stand-in for the MPAndroidChart charting library (not served by Maven Central): only the members this app calls. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.ValueFormatter;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum AxisValueComputeMethod { DEFAULT, FIVE_ENTRY }

    private final AxisDependency dependency;
    private float axisMinValue = Float.NaN;
    private float axisMaxValue = Float.NaN;
    private boolean startAtZero = true;
    private boolean showOnlyMinMax;
    private boolean avoidFirstLastClipping;
    private boolean customizeYValue;
    private AxisValueComputeMethod computeMethod = AxisValueComputeMethod.DEFAULT;
    private ValueFormatter valueFormatter;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public void setAxisMinValue(float min) {
        axisMinValue = min;
    }

    public void setAxisMaxValue(float max) {
        axisMaxValue = max;
    }

    /** The minimum last set (NaN when none was set). */
    public float getAxisMinValue() {
        return axisMinValue;
    }

    /** The maximum last set (NaN when none was set). */
    public float getAxisMaxValue() {
        return axisMaxValue;
    }

    public void setStartAtZero(boolean enabled) {
        startAtZero = enabled;
    }

    public void setShowOnlyMinMax(boolean enabled) {
        showOnlyMinMax = enabled;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public void setCustomizeYValue(boolean enabled) {
        customizeYValue = enabled;
    }

    public void setValueComputeMethod(AxisValueComputeMethod method) {
        computeMethod = method;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
