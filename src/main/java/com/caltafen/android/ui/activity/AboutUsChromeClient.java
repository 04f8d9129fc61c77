package com.caltafen.android.ui.activity;

import android.webkit.WebChromeClient;

/**
 * The about screen's WebChromeClient; it keeps the default handling.
 */
class AboutUsChromeClient extends WebChromeClient {

    final AboutUsActivity activity;

    AboutUsChromeClient(AboutUsActivity activity) {
        this.activity = activity;
    }
}
