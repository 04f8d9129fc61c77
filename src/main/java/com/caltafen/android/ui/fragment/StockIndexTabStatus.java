/*
 * Extends TabStatus for the index detail ranking lists. A tab is marked shown through the
 * superclass, and if that succeeds and the tab is the active one, the matching rise, fall or
 * turnover layout is brought to the front of rankFrame and the frame is redrawn.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.helper.TabStatus;

class StockIndexTabStatus extends TabStatus {
    final StockIndexDetailFragment fragment;

    StockIndexTabStatus(StockIndexDetailFragment stockIndexDetailFragment, int i) {
        super(i);
        this.fragment = stockIndexDetailFragment;
    }

    @Override
    public boolean setTabShowed(int i, long j) {
        boolean z = true;
        // When the superclass rejects the update, false is returned and the layouts are left
        // untouched; for an accepted active tab outside 0 to 2, only the redraw runs.
        if (!super.setTabShowed(i, j)) {
            z = false;
        } else if (this.activeTab == i) {
            switch (i) {
                case 0:
                    this.fragment.rankFrame.bringChildToFront(this.fragment.riseRankLayout);
                    break;
                case 1:
                    this.fragment.rankFrame.bringChildToFront(this.fragment.fallRankLayout);
                    break;
                case 2:
                    this.fragment.rankFrame.bringChildToFront(this.fragment.turnoverRankLayout);
                    break;
            }
            this.fragment.rankFrame.invalidate();
        }
        return z;
    }
}
