/*
 * Opens WebviewActivity on the strategy regression help page, with a fixed title and
 * RequestURL.URL_STRATEGY_REGRESSION_HELP in the "title" and "url" extras.
 */
package com.caltafen.android.ui.activity.strategy;

import android.content.Intent;

import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.manager.iDelayClicker;
import com.caltafen.android.ui.activity.WebviewActivity;

class StrategyDetailRegressionHelpClicker implements iDelayClicker {
    final StrategyDetailActivity activity;
    StrategyDetailRegressionHelpClicker(StrategyDetailActivity activity ) {this.activity = activity;}
    @Override public void delay(final Object v) {
        Intent i = new Intent ( activity.mContext, WebviewActivity.class );
        i.putExtra ( "title", "历史数据回测" );
        i.putExtra ( "url", RequestURL.URL_STRATEGY_REGRESSION_HELP );
        activity.startActivity ( i );
    }
}
