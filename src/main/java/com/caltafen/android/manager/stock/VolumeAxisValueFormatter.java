/*
 * Formats volume axis labels. Its scale is fixed by the volume given at construction: 1,000,000 or
 * more divides labels by 1,000,000, anything smaller divides by 100.
 */
package com.caltafen.android.manager.stock;

import com.github.mikephil.charting.utils.ValueFormatter;
import com.caltafen.library.utils.NumberUtils;

final class VolumeAxisValueFormatter implements ValueFormatter {

	final long volume;
	
	VolumeAxisValueFormatter(long volume) {
		super();
		this.volume = volume;
	}

	@Override
	public String getFormattedValue(float value) {
		// At the zero tick it returns one of two unit labels instead of a number. For a volume of
		// 12,345, the value 12,345 becomes 123.45 before formatting.
		if (value == 0f) {
			return volume >= 1000000 ? "万手" : "手";
		}
		return volume >= 1000000 ? NumberUtils.formatNumber(value / 1000000, 2)
				: NumberUtils.formatNumber(value / 100, 2);
	}
}
