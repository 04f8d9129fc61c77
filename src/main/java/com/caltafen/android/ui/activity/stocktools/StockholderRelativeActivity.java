/*
 * Searches stockholders from the text in the search box, which drives suggestion requests whose
 * results fill the list through one adapter. reqStockholder requests holder data that a second
 * adapter shows in the same list. Both response callbacks are created in buildContentView and
 * reused for every request. Row clicks go through itemClickListener, which reqStockholder detaches
 * and showSearchResults reattaches. startStock opens the stock detail screen for a single stock.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.content.Intent;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.entity.stock.StockGdglBean;
import com.caltafen.android.entity.stock.StockholdeSearchBean;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;
import com.caltafen.android.ui.adapter.StockGDGLAdapter;
import com.caltafen.android.ui.adapter.StockholdeSearchAdapter;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.library.utils.NetWorkUtils;
import com.caltafen.library.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 股东关联查询界面。
 */
public class StockholderRelativeActivity extends BaseQuActivity {

    public static final String TYPE_MAN = "man";

    public static final String TYPE_COMPANY = "company";

    public static final String TYPE_STOCK = "stock";

    public static final String TYPE_RELEATION = "relation";

    CusTitleBarLayout titleBarLayout = null;

    ListView listView = null;

    EditText searchInput = null;

    String keyword = "";

    private StockGDGLAdapter gdglAdapter = null;

    StockholdeSearchAdapter searchAdapter;

    List<StockholdeSearchBean> searchResults;

    AdapterView.OnItemClickListener itemClickListener = new StockholderSearchItemClickListener(this);

    @Override
    protected void buildContentView() {
        listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(itemClickListener);
        searchInput = (EditText) findViewById(R.id.ed_search);
        searchInput.addTextChangedListener(new StockholderSearchTextWatcher(this));
        titleBarLayout = (CusTitleBarLayout) findViewById(R.id.title_bar_stockholder);
        titleBarLayout.setTitleBarListener(new StockholderTitleBarListener(this));
        // Both callbacks must exist before requestThink or reqStockholder runs, since the requests
        // pass them on as they are.
        thinkCallback = new ResponseCallback<List<StockholdeSearchBean>>(this, new StockholderSearchResponse(this));
        holderCallback = new ResponseCallback<List<List<StockGdglBean>>>(this, new StockholderListResponse(this));

    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_stockholder_search;
    }

    public StockGdglBean thisClickThink = null;
    
    Handler searchHandler = new StockholderSearchHandler(this);
    
    ResponseCallback<List<StockholdeSearchBean>> thinkCallback = null;
    ResponseCallback<List<List<StockGdglBean>>> holderCallback = null;
    
    void showHolderResults(List<List<StockGdglBean>> stockResults) {
        
        // The holder adapter is created once and reused. If the list currently shows the search
        // adapter, the holder adapter is swapped back in before the new data is set.
        if (gdglAdapter == null){
            gdglAdapter = new StockGDGLAdapter(this, stockResults);
            listView.setAdapter(gdglAdapter);
        } else {
            if (!(listView.getAdapter() instanceof StockGDGLAdapter)){
                listView.setAdapter(gdglAdapter);
            }
            gdglAdapter.setData(stockResults);
            gdglAdapter.notifyDataSetChanged();
        }
    }

    void requestThink(String text) {
        //求联想
        if (!StrUtils.isBlank(text) && NetWorkUtils.isNetWorkAvaliable(this)){
            ReqServerBus.reqSearchStockThink(this, text, thinkCallback);
        }
    }

    void showSearchResults(List<StockholdeSearchBean> stockResults) {
        // Reattaches the click listener that reqStockholder removed, so suggestion rows respond to
        // clicks again.
        listView.setOnItemClickListener(itemClickListener);
        if (searchAdapter == null){
            searchAdapter = new StockholdeSearchAdapter(this, stockResults);
            listView.setAdapter(searchAdapter);
        } else {
            searchAdapter.refreshListView(stockResults);
        }
    }
    
    /**
     * 跳转个股界面。
     */
    public void startStock(String code, String name){
        // The detail screen receives a one-item list with index 0 selected.
        ArrayList<StockBase> stocks = new ArrayList<StockBase>();
        StockBase stock = new StockBase(code, name);
        stocks.add(stock);
        Intent intent = new Intent(mContext, StockDetailActivity.class);
        intent.putParcelableArrayListExtra("STOCK_LIST", stocks);
        intent.putExtra("STOCK_INDEX", 0);
        startActivity(intent);
    }
    
    
    public void reqStockholder(String stockCode, String type){
        // Row clicks are switched off while holder results are requested and shown.
        this.listView.setOnItemClickListener(null);
        ReqServerBus.reqSearchStockHolder(this, stockCode, type, holderCallback);
    }

    @Override
    protected void initViewData() {
        // Requests suggestions for whatever text the search box already holds.
        String text = searchInput.getText().toString();
        requestThink(text);
    }


}
