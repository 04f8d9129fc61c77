/*
 * Holds the title and nested grid of one grid row, for reuse with a recycled row view.
 */
package com.caltafen.android.ui.adapter;

import android.widget.GridView;
import android.widget.TextView;

class GridItemHolder {
        TextView titleText;
        GridView gridView;
    }
