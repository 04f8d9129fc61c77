/*
 * Implements the library's fill-line callback so that a chart's shaded area runs down to the left
 * axis minimum, not to zero or the data set's own lowest value.
 */
package com.caltafen.android.manager.stock;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.FillFormatter;

final class ChartFillFormatter implements FillFormatter {
	final LineChart chart;

	ChartFillFormatter(LineChart part) {
		super();
		this.chart = part;
	}

	@Override
	public float getFillLinePosition(LineDataSet dataSet, LineData lineData,
			float minY, float maxY) {
		// The dataSet, lineData, minY and maxY arguments are not used; only the chart's current
		// left axis matters.
		float fillMin = chart.getAxisLeft().getAxisMinValue();
		return fillMin;
	}
}
