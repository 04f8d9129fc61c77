/*
 * Opens an About Us entry in WebviewActivity with its title bar shown. The page address is the
 * app's URL_ROOT followed by the item's url.
 */
package com.caltafen.android.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.entity.aboutus.AboutUsItem;
import com.caltafen.android.ui.activity.WebviewActivity;

class AboutUsWebClickListener implements View.OnClickListener {

            final AboutUsAdapter adapter;
            final AboutUsItem item;

            AboutUsWebClickListener(AboutUsAdapter adapter, AboutUsItem item) {
                this.adapter = adapter;
                this.item = item;
            }

            @Override
            public void onClick(View v) {
                Intent i = new Intent(adapter.context, WebviewActivity.class);
                i.putExtra("SHOW_WEB_TITLE", true);
                // This is plain string concatenation, so item.url must already be a path relative
                // to URL_ROOT, with whatever separator it needs. A null url becomes the text
                // "null" in the address.
                i.putExtra("url", RequestURL.URL_ROOT + item.url);
                adapter.context.startActivity(i);
            }
        }
