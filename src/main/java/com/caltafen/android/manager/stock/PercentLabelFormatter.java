/*
 * Labels chart values as percentages: formats the value with NumberUtils.formatNumber(value, 2),
 * then appends a percent sign.
 */
package com.caltafen.android.manager.stock;

import com.github.mikephil.charting.utils.ValueFormatter;
import com.caltafen.library.utils.NumberUtils;

final class PercentLabelFormatter implements ValueFormatter {

	@Override
	public String getFormattedValue(float value) {
		return NumberUtils.formatNumber(value, 2) + "%";
	}
}
