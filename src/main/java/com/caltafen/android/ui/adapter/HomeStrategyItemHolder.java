/*
 * Holds the views of one home strategy stock row. A header shows name, code, price, change arrow
 * and change, and a detail layout holds volume, turnover, valuation and day-range fields.
 */
package com.caltafen.android.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class HomeStrategyItemHolder {
        TextView nameText;
        TextView codeText;
        TextView priceText;
        ImageView arrowImage;
        TextView changeText;
        TextView volumeText;
        TextView turnoverText;
        TextView peText;
        TextView pbText;
        TextView marketCapText;
        TextView highText;
        TextView lowText;
        TextView openText;
        RelativeLayout headerLayout;
        LinearLayout detailLayout;
    }
