/*
 * Marks a home-page article as read when it is tapped and opens it in ReadingsWebviewActivity. The
 * title color switches at once to a read color, and red-flagged articles (red_flag "1") get the
 * red read color. isRead is set on the Article object itself rather than on the view.
 */
package com.caltafen.android.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.constant.StyleReadingsConfig;
import com.caltafen.android.entity.readings.Article;
import com.caltafen.android.ui.activity.ReadingsWebviewActivity;

class HomeReadingsClickListener implements View.OnClickListener {

        final HomeReadingsItemAdapter adapter;
        final Article article;
        final TextView titleView;

        HomeReadingsClickListener(HomeReadingsItemAdapter adapter, Article article, TextView titleView) {
            this.adapter = adapter;
            this.article = article;
            this.titleView = titleView;
        }

        @Override
        public void onClick(View v) {
            // red_flag must not be null, because equals is called on it and a null throws
            // NullPointerException.
            if (article.red_flag.equals("1")) {
                titleView.setTextColor(Color.parseColor(StyleReadingsConfig.cellRedReadColor));
            } else {
                // Color.parseColor throws IllegalArgumentException if the configured string is not
                // a valid color.
                titleView.setTextColor(Color.parseColor(StyleReadingsConfig.cellTitleReadColor));
            }

            article.isRead = true;                                                                          //设置为已读

            // An article without an id is still recolored and marked read, but nothing opens.
            if (! TextUtils.isEmpty(article.article_id)) {
                Bundle bundle = new Bundle();
                // The adapter builds the detail address with "html5" as the format argument. The
                // id is also passed on its own under article_id.
                bundle.putString("url", adapter.buildDetailUrl(article.article_id, "html5"));
                bundle.putString("article_id", article.article_id);
                bundle.putBoolean("SHOW_WEB_TITLE", true);
                Intent intent = new Intent(adapter.context, ReadingsWebviewActivity.class);
                intent.putExtras(bundle);
                adapter.context.startActivity(intent);
            }
        }
    }
