/*
 * Formats chart values as plain numbers by passing each value, with a precision argument of 2, to
 * NumberUtils.formatNumber.
 */
package com.caltafen.android.manager.stock;

import com.github.mikephil.charting.utils.ValueFormatter;
import com.caltafen.library.utils.NumberUtils;

final class NumberValueFormatter2 implements ValueFormatter {

	@Override
	public String getFormattedValue(float value) {
		return NumberUtils.formatNumber(value, 2);
	}

}
