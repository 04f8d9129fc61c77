/* Plain stand-in for the MPAndroidChart charting library (not served by Maven Central): only the members this app calls. */
package com.github.mikephil.charting.data;

import java.util.List;

/** Line and candle data drawn over the same x labels. */
public class CombinedData extends ChartData<DataSet> {
    private LineData lineData;
    private CandleData candleData;

    public CombinedData(List<String> xVals) {
        super(xVals, null);
    }

    public void setData(LineData data) {
        lineData = data;
        dataSets.addAll(data.getDataSets());
    }

    public void setData(CandleData data) {
        candleData = data;
        dataSets.addAll(data.getDataSets());
    }

    public LineData getLineData() {
        return lineData;
    }

    public CandleData getCandleData() {
        return candleData;
    }
}
