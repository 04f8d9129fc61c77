/*
 * Opens a contact dialog for one About Us entry. It passes the item's title, text, call and cancel
 * strings to the hosting activity's showContactDialog.
 */
package com.caltafen.android.ui.adapter;

import android.view.View;

import com.caltafen.android.entity.aboutus.AboutUsItem;
import com.caltafen.android.ui.activity.AboutUsActivity;

class AboutUsContactClickListener implements View.OnClickListener {

            final AboutUsAdapter adapter;
            final AboutUsItem item;

            AboutUsContactClickListener(AboutUsAdapter adapter, AboutUsItem item) {
                this.adapter = adapter;
                this.item = item;
            }

            /**
             * The cast needs the adapter's context to be an AboutUsActivity. Any other context
             * throws ClassCastException on click.
             */
            @Override
            public void onClick(View v) {
                ((AboutUsActivity) adapter.context).showContactDialog(item.title, item.text, item.call, item.cancel);
            }
        }
