/*
 * Holds the name, code and price views of one shareholder-list row.
 */
package com.caltafen.android.ui.adapter;

import android.widget.TextView;

class StockGdglItemHolder {
        TextView nameText;
        TextView codeText;
        TextView priceText;
    }
