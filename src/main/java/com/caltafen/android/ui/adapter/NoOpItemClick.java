/*
 * Click listener that holds its adapter but ignores every click, since onClick has an empty body.
 */
package com.caltafen.android.ui.adapter;

import android.view.View;

class NoOpItemClick implements View.OnClickListener {
    final PursueRankChanceAdapter adapter;

    NoOpItemClick(PursueRankChanceAdapter pursueRankChanceAdapter) {
        adapter = pursueRankChanceAdapter;
    }

    @Override
    public void onClick(View v) {
    }
}
