/*
 * Holds a section title view and its divider for one reused row.
 */
package com.caltafen.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

class ItemTitleHolder {
        TextView titleText;
        View divider;
    }
