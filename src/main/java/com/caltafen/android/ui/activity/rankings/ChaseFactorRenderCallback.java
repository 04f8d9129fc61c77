/*
 * When a response is rendered, builds a new ChaseFactorMainAdapter from the response's zb_config
 * and installs it on the activity's listView, replacing any adapter already set.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.entity.stocktools.ChaseFactorOutBean;
import com.caltafen.android.listener.ResponseCallback.ResponseSucess;
import com.caltafen.android.ui.adapter.ChaseFactorMainAdapter;
import com.caltafen.library.http.result.RequestTResult;

class ChaseFactorRenderCallback implements ResponseSucess<ChaseFactorOutBean> {
    final ChaseFactorActivity activity;

    ChaseFactorRenderCallback(ChaseFactorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRender(int requestCode, RequestTResult<ChaseFactorOutBean> requestTResult) {
        // Each render creates a fresh adapter rather than updating the current one, so the list
        // shows only the latest zb_config.
        this.activity.listView.setAdapter(new ChaseFactorMainAdapter(this.activity, ((ChaseFactorOutBean) requestTResult.getT()).zb_config));
    }
}
