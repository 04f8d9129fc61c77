/*
 * Turns a history detail response into the table on StrategyHistoryDatailActivity. It sets the
 * selected-column keys and the headers, marks the columns, then builds the table. A failed
 * response only shows the server message.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.entity.strategy.StrategyHistoryDetail;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;

import java.util.ArrayList;
import java.util.List;

class StrategyHistoryDetailRenderCallback implements ResponseCallback.ResponseSucess {
    final StrategyHistoryDatailActivity activity;
    StrategyHistoryDetailRenderCallback(StrategyHistoryDatailActivity activity ) {this.activity = activity;}
    @SuppressWarnings("unchecked")
    @Override public void onRender(int t, RequestTResult result) {
        if ( result.isSuccess() ) {
            StrategyHistoryDetail detail = (StrategyHistoryDetail) result.getT();
            List<String> datas = new ArrayList<String>();
            // A null recommend_list leaves the empty list in place, so an empty table is built.
            if ( detail.recommend_list != null ) { datas = detail.recommend_list; }
            // Wraps the key list in commas, so "2,5" becomes ",2,5,". A null color_column yields
            // "".
            activity.selectedKeys = ( detail.color_column != null ) ? ",".concat ( detail.color_column ).concat ( "," ) : "";
            activity.headers = activity.splitFirstRow ( datas );
            activity.markSelectedColumns ();
            activity.buildTable ( datas );
        }
        else { activity.showToast ( result.getMsg() ); }
    }
}
