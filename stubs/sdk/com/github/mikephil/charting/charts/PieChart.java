/* Plain stand-in for the MPAndroidChart charting library (not served by Maven Central): only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

/** Draws each pie set as slices sized by their values, from the rotation angle clockwise, inside the extra offsets. */
public class PieChart extends Chart<PieData> {
    private String centerText = "";
    private int centerTextColor;
    private float centerTextSize = 12f;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean usePercentValues;
    private boolean drawXYLabelAsTag;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCenterText(String text) {
        centerText = text;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawXYLabelAsTag(boolean enabled) {
        drawXYLabelAsTag = enabled;
    }

    /**
     * Only the slices are drawn, with no hole, transparent circle, centre text or value labels,
     * which the library draws from these settings. rotationEnabled goes unused since the stub has
     * no touch handling, while in the library a drag spins the pie.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        float w = getWidth() - extraOffsets[0] - extraOffsets[2], h = getHeight() - extraOffsets[1] - extraOffsets[3];
        float r = Math.min(w, h) / 2, cx = extraOffsets[0] + w / 2, cy = extraOffsets[1] + h / 2;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.FILL);
        for (PieDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            float total = 0, angle = rotationAngle;
            for (Entry e : entries) total += Math.abs(e.getVal());
            for (int i = 0; i < entries.size() && total > 0 && r > 0; i++) {
                float sweep = 360f * Math.abs(entries.get(i).getVal()) / total;
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle, sweep, true, paint);
                angle += sweep;
            }
        }
    }
}
