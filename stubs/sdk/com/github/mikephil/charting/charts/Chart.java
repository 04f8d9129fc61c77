/* Plain stand-in for the MPAndroidChart charting library (not served by Maven Central): only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart View that holds its data and settings and draws the data plainly: line sets as polylines,
 * bar sets as bars, candle sets as a wick and a body, pie sets as slices, and the y axes' limit
 * lines as horizontal lines (see its subclasses). It draws no text, legend, grid or animation.
 */
public abstract class Chart<T extends ChartData> extends View {
    protected T data;
    protected String description = "";
    protected String noDataText = "";
    protected int descriptionColor;
    protected float descriptionTextSize = 9f;
    protected final Legend legend = new Legend();
    protected boolean highlightEnabled = true;
    protected boolean touchEnabled = true;
    protected float dragDecelerationFrictionCoef = 0.9f;
    protected final float[] extraOffsets = new float[4];
    protected OnChartValueSelectedListener selectionListener;
    protected OnChartGestureListener gestureListener;
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return data;
    }

    /** Called after the data changed; the stand-in only redraws. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setDescription(String desc) {
        description = desc;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDescriptionColor(int color) {
        descriptionColor = color;
    }

    public void setDescriptionTextSize(float size) {
        descriptionTextSize = size;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        selectionListener = l;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        gestureListener = l;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /** Frees the drawing buffer; the stand-in keeps none. */
    public void releaseBitmap() {
    }
}
