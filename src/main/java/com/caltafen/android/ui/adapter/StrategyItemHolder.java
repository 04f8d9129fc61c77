/*
 * Holds the views of one strategy stock row. It has the same header and detail fields as the home
 * strategy holder, plus divider views at the row's top and bottom.
 */
package com.caltafen.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class StrategyItemHolder {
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

        /**
         * The dividers are separate views, so each edge's line can be handled on its own.
         */
        View topDivider;
        View bottomDivider;
    }
