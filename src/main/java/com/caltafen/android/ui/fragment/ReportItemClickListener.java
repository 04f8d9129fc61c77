/*
 * Opens a tapped research-report row in WebviewActivity. It builds the report content URL from the
 * row's StockDoc id and starts the activity from the owning fragment.
 */
package com.caltafen.android.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.entity.stock.StockDoc;
import com.caltafen.android.ui.activity.WebviewActivity;

class ReportItemClickListener implements AdapterView.OnItemClickListener {
    final StockDetailFragment fragment;

    ReportItemClickListener(StockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The cast requires the tapped row view's tag to be a StockDoc. A tag of another type
        // throws ClassCastException, and a null tag makes sd.getId() throw.
        StockDoc sd = (StockDoc) view.getTag();
        Intent intent = new Intent(fragment.mContext, WebviewActivity.class);
        String url = RequestURL.URL_STOCK_REPORT_CONTENT + "?res_type=html5&reportid=" + sd.getId();
        intent.putExtra("title", "研报详情");
        intent.putExtra("url", url);
        fragment.startActivity(intent);
    }
}
