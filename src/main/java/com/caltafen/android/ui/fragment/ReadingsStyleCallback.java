/*
 * Handles the reply to a readings-style request. On success with a non-null ReadingsStyle, it
 * saves the style's colors and font sizes into styleConfigPrefs together with the requested style
 * name, then applies those preferences to the fragment. On failure, it shows the reply's message
 * as a toast.
 */
package com.caltafen.android.ui.fragment;

import android.content.SharedPreferences;

import com.caltafen.android.entity.readings.ReadingsStyle;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;

class ReadingsStyleCallback implements ResponseCallback.ResponseSucess {
    final HomeReadingsFragment fragment;

    /**
     * Saved under the "style" key only when a non-null style arrives.
     */
    final String style;

    ReadingsStyleCallback(HomeReadingsFragment fragment, String style) {
        this.fragment = fragment;
        this.style = style;
    }

    @Override
    public void onRender(int action, RequestTResult result) {
        if (result.isSuccess()) {
            ReadingsStyle rs = (ReadingsStyle) result.getT();
            // A successful reply without a style object writes nothing and leaves the current look
            // unchanged.
            if (rs != null) {
                SharedPreferences.Editor editor = fragment.styleConfigPrefs.edit()
                        .putString("cellBgColor", rs.cellBgColor).putString("cellTextColor", rs.cellTextColor)
                        .putString("cellTitleColor", rs.cellTitleColor).putString("cellTitleReadColor", rs.cellTitleReadColor)
                        .putString("redColor", rs.redColor).putString("sepColor", rs.sepColor)
                        .putString("titleBgColor", rs.titleBgColor).putString("titleTextColor",
                                rs.titleTextColor).putInt("cellTitleFont", rs.cellTitleFont)
                        .putInt("normalFont", rs.normalFont).putString("style", style);
                // apply() updates the in-memory SharedPreferences at once and writes to disk
                // later, so the next line already reads the new values.
                editor.apply();
                fragment.applyStyleConfig(fragment.styleConfigPrefs);
            }
        } else {
            fragment.showBlankToast(result.getMsg());
        }
    }
}
