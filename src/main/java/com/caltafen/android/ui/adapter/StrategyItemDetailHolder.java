/*
 * Holds the views of one strategy stock detail row: left and right blocks, quote texts, a time and
 * a tag label, and an icon.
 */
package com.caltafen.android.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class StrategyItemDetailHolder {
        LinearLayout leftLayout;
        LinearLayout rightLayout;
        TextView nameText;
        TextView codeText;
        TextView priceText;
        TextView changeText;
        TextView volumeText;
        TextView timeText;
        TextView tagText;
        ImageView iconImage;
    }
