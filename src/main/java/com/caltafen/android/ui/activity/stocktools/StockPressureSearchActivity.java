/*
 * Lets the user search stocks by keyword and keeps up to 20 recently chosen stocks as a search
 * history. buildContentView puts the search box and history title in a list header and a
 * clear-history row in the footer, attaches the listener classes, and calls fetchData, which loads
 * the saved history from CacheDao and shows it. searchStocks sends the keyword to the stock search
 * URL and parses the reply into StockSearchResult objects; the same searchListener also receives
 * the reply to addToPortfolio. selectSearchedStock moves a chosen stock to the front of the
 * history, trims it, saves it and redraws the history when it is on screen. Both @Subscribe
 * methods finish the activity on their event.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.loopj.android.http.RequestParams;
import com.caltafen.android.R;
import com.caltafen.android.bus.event.ClosePressureSearchEvent;
import com.caltafen.android.bus.event.CloseStockPressureEvent;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.db.CacheDao;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.entity.stock.StockSearchResult;
import com.caltafen.android.manager.stock.PortfolioManager;
import com.caltafen.android.service.converter.ObjectListConverter;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.StockSearchListAdapter;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.android.ui.widget.xlistview.XListView;
import com.caltafen.library.http.HttpRequestHelper;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.RequestAttributes;
import com.caltafen.library.http.result.RequestTResult;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class StockPressureSearchActivity extends BaseQuActivity {
    /**
     * 搜索列表
     */
    XListView resultList;
    /**
     * Created on the first showResults call and reused afterwards, so later results go through
     * refreshListView.
     */
    StockSearchListAdapter resultAdapter;

    //显示在界面上面的list
    ArrayList<StockSearchResult> displayedResults;
    //保存历史搜索结果
    ArrayList<StockSearchResult> historyResults = new ArrayList<StockSearchResult>();
    //截取历史记录时的临时列表
    private ArrayList<StockSearchResult> tempResults = new ArrayList<StockSearchResult>();
    ArrayList<StockSearchResult> searchResults = new ArrayList<StockSearchResult>();

    boolean isSearchMode = false;

    EditText searchInput;

    /**
     * Set by addToPortfolio to the adapter position of the stock being added.
     */
    private int clickedPosition;
    /**
     * Cleared after the first history load; when true, onResume reruns the current search or
     * reloads history.
     */
    private boolean searchPending;
    private LinearLayout historyLayout;
    private View footerView;

    AdapterView.OnItemClickListener itemClickListener = new SearchResultItemClickListener(this);
    View.OnKeyListener keyListener = new SearchKeyListener(this);
    View.OnClickListener adapterClickListener = new RemoveItemClickListener(this);
    /**
     * Used by onResume to post StopRefreshRunnable after a delay.
     */
    Handler handler = new Handler();
    XListView.IXListViewListener listViewListener = new SearchRefreshListener(this);
    TextWatcher searchWatcher = new SearchTextWatcher(this);

    @Override
    protected void buildContentView() {
        /*
         * 封装头部
         */
        CusTitleBarLayout titleBar = (CusTitleBarLayout) findViewById(R.id.titleBar_plate_search);
        titleBar.setTitleBarListener(new TitleBarCloseListener(this));
        resultList = (XListView) findViewById(R.id.lvPStockSearch);
        // Pull refresh and load-more are off; the list only shows history or search results.
        resultList.setPullRefreshEnable(false);
        resultList.setAutoLoadEnable(false);
        resultList.setPullLoadEnable(false);
        resultList.setXListViewListener(listViewListener);
        resultList.setOnItemClickListener(itemClickListener);

        // The search box and history title sit in a list header, so they scroll together with the
        // results.
        View view = getLayoutInflater().inflate(R.layout.view_pressure_stock_header, null);
        searchInput = (EditText) view.findViewById(R.id.pressure_key_et);
        historyLayout = (LinearLayout) view.findViewById(R.id.llPStock_history);
        searchInput.setOnKeyListener(keyListener);
        searchInput.addTextChangedListener(searchWatcher); //输入框监听
        resultList.addHeaderView(view);

        /**
         * 尾部清除历史数据
         */
        footerView = getLayoutInflater().inflate(R.layout.view_pstock_delete, null);
        // The footer's delete row clears history through ClearSearchHistoryListener; showResults
        // and fetchData show the footer only while history is displayed.
        RelativeLayout layoutDelete = (RelativeLayout) footerView.findViewById(R.id.rlDeleteLayout);
        layoutDelete.setOnClickListener(new ClearSearchHistoryListener(this));
        resultList.addFooterView(footerView);

        // The saved history is shown first, and with searchPending false onResume does no extra
        // load.
        fetchData();
        searchPending = false;


    }

    /**
     * The reply comes back to searchListener, the same listener used by keyword search;
     * clickedPosition keeps the row that was tapped.
     */
    void addToPortfolio(int position) {
        //记录点击位置
        clickedPosition = position;
        //待加入组合的股票
        StockSearchResult stock = resultAdapter.getItem(position);
        //执行请求
        PortfolioManager.addStock(stock.getCode(), stock.getName(), searchListener);
    }

    /**
     * Shared by searchStocks and PortfolioManager.addStock, so it receives both kinds of response.
     */
    QuRequestListener<RequestTResult> searchListener = new SearchRequestListener(this);

    /**
     * 保存用户搜索的股票,并且刷新界面
     *
     * @param result
     */
    void selectSearchedStock(StockSearchResult result) {
        if (historyResults == null) {
            historyResults = new ArrayList<StockSearchResult>();
        }

        int position = -1;
        //判断该股票是否存储在
        if (historyResults.size() > 0) {
            int count = historyResults.size();
            for (int i = 0; i < count; i++) {
                // Matching is by code only; a stock already in the history is removed and then
                // re-added at the front, so each code appears once with the newest first.
                if (result.code.equals(historyResults.get(i).code)) {
                    position = i;
                    break;
                }
            }
        }
        //删除已经存在项目
        if (-1 != position)
            historyResults.remove(position);

        //保存该股票
        historyResults.add(0, result);
        //搜索历史保留20条
        //超过20条时只保留前20条
        int maxResult = 20;
        // With 21 entries after the insert, the copy keeps entries 0 to 19 and drops the oldest
        // one at index 20.
        if (historyResults.size() > maxResult) {
            tempResults.clear();
            tempResults.addAll(historyResults);
            historyResults.clear();
            for (int i = 0; i < maxResult; i++) {
                historyResults.add(tempResults.get(i));
            }
        }
        // The whole trimmed list is saved on every selection.
        CacheDao dao = new CacheDao(mContext);
        dao.saveSearchedStocks(historyResults);

        //刷新界面
        if (TextUtils.isEmpty(getTextViewValue(searchInput)) || footerView.getVisibility() == View.VISIBLE) {
            // History is redrawn only when the box is empty or history is already on screen, so a
            // list of search results stays in place.
            fetchData();
        }
    }

    /**
     * 展示结果
     */
    final void showResults(List<StockSearchResult> result, boolean isHistory) {
        // The history title and clear footer show only for a non-empty history list; search
        // results always hide them.
        if (isHistory && null != result && result.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
        }

        // A null result is shown as an empty list.
        if (result == null) result = new ArrayList<StockSearchResult>();
        if (resultAdapter == null) {
            resultAdapter = new StockSearchListAdapter(this, result);
            resultAdapter.setClickListener(adapterClickListener);
            resultList.setAdapter(resultAdapter);
        } else {
            resultAdapter.refreshListView(result);
        }
    }

    /**
     * 搜索股票
     *
     * @param q
     */
    final void searchStocks(String q) {
        // Searching hides the history title while the request runs.
        historyLayout.setVisibility(View.GONE);

        RequestAttributes attributes = new RequestAttributes(mContext);
        attributes.setUrl(RequestURL.URL_STOCK_SEARCH);
        attributes.setType(1012);

        RequestParams params = new RequestParams();
        // The keyword is sent as the "key" parameter of a GET request.
        params.put("key", q);
        attributes.setParams(params);
        // The converter reads the reply as a list of StockSearchResult, using the generic type
        // from SearchResultListType.
        attributes.setConverter(new ObjectListConverter<StockSearchResult>(new SearchResultListType(this).getType()));
        HttpRequestHelper.excuteGetRequest(attributes, searchListener);
        setMainReportUrlIfEmpty(RequestURL.URL_STOCK_SEARCH + urlCompress(attributes.getParams().toString()));
    }

    /**
     * 关闭软键盘
     *
     * @param activity 类对象
     */
    public void closeInputMethod(Activity activity) {
        // Any failure while hiding the keyboard is logged and ignored.
        try {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Log.d("", "关闭输入法异常");
        }
    }

    @Subscribe
    public void closeOldActivity(ClosePressureSearchEvent closePressureSearchEvent) {
        // A screen that is already finishing is left alone, so a repeated event does not call
        // finish twice.
        if (isFinishing()) {
            return;
        }
        finish();
    }

    @Subscribe
    public void closeOldActivityWebview(CloseStockPressureEvent closeStockPressureEvent) {
        if (isFinishing()) {
            return;
        }
        finish();
    }

    /**
     * Rebuilds historyResults from CacheDao on every call, converting each StockBase to
     * StockSearchResult; a null or empty cache gives an empty list.
     */
    public void fetchData() {
        CacheDao dao = new CacheDao(mContext);
        List<StockBase> result = dao.loadSearchedStocks();

        if (null != result && result.size() > 0) {
            historyResults = new ArrayList<StockSearchResult>();
            StockSearchResult stockSearchResult;
            for (StockBase stock : result) {
                stockSearchResult = new StockSearchResult(stock);
                historyResults.add(stockSearchResult);
            }
            historyLayout.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.VISIBLE);
        } else {
            historyResults = new ArrayList<StockSearchResult>();
            historyLayout.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
        }

        // displayedResults then refers to the same list object as historyResults.
        displayedResults = historyResults;

        showResults(historyResults, true);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_stock_pressure_search;
    }

    @Override
    protected void initViewData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only when searchPending is set: text in the box reruns the search, otherwise
        // StopRefreshRunnable is posted after 300 ms and history is reloaded.
        if (searchPending) {
            String q = getTextViewValue(searchInput);
            if (!TextUtils.isEmpty(q)) {
                searchStocks(q);
            } else {
                this.handler.postDelayed(new StopRefreshRunnable(this), 300);
                fetchData();
            }
        }
    }
}
