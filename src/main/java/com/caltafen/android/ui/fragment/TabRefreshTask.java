/*
 * Runnable that, when run, reads fragment.tabType and passes the matching chart URL to
 * HomeMarketFragment.access$800.
 */
package com.caltafen.android.ui.fragment;

/**
 * Refreshes the list of the currently selected tab.
 */
class TabRefreshTask implements Runnable {

    final HomeMarketFragment fragment;

    TabRefreshTask(HomeMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Types 10, 11 and 12 pick hgtChartUrl, zdtChartUrl and jzjdChartUrl; any other type does
        // nothing.
        switch (fragment.tabType) {
            case 10:
                HomeMarketFragment.access$800(fragment, fragment.hgtChartUrl);
                break;
            case 11:
                HomeMarketFragment.access$800(fragment, fragment.zdtChartUrl);
                break;
            case 12:
                HomeMarketFragment.access$800(fragment, fragment.jzjdChartUrl);
                break;
            default:
                break;
        }
    }
}
