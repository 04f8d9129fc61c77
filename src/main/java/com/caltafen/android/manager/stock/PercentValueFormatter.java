/*
 * Formats chart values as percentage strings: formatNumber with precision 2, followed by a "%"
 * suffix.
 */
package com.caltafen.android.manager.stock;

import com.github.mikephil.charting.utils.ValueFormatter;
import com.caltafen.library.utils.NumberUtils;

final class PercentValueFormatter implements ValueFormatter {

	@Override
	public String getFormattedValue(float value) {
		return NumberUtils.formatNumber(value, 2) + "%";
	}

}
