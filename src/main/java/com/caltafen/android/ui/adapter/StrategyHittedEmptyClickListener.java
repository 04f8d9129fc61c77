/*
 * Holds a StrategyHittedAdapter, but its onClick body is empty, so clicks on the view it is
 * attached to change nothing.
 */
package com.caltafen.android.ui.adapter;

import android.view.View;

class StrategyHittedEmptyClickListener implements View.OnClickListener {

            final StrategyHittedAdapter adapter;

            StrategyHittedEmptyClickListener(StrategyHittedAdapter adapter) {
                this.adapter = adapter;
            }

            @Override
            public void onClick(View v) {
            }
        }
