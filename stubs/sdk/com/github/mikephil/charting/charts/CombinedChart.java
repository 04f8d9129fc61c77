/* Plain stand-in for the MPAndroidChart charting library (not served by Maven Central): only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.LineData;

import java.util.ArrayList;
import java.util.List;

public class CombinedChart extends BarLineChartBase<CombinedData> {
    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) drawOrder = order;
    }

    /** Line and candle sets in the order set by setDrawOrder. */
    @Override
    protected List<DataSet> setsInDrawOrder() {
        List<DataSet> sets = new ArrayList<DataSet>();
        for (DrawOrder order : drawOrder) {
            // Bar, bubble and scatter entries in the order are skipped, so those parts never draw
            // here. The library's CombinedChart draws every part named in the draw order.
            ChartData part = order == DrawOrder.LINE ? getLineData() : order == DrawOrder.CANDLE ? getCandleData() : null;
            if (part != null) sets.addAll(part.getDataSets());
        }
        return sets;
    }

    public LineData getLineData() {
        return data == null ? null : data.getLineData();
    }

    public CandleData getCandleData() {
        return data == null ? null : data.getCandleData();
    }
}
