/*
 * Turns a tapped search suggestion into a stockholder query and remembers it as thisClickThink,
 * which StockholderListResponse adds to the results it shows.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.entity.stock.StockGdglBean;
import com.caltafen.android.entity.stock.StockholdeSearchBean;

class StockholderSearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final StockholderRelativeActivity activity;

    StockholderSearchItemClickListener(StockholderRelativeActivity stockholderrelativeactivity) {
        super();
        activity = stockholderrelativeactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        
        
        StockholdeSearchBean b = (StockholdeSearchBean)activity.searchResults.get(i);
        StockGdglBean gdgl = new StockGdglBean();
        gdgl.type = b.data_type;
        // Stocks are queried by code and keep both code and name, while "company" and "man"
        // entries are queried by name. Any other type sends no request but is still stored as
        // thisClickThink.
        if(gdgl.type.equals("stock"))
        {
            gdgl.stock_code = b.code;
            gdgl.stock_name = b.name;
            
            activity.reqStockholder(b.code, b.data_type);
            
        } else
        if(gdgl.type.equals("company"))
        {
            gdgl.name = b.name;
            activity.reqStockholder(b.name, b.data_type);
           
        } else
        if(gdgl.type.equals("man"))
        {
            gdgl.name = b.name;
            activity.reqStockholder(b.name, b.data_type);
            
        }
        
        activity.thisClickThink=gdgl;
        
    }
}
