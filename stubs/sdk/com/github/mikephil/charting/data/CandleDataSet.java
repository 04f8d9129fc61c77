/* Plain stand-in for the MPAndroidChart charting library (not served by Maven Central): only the members this app calls. */
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> {
    private float shadowWidth = 3f;
    private int decreasingColor;
    private Paint.Style decreasingStyle = Paint.Style.FILL;
    private int increasingColor;
    private Paint.Style increasingStyle = Paint.Style.STROKE;

    public CandleDataSet(List<CandleEntry> entries, String label) {
        super(entries, label);
    }

    public void setShadowWidth(float width) {
        shadowWidth = width;
    }

    public float getShadowWidth() {
        return shadowWidth;
    }

    /** The colour of rising (or falling) candles, 0 when the app set none. */
    public int getColor(boolean increasing) {
        return increasing ? increasingColor : decreasingColor;
    }

    public Paint.Style getPaintStyle(boolean increasing) {
        return increasing ? increasingStyle : decreasingStyle;
    }

    public void setDecreasingColor(int color) {
        decreasingColor = color;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        decreasingStyle = style;
    }

    public void setIncreasingColor(int color) {
        increasingColor = color;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        increasingStyle = style;
    }
}
