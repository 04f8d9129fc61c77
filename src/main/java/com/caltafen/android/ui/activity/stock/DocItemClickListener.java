/*
 * Opens the tapped document in WebviewActivity, building the page URL and title from the list's
 * docType and the document id.
 */
package com.caltafen.android.ui.activity.stock;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.entity.stock.StockDoc;
import com.caltafen.android.ui.activity.WebviewActivity;

class DocItemClickListener implements AdapterView.OnItemClickListener {
    final DocListActivity activity;
    
    DocItemClickListener(DocListActivity activity) {
        this.activity = activity;
    }
    
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row view's tag must hold a StockDoc: any other type throws ClassCastException, and a
        // null tag fails at doc.getId().
        StockDoc doc = (StockDoc) view.getTag();
        Intent intent = new Intent(activity.mContext, WebviewActivity.class);
        String url;
        String title;
        // docType 1 uses URL_STOCK_ANNOUNCE_CONTENT with aid, 2 uses URL_STOCK_REPORT_CONTENT with
        // reportid, and any other value uses URL_STOCK_NEWS_CONTENT with newsid; for example,
        // docType 2 with id 42 gives a URL ending in ?res_type=html5&reportid=42.
        switch (activity.docType) {
            case 1:
                url = RequestURL.URL_STOCK_ANNOUNCE_CONTENT;
                title = "公告详情";
                url += "?res_type=html5&aid=" + doc.getId();
                break;
            case 2:
                url = RequestURL.URL_STOCK_REPORT_CONTENT;
                title = "研报详情";
                url += "?res_type=html5&reportid=" + doc.getId();
                break;
            default:
                url = RequestURL.URL_STOCK_NEWS_CONTENT;
                title = "新闻详情";
                url += "?res_type=html5&newsid=" + doc.getId();
                break;
        }
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
