/*
 * Extends the shared TabStatus so that showing the active tab also swaps the stock detail
 * fragment's lower panels. setTabShowed asks the base class first and, for the active tab only,
 * calls showPanel. showPanel makes exactly one of four views visible.
 */
package com.caltafen.android.ui.fragment;

import android.view.View;

import com.caltafen.android.helper.TabStatus;

class IndexTabStatus extends TabStatus {
    final StockDetailFragment fragment;

    IndexTabStatus(StockDetailFragment stockDetailFragment, int stockDetailHelperActiveTab) {
        super(stockDetailHelperActiveTab);
        this.fragment = stockDetailFragment;
    }

    public void showPanel(int tab) {
        // Tab 0 shows companyInfoLayout, 1 shows stockholderLayout and 2 shows stockholderHeader.
        // Any other value, negatives included, shows bottomLayout, so every call leaves exactly
        // one panel visible.
        switch (tab) {
            case 0:
                this.fragment.companyInfoLayout.setVisibility(View.VISIBLE);
                this.fragment.stockholderLayout.setVisibility(View.GONE);
                this.fragment.stockholderHeader.setVisibility(View.GONE);
                this.fragment.bottomLayout.setVisibility(View.GONE);
                return;
            case 1:
                this.fragment.companyInfoLayout.setVisibility(View.GONE);
                this.fragment.stockholderLayout.setVisibility(View.VISIBLE);
                this.fragment.stockholderHeader.setVisibility(View.GONE);
                this.fragment.bottomLayout.setVisibility(View.GONE);
                return;
            case 2:
                this.fragment.companyInfoLayout.setVisibility(View.GONE);
                this.fragment.stockholderLayout.setVisibility(View.GONE);
                this.fragment.stockholderHeader.setVisibility(View.VISIBLE);
                this.fragment.bottomLayout.setVisibility(View.GONE);
                return;
            default:
                this.fragment.companyInfoLayout.setVisibility(View.GONE);
                this.fragment.stockholderLayout.setVisibility(View.GONE);
                this.fragment.stockholderHeader.setVisibility(View.GONE);
                this.fragment.bottomLayout.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public boolean setTabShowed(int i, long l) {
        // A true result from the base class is returned even when the tab is not active, and in
        // that case the panels stay as they are.
        if (super.setTabShowed(i, l)) {
            if (this.activeTab == i) {
                showPanel(i);
            }
            return true;
        }
        return false;
    }
}
