package com.caltafen.android.manager.stock;

import com.github.mikephil.charting.utils.ValueFormatter;
import com.caltafen.library.utils.NumberUtils;

final class VolumeFormatterCopy implements ValueFormatter{

    final long volume;

    VolumeFormatterCopy(long volume) {
        this.volume = volume;
    }

    @Override
    public String getFormattedValue(float value) {
        // At 0, returns the unit label. A volume of at least 1000000 divides by 1000000 and uses
        // 万手, otherwise divides by 100. For example, 3000000 with a large volume gives 3.
        return value==0?(volume>=1000000?"万手":"手") : (volume>=1000000?NumberUtils.formatNumber(value/1000000f, 2):NumberUtils.formatNumber(value/100f, 2));
    }
}
