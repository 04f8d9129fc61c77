/*
 * Extends the shared TabStatus so that showing the active tab also switches which of the stock
 * detail fragment's three document headers is visible. setTabShowed first asks the base class,
 * then changes views only for the active tab.
 */
package com.caltafen.android.ui.fragment;

import android.view.View;

import com.caltafen.android.helper.TabStatus;

class DetailTabStatus extends TabStatus {
    final StockDetailFragment fragment;


    DetailTabStatus(StockDetailFragment stockDetailFragment, int stockDetailHelperActiveTab) {
        super(stockDetailHelperActiveTab);
        this.fragment = stockDetailFragment;
    }

    @Override
    public boolean setTabShowed(int i, long l) {
        // A false result from the base class is passed through unchanged, and a shown tab that is
        // not active returns true without touching any view.
        if (!super.setTabShowed(i, l)) {
            return false;
        }
        if (this.activeTab != i) {
            return true;
        }
        // Tabs 0, 1 and 2 each show one header and hide the other two and the news list; any other
        // index changes nothing but is still invalidated.
        switch (i) {
            case 0:
                this.fragment.newsHeader.setVisibility(View.VISIBLE);
                this.fragment.announceHeader.setVisibility(View.GONE);
                this.fragment.reportHeader.setVisibility(View.GONE);
                this.fragment.newsListLayout.setVisibility(View.GONE);
                break;
            case 1:
                this.fragment.newsHeader.setVisibility(View.GONE);
                this.fragment.announceHeader.setVisibility(View.VISIBLE);
                this.fragment.reportHeader.setVisibility(View.GONE);
                this.fragment.newsListLayout.setVisibility(View.GONE);
                break;
            case 2:
                this.fragment.newsHeader.setVisibility(View.GONE);
                this.fragment.announceHeader.setVisibility(View.GONE);
                this.fragment.reportHeader.setVisibility(View.VISIBLE);
                this.fragment.newsListLayout.setVisibility(View.GONE);
                break;
        }
        this.fragment.newsContainer.invalidate();
        return true;
    }
}
