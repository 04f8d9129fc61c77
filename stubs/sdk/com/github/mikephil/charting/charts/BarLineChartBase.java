/* Plain stand-in for the MPAndroidChart charting library (not served by Maven Central): only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.BounceListener;
import com.github.mikephil.charting.listener.MoveViewListener;
import com.github.mikephil.charting.utils.Highlight;

import java.util.List;

/**
 * Chart with x and y axes. Its view port is a horizontal scale and the lowest visible x index;
 * dragging moves it, pinching scales it, a drag past the left edge reports its area to the
 * BounceListener, a tap (or a long press when enabled) selects the x index under the finger.
 * A synced chart follows every zoom and move. It draws the visible x range inside the view port
 * offsets, each x index a slot of equal width; y runs from an axis' minimum to its maximum where
 * the app set them, else from the data's (the visible data's when auto scaling is on). The data
 * go by the left axis, each axis' limit lines by their own.
 */
public abstract class BarLineChartBase<T extends ChartData> extends Chart<T> {

    /** Where a drag past the left edge currently is. */
    public enum XDragArea { X_DRAG_NONE, X_DRAG_BOUNCE, X_DRAG_ACTION }

    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean drawGridBackground = true;
    protected boolean pinchZoom;
    protected boolean dragEnabled = true;
    protected boolean scaleXEnabled = true;
    protected boolean scaleYEnabled = true;
    protected boolean highlightPerDrag = true;
    protected boolean autoScaleMinMax;
    protected boolean moveInYDisabled;
    protected boolean longPressedHighlight;
    protected int highlightColor;
    protected float visibleXRangeMinimum = 1f;
    protected final float[] offsets = new float[4];
    protected BarLineChartBase syncToChart;
    protected boolean leftBounceEnabled;
    protected String bounceHint = "";
    protected String actionHint = "";
    protected float bounceAreaWidth = 150f;
    protected float actionAreaWidth = 100f;
    protected BounceListener bounceListener;

    protected float scaleX = 1f;
    protected float lowestX = 0f;
    private XDragArea dragArea = XDragArea.X_DRAG_NONE;
    private float overscroll;
    private float downX, lastX, lastSpan;
    private boolean moved;
    private int highlighted = -1;
    private float yMin, yMax;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable longPress = new Runnable() {
        public void run() {
            if (!moved) select(downX, true);
        }
    };

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * The flag is stored but never read, so no grid background is ever drawn. In the library,
     * turning it on fills the area inside the axes with the grid background colour.
     */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * Here pinching zooms only when this is true, and only in x, ignoring scaleXEnabled. In the
     * library, pinching zooms whenever scaling is enabled, and pinch zoom makes both axes scale
     * together instead of separately.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    /**
     * The flag is never read, so dragging never highlights anything. The library highlights the
     * values under the finger while a fully zoomed-out chart is dragged.
     */
    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    public void setMoveInYDisabled(boolean disabled) {
        moveInYDisabled = disabled;
    }

    public void setLongPressedHighlightEnabled(boolean enabled) {
        longPressedHighlight = enabled;
    }

    public void setCustomizedHighlightColor(int color) {
        highlightColor = color;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsets[0] = left;
        offsets[1] = top;
        offsets[2] = right;
        offsets[3] = bottom;
    }

    public void setViewPortOffsetsViaDP(float left, float top, float right, float bottom) {
        setViewPortOffsets(dp(left), dp(top), dp(right), dp(bottom));
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        visibleXRangeMinimum = Math.max(1f, minXRange);
        clampViewPort();
    }

    public void setSyncToChart(BarLineChartBase chart) {
        syncToChart = chart;
    }

    public BarLineChartBase getSyncToChart() {
        return syncToChart;
    }

    public void setLeftBounceEnable(boolean enabled) {
        leftBounceEnabled = enabled;
    }

    public boolean isLeftBounceEnabled() {
        return leftBounceEnabled;
    }

    public void setBounceHint(String hint) {
        bounceHint = hint;
    }

    public void setActionHint(String hint) {
        actionHint = hint;
    }

    public void setBounceAreaWidth(float width) {
        bounceAreaWidth = width;
    }

    public float getBounceAreaWidth() {
        return bounceAreaWidth;
    }

    public void setActionAreaWidth(float width) {
        actionAreaWidth = width;
    }

    public float getActionAreaWidth() {
        return actionAreaWidth;
    }

    public void setBounceListener(BounceListener listener) {
        bounceListener = listener;
    }

    // ---- view port ----

    private int xCount() {
        return data == null ? 0 : data.getXValCount();
    }

    private float visibleCount() {
        return xCount() / scaleX;
    }

    /** The horizontal scale of the view port (1 = everything visible). */
    @Override
    public float getScaleX() {
        return scaleX;
    }

    public int getLowestVisibleXIndex() {
        return Math.max(0, Math.round(lowestX));
    }

    public int getHighestVisibleXIndex() {
        return Math.max(0, Math.min(xCount() - 1, (int) (lowestX + visibleCount()) - 1));
    }

    @Override
    public void notifyDataSetChanged() {
        clampViewPort();
        super.notifyDataSetChanged();
    }

    private void clampViewPort() {
        int count = xCount();
        if (count == 0) return;
        float maxScale = Math.max(1f, count / visibleXRangeMinimum);
        scaleX = Math.max(1f, Math.min(scaleX, maxScale));
        lowestX = Math.max(0f, Math.min(lowestX, count - visibleCount()));
    }

    /** Multiplies the horizontal scale; the vertical scale and the centre are not kept. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // The library keeps the pixel point x, y fixed while zooming and applies scaleY to the y
        // axis.
        this.scaleX *= scaleX;
        clampViewPort();
        if (syncToChart != null) syncToChart.zoom(scaleX, scaleY, x, y);
        invalidate();
    }

    /** Moves the left edge of the view port to xIndex. */
    public void moveViewTo(float xIndex, float yValue, YAxis.AxisDependency axis) {
        // yValue and axis are ignored. The library also centres the view port vertically on
        // yValue, measured on the given axis.
        lowestX = xIndex;
        clampViewPort();
        if (syncToChart != null) syncToChart.moveViewTo(xIndex, yValue, axis);
        invalidate();
    }

    /** Moves the left edge of the view port to xIndex, then tells the listener (if any). */
    public void moveViewToLeftTop(float xIndex, float yValue, YAxis.AxisDependency axis, final MoveViewListener listener) {
        moveViewTo(xIndex, yValue, axis);
        if (listener != null) {
            handler.post(new Runnable() {
                public void run() {
                    listener.OnViewMoved();
                }
            });
        }
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        float right = getWidth() - offsets[2], bottom = getHeight() - offsets[3];
        if (data == null || xCount() == 0 || right <= offsets[0] || bottom <= offsets[1]) return;
        canvas.save();
        canvas.clipRect(offsets[0], offsets[1], right, bottom);
        paint.setStyle(Paint.Style.STROKE);
        for (YAxis axis : new YAxis[]{axisRight, axisLeft}) {
            scaleTo(axis);
            // Limit lines are always drawn solid, without labels, and before the data, so they sit
            // behind it whatever drawLimitLinesBehindData says. The library draws them on top
            // unless that flag is set, and honours dashes and labels.
            for (LimitLine l : axis.getLimitLines()) {
                paint.setColor(l.getLineColor());
                paint.setStrokeWidth(dp(l.getLineWidth()));
                canvas.drawLine(offsets[0], py(l.getLimit()), right, py(l.getLimit()), paint);
            }
        }
        // Every set is scaled by the left axis. The library scales each set by the axis its
        // dependency names.
        for (DataSet set : setsInDrawOrder()) {
            if (set instanceof CandleDataSet) drawCandles(canvas, (CandleDataSet) set);
            else if (set instanceof BarDataSet) drawBars(canvas, (BarDataSet) set);
            else if (set instanceof LineDataSet) drawLine(canvas, (LineDataSet) set);
        }
        canvas.restore();
    }

    /** The data sets in the order they are drawn. */
    protected List<DataSet> setsInDrawOrder() {
        return data.getDataSets();
    }

    /** Takes the axis' minimum and maximum where set, else those of the (visible, when auto scaling) data. */
    private void scaleTo(YAxis axis) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        int lo = getLowestVisibleXIndex(), hi = getHighestVisibleXIndex();
        for (Object set : data.getDataSets()) {
            for (Object o : ((DataSet) set).getEntries()) {
                Entry e = (Entry) o;
                if (autoScaleMinMax && (e.getXIndex() < lo || e.getXIndex() > hi)) continue;
                min = Math.min(min, e instanceof CandleEntry ? ((CandleEntry) e).getLow() : e.getVal());
                max = Math.max(max, e instanceof CandleEntry ? ((CandleEntry) e).getHigh() : e.getVal());
            }
        }
        // The raw minimum and maximum are used as they are. The library also pads the range by the
        // axis' top and bottom space.
        yMin = Float.isNaN(axis.getAxisMinValue()) ? (min > max ? 0 : min) : axis.getAxisMinValue();
        yMax = Float.isNaN(axis.getAxisMaxValue()) ? (min > max ? 1 : max) : axis.getAxisMaxValue();
        if (yMax <= yMin) yMax = yMin + 1;
    }

    private float px(int xIndex) {
        return offsets[0] + (xIndex - lowestX + 0.5f) * pixelsPerIndex();
    }

    private float py(float value) {
        float top = offsets[1], bottom = getHeight() - offsets[3];
        return bottom - (value - yMin) / (yMax - yMin) * (bottom - top);
    }

    private void drawLine(Canvas canvas, LineDataSet set) {
        Path path = new Path();
        List<Entry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (i == 0) path.moveTo(px(e.getXIndex()), py(e.getVal()));
            else path.lineTo(px(e.getXIndex()), py(e.getVal()));
        }
        // Only a polyline in the set's first colour is drawn. The library also draws a circle at
        // each value by default and honours fill and cubic settings.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor(0));
        canvas.drawPath(path, paint);
    }

    /** Bars from the zero line (from the bottom when the y range starts at or above zero). */
    private void drawBars(Canvas canvas, BarDataSet set) {
        float half = pixelsPerIndex() * (1 - set.getBarSpacePercent() / 100f) / 2, zero = py(0);
        List<BarEntry> entries = set.getEntries();
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            BarEntry e = entries.get(i);
            float x = px(e.getXIndex()), y = py(e.getVal());
            paint.setColor(set.getColor(i));
            canvas.drawRect(x - half, Math.min(y, zero), x + half, Math.max(y, zero), paint);
        }
    }

    /** A wick from high to low and a body from open to close; rising red, falling green unless the set has colours. */
    private void drawCandles(Canvas canvas, CandleDataSet set) {
        float half = pixelsPerIndex() * 0.4f;
        for (CandleEntry e : set.getEntries()) {
            boolean up = e.getClose() >= e.getOpen();
            float x = px(e.getXIndex()), top = py(Math.max(e.getOpen(), e.getClose()));
            int color = set.getColor(up);
            paint.setColor(color != 0 ? color : up ? Color.RED : Color.GREEN);
            paint.setStrokeWidth(dp(set.getShadowWidth()));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(x, py(e.getHigh()), x, py(e.getLow()), paint);
            paint.setStyle(set.getPaintStyle(up));
            canvas.drawRect(x - half, top, x + half, Math.max(top + 1, py(Math.min(e.getOpen(), e.getClose()))), paint);
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // This stub has no fling deceleration and no double-tap zoom. The library has both enabled
        // by default and uses dragDecelerationFrictionCoef for the fling.
        if (!touchEnabled || data == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                moved = false;
                overscroll = 0;
                if (longPressedHighlight) handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                moved = true;
                lastSpan = span(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (ev.getPointerCount() > 1) {
                    float s = span(ev);
                    if (pinchZoom && lastSpan > 0 && s > 0) {
                        zoom(s / lastSpan, 1f, ev.getX(), ev.getY());
                        if (gestureListener != null) gestureListener.onChartScale(ev, s / lastSpan, 1f);
                    }
                    lastSpan = s;
                    return true;
                }
                float dx = ev.getX() - lastX;
                lastX = ev.getX();
                if (Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) moved = true;
                if (moved && dragEnabled) drag(ev, dx);
                return true;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(longPress);
                if (!moved) {
                    if (gestureListener != null) gestureListener.onChartSingleTapped(ev);
                    if (highlightEnabled) select(ev.getX(), false);
                }
                setDragArea(XDragArea.X_DRAG_NONE);
                return true;
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPress);
                setDragArea(XDragArea.X_DRAG_NONE);
                return true;
        }
        return false;
    }

    private static float span(MotionEvent ev) {
        return Math.abs(ev.getX(0) - ev.getX(1));
    }

    private float pixelsPerIndex() {
        float w = getWidth() - offsets[0] - offsets[2];
        return w > 0 && visibleCount() > 0 ? w / visibleCount() : 1f;
    }

    private void drag(MotionEvent ev, float dx) {
        float wanted = lowestX - dx / pixelsPerIndex();
        if (wanted < 0 && leftBounceEnabled) {
            overscroll = Math.min(bounceAreaWidth, overscroll - wanted * pixelsPerIndex());
        } else if (dx < 0) {
            overscroll = Math.max(0, overscroll + dx);
        }
        moveViewTo(Math.max(0, wanted), 0, YAxis.AxisDependency.LEFT);
        setDragArea(overscroll >= actionAreaWidth ? XDragArea.X_DRAG_ACTION
                : overscroll > 0 ? XDragArea.X_DRAG_BOUNCE : XDragArea.X_DRAG_NONE);
        if (gestureListener != null) gestureListener.onChartTranslate(ev, dx, 0);
    }

    private void setDragArea(XDragArea area) {
        if (area == dragArea) return;
        XDragArea old = dragArea;
        dragArea = area;
        if (bounceListener != null) bounceListener.onEnterBounceStatusChange(this, old, area);
    }

    /** Selects the x index under x; a second tap on it clears the selection. */
    private void select(float x, boolean longPressed) {
        int count = xCount();
        if (count == 0 || selectionListener == null) return;
        int index = (int) (lowestX + (x - offsets[0]) / pixelsPerIndex());
        index = Math.max(0, Math.min(count - 1, index));
        if (!longPressed && index == highlighted) {
            highlighted = -1;
            selectionListener.onNothingSelected();
            return;
        }
        highlighted = index;
        Entry entry = null;
        for (Object set : data.getDataSets()) {
            entry = ((DataSet) set).getEntryForXIndex(index);
            if (entry != null) break;
        }
        // The data set index is always 0, the entry comes from the first set that has one at the
        // index, and nothing is drawn for the highlight. The library picks the set closest to the
        // touch and draws a highlight indicator.
        selectionListener.onValueSelected(entry, 0, new Highlight(index, 0));
    }
}
