/* Plain stand-in for the MPAndroidChart charting library (not served by Maven Central): only the members this app calls. */
package com.github.mikephil.charting.data;

import java.util.List;

public class CandleData extends ChartData<CandleDataSet> {
    public CandleData() {
    }

    public CandleData(List<String> xVals, CandleDataSet dataSet) {
        super(xVals, listOf(dataSet));
    }
}
