/*
 * Handles two controls on the history screen: the back icon, which finishes it, and the header
 * help icon.
 */
package com.caltafen.android.ui.activity.strategy;

import android.view.View;

import com.caltafen.android.R;

class StrategyHistoryClickListener implements View.OnClickListener {
    final StrategyHistoryActivity activity;
    StrategyHistoryClickListener(StrategyHistoryActivity activity ) {this.activity = activity;}
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                activity.finish(); break;
            case R.id.header_head_icon: // 隐藏帮助提示
                // The first tap saves "strategy_history_isClicked" with commit, which writes
                // synchronously, and then removes the help header. Later taps find clicked already
                // true and do nothing.
                if (!activity.clicked) {
                    activity.prefs.edit().putBoolean("strategy_history_isClicked", true).commit();
                    activity.clicked = true;
                    activity.listView.removeHeaderView(activity.headerView);
                } break;
        }
    }
}
