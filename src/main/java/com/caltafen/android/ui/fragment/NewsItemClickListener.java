/*
 * Opens a news article in WebviewActivity, titled 新闻详情 (news details), when a row of the detail
 * fragment's news list is clicked.
 */
package com.caltafen.android.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.entity.stock.StockDoc;
import com.caltafen.android.ui.activity.WebviewActivity;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final StockDetailFragment fragment;


    NewsItemClickListener(StockDetailFragment stockDetailFragment) {
        this.fragment = stockDetailFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked row's tag must hold the StockDoc. Its id becomes the newsid parameter
        // appended after RequestURL.URL_STOCK_NEWS_CONTENT with res_type=html5.
        StockDoc item = (StockDoc) view.getTag();
        Intent intent = new Intent(this.fragment.mContext, WebviewActivity.class);
        String url = RequestURL.URL_STOCK_NEWS_CONTENT + "?res_type=html5&newsid=" + item.getId();
        intent.putExtra("title", "新闻详情");
        intent.putExtra("url", url);
        this.fragment.startActivity(intent);
    }
}
