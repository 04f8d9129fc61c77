/*
 * Supplies the baseline for a line chart's area fill. It returns the left axis minimum, so the
 * fill always reaches the bottom of the visible axis and ignores the data's minY and maxY.
 */
package com.caltafen.android.manager.stock;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.FillFormatter;

final class AxisChartFillFormatter implements FillFormatter {

	final LineChart chart;

	AxisChartFillFormatter(LineChart chart) {
		super();
		this.chart = chart;
	}

	@Override
	public float getFillLinePosition(LineDataSet dataSet, LineData dataProvider,
			float minY, float maxY) {
		// The axis minimum is read on each call, so the baseline follows later changes to the axis
		// range.
		return chart.getAxisLeft().getAxisMinValue();
	}
}
