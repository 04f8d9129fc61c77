/*
 * Opens the url of a tapped entry of a home-page section in WebviewActivity, with its title bar
 * shown.
 */
package com.caltafen.android.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.entity.homepage.HomePageInfo;
import com.caltafen.android.ui.activity.WebviewActivity;

class HomePageItemClickListener implements AdapterView.OnItemClickListener {

            final HomePageAdapter adapter;
            final HomePageInfo info;

            HomePageItemClickListener(HomePageAdapter adapter, HomePageInfo info) {
                this.adapter = adapter;
                this.info = info;
            }

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(adapter.context, WebviewActivity.class);
                intent.putExtra("SHOW_WEB_TITLE", true);
                intent.putExtra("url", info.list.get(i).url);

                adapter.context.startActivity(intent);
            }
        }
