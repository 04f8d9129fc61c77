/*
 * Formats volume axis labels, choosing the scale from the axis maximum. Because it reads the
 * maximum on each call, labels follow later range changes.
 */
package com.caltafen.android.manager.stock;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.caltafen.library.utils.NumberUtils;

final class YAxisValueFormatter implements ValueFormatter {
	final YAxis axis;

	YAxisValueFormatter(YAxis axis) {
		super();
		this.axis = axis;
	}

	@Override
	public String getFormattedValue(float value) {
		if (value == 0) {
			// When the axis maximum is 1,000,000 or more, the zero tick shows the larger unit
			// label. Otherwise it shows the smaller one.
			return axis.getAxisMaxValue() >= 1000000 ? "万手" : "手";
		}
		return axis.getAxisMaxValue() >= 1000000 ? NumberUtils.formatNumber(
				value / 1000000, 2) : NumberUtils.formatNumber(value / 100, 2);
	}
}
