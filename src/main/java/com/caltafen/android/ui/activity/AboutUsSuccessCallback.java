/*
 * Success callback for AboutUsActivity: on a successful result it stores the payload as a list in
 * the activity and renders it, and on failure it shows the server message in a toast.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.listener.ResponseCallback.ResponseSucess;
import com.caltafen.library.http.result.RequestTResult;

import java.util.List;

class AboutUsSuccessCallback implements ResponseSucess {

    final AboutUsActivity activity;

    AboutUsSuccessCallback(AboutUsActivity act) {
        activity = act;
    }

    @Override
    public void onRender(int requestCode, RequestTResult result) {

        if (result.isSuccess()) {
            activity.items = (List) result.getT();
            // A null or empty list is still stored, but nothing is rendered.
            if (activity.items != null && activity.items.size() > 0) {
                activity.renderItems();
            }
        } else {
            activity.showBlankToast(result.getMsg());

        }

    }

}
