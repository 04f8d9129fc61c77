/* Plain stand-in for the MPAndroidChart charting library (not served by Maven Central): only the members this app calls. */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/** Settings shared by both axes; it holds what it is given. */
public abstract class AxisBase {
    protected boolean enabled = true;
    protected boolean drawGridLines = true;
    protected boolean drawLabels = true;
    protected boolean drawAxisLine = true;
    /**
     * Only the limit lines are read when drawing. The library also draws the grid, labels and axis
     * line these flags set.
     */
    protected boolean drawLimitLinesBehindData = false;
    protected int axisLineColor;
    protected float axisLineWidth = 1f;
    protected int gridColor;
    protected float gridLineWidth = 1f;
    protected int textColor;
    protected float textSize = 10f;
    protected final List<LimitLine> limitLines = new ArrayList<LimitLine>();

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        drawLimitLinesBehindData = enabled;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }
}
