/*
 * Formats volume values on the same scale as the axis formatter. With volume 2,500,000 the value
 * 1,500,000 becomes 1.5. Zero returns the unit label matching that scale.
 */
package com.caltafen.android.manager.stock;

import com.github.mikephil.charting.utils.ValueFormatter;
import com.caltafen.library.utils.NumberUtils;

final class VolumeValueFormatter implements ValueFormatter {
	final long volume;
	
	VolumeValueFormatter(long volume) {
		super();
		this.volume = volume;
	}

	@Override
	public String getFormattedValue(float value) {
		if (value == 0) {
			return volume >= 1000000 ? "万手" : "手";
		}
		return volume >= 1000000 ? NumberUtils.formatNumber(value / 1000000, 2) : NumberUtils.formatNumber(value / 100, 2);
	}
}
