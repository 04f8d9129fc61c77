/*
 * Reacts to edits of the stockholder search box. It hides the title bar, stores the keyword and
 * switches the list back from the relation results to the search suggestions. Non-blank text is
 * debounced through the search handler, so a request goes out only after 500 ms without further
 * edits.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.caltafen.android.entity.stock.StockholdeSearchBean;
import com.caltafen.android.ui.adapter.StockGDGLAdapter;
import com.caltafen.library.utils.StrUtils;

import java.util.List;

class StockholderSearchTextWatcher implements TextWatcher {
    final StockholderRelativeActivity activity;

    StockholderSearchTextWatcher(StockholderRelativeActivity stockholderrelativeactivity) {
        super();
        activity = stockholderrelativeactivity;
    }

    public void afterTextChanged(Editable editable) {
        activity.titleBarLayout.setVisibility(View.GONE);
        activity.keyword = editable.toString();
        activity.listView.setOnItemClickListener(activity.itemClickListener);
        // The search adapter is put back only when the relation adapter is showing, while the item
        // listener is set on every edit.
        if((activity.listView.getAdapter() instanceof StockGDGLAdapter))
        {
            activity.listView.setAdapter(activity.searchAdapter);
            activity.listView.setOnItemClickListener(activity.itemClickListener);
        }
        // A blank keyword clears the search adapter's current list in place (none before the first
        // reply) and sends no request.
        if(StrUtils.isBlank(activity.keyword))
        {
            if (activity.searchAdapter == null) return;
            List<StockholdeSearchBean> list1 = activity.searchAdapter.getData();
            list1.clear();
            activity.searchAdapter.refreshListView(list1);
        }else
        {
            // Removing any pending message 100 first restarts the 500 ms wait, so typing three
            // letters quickly yields one request for the full text.
            activity.searchHandler.removeMessages(100);
            Message message = Message.obtain();
            message.what = 100;
            activity.searchHandler.sendMessageDelayed(message, 500L);
            activity.searchInput.setSelection(activity.keyword.length());
        }
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {    }
}
