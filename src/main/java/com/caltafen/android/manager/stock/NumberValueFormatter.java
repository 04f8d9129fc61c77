/*
 * Chart value formatter that passes every value to NumberUtils.formatNumber with the argument 2.
 */
package com.caltafen.android.manager.stock;

import com.github.mikephil.charting.utils.ValueFormatter;
import com.caltafen.library.utils.NumberUtils;

final class NumberValueFormatter implements ValueFormatter{

    @Override
    public String getFormattedValue(float value) {
        return NumberUtils.formatNumber(value, 2);
    }
}
