/*
 * Closes the menu dialog owned by a ChaseFactorSubAdapter when the view it is attached to is
 * clicked, and does nothing else.
 */
package com.caltafen.android.ui.adapter;

import android.view.View;

class ChaseFactorDismissClickListener implements View.OnClickListener {

            final ChaseFactorSubAdapter adapter;

            ChaseFactorDismissClickListener(ChaseFactorSubAdapter adapter) {
                this.adapter = adapter;
            }

            @Override
            public void onClick(View v) {
                adapter.dismissMenuDialog();
            }
        }
