/*
 * Stock search screen. With empty input it lists the cached search history; a typed key sends a
 * GET search whose results arrive at requestListener. Rows can add a stock to the portfolio, and
 * saveSearchHistory keeps up to 20 picked stocks, newest first, persisted through CacheDao. The
 * listener fields are built with this activity and call back into it, partly through the static
 * access methods. buildContentView must run before fetchData, showResults or searchStocks, since
 * they use the header, footer and list views it sets up.
 */
package com.caltafen.android.ui.activity.stock;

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
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.db.CacheDao;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.entity.stock.StockSearchResult;
import com.caltafen.android.listener.TitleBarListener;
import com.caltafen.android.manager.stock.PortfolioManager;
import com.caltafen.android.service.converter.ObjectListConverter;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.StockSearchListAdapter;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.android.ui.widget.xlistview.XListView;
import com.caltafen.android.ui.widget.xlistview.XListView.IXListViewListener;
import com.caltafen.library.http.HttpRequestHelper;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.RequestAttributes;
import com.caltafen.library.http.result.RequestTResult;

import java.util.ArrayList;
import java.util.List;

public class StockSearchActivity extends BaseQuActivity {
    EditText searchInput;
    StockSearchListAdapter adapter;
    /**
     * Recent picks, newest at index 0 and at most 20 after saveSearchHistory; fetchData replaces
     * it with a fresh list each time.
     */
    ArrayList<StockSearchResult> searchHistory = new ArrayList();
    /**
     * Scratch copy used only while trimming searchHistory back to 20 entries.
     */
    private ArrayList<StockSearchResult> tempHistory = new ArrayList();
    ArrayList<StockSearchResult> searchResults = new ArrayList();
    /**
     * Set by fetchData to the same list object as searchHistory, so in-place edits of that list
     * also show here.
     */
    ArrayList<StockSearchResult> currentResults;
    XListView listView;
    boolean hasSearched = false;
    private TitleBarListener titleBarListener = new StockSearchTitleListener(this);
    AdapterView.OnItemClickListener itemClickListener = new StockSearchItemClickListener(this);
    View.OnKeyListener keyListener = new StockSearchKeyListener(this);
    View.OnClickListener resultClickListener = new StockSearchAddWatchListener(this);
    Handler handler = new Handler();
    private LinearLayout searchHistoryLayout;
    private View footerView;
    IXListViewListener listViewListener = new StockSearchRefreshListener(this);
    /**
     * Stores the adapter position last passed to addStockToPortfolio.
     */
    private int clickedPosition;
    TextWatcher textWatcher = new SearchTextWatcher(this);
    QuRequestListener<RequestTResult> requestListener = new StockSearchRequestListener(this);
    /**
     * onResume reloads only when this is true; buildContentView sets it false after the first
     * fetch.
     */
    private boolean needsReload;

    protected int setContentLayout() {
        return R.layout.activity_search_new;
    }

    protected void initViewData() {
    }

    protected void buildContentView() {
        CusTitleBarLayout titleBarLayout = (CusTitleBarLayout) findViewById(R.id.layout_title_bar);
        titleBarLayout.setTitleBarListener(this.titleBarListener);
        this.listView = (XListView) findViewById(R.id.list_result);
        // Pull-to-refresh and both load-more modes are off, so the list only changes through
        // showResults.
        this.listView.setPullRefreshEnable(false);
        this.listView.setAutoLoadEnable(false);
        this.listView.setPullLoadEnable(false);
        this.listView.setXListViewListener(this.listViewListener);
        this.listView.setOnItemClickListener(this.itemClickListener);
        // The search box and history label sit in a list header, so they scroll with the results.
        View headerView = getLayoutInflater().inflate(R.layout.item_search_header, null);
        this.searchInput = (EditText) headerView.findViewById(R.id.et_search);
        this.searchHistoryLayout = (LinearLayout) headerView.findViewById(R.id.layout_search_history);
        this.searchInput.setOnKeyListener(this.keyListener);
        this.searchInput.addTextChangedListener(this.textWatcher);
        this.listView.addHeaderView(headerView);

        // The footer holds the clear-history row; fetchData and showResults show it only while
        // history is displayed.
        this.footerView = getLayoutInflater().inflate(R.layout.item_clear_search_history, null);
        RelativeLayout clearHistoryLayout = (RelativeLayout) this.footerView.findViewById(R.id.layout_clear_search_history);
        clearHistoryLayout.setOnClickListener(new ClearHistoryClickListener(this));
        this.listView.addFooterView(this.footerView);

        // Must come after the header and footer are inflated, since fetchData changes their
        // visibility and showResults uses listView.
        fetchData();
        this.needsReload = false;
    }

    /**
     * Rebuilds searchHistory from the CacheDao cache, wrapping each StockBase in a
     * StockSearchResult, and displays it. A null or empty cache gives an empty list with the
     * history label and footer hidden.
     */
    public void fetchData() {
        CacheDao cacheDao = new CacheDao(this.mContext);
        List<StockBase> stocks = cacheDao.loadSearchedStocks();
        if (stocks != null && stocks.size() > 0) {
            this.searchHistory = new ArrayList();
            for (StockBase stockBase : stocks) {
                this.searchHistory.add(new StockSearchResult(stockBase));
            }
            this.searchHistoryLayout.setVisibility(View.VISIBLE);
            this.footerView.setVisibility(View.VISIBLE);
        } else {
            this.searchHistory = new ArrayList();
            this.searchHistoryLayout.setVisibility(View.GONE);
            this.footerView.setVisibility(View.GONE);
        }
        // showResults repeats the visibility choice with the same outcome, then creates the
        // adapter or refreshes it.
        this.currentResults = this.searchHistory;
        showResults(this.searchHistory, true);
    }

    public void closeInputMethod(Activity activity) {
        try {
            // input_method is the input method service name; the flag 2 is
            // InputMethodManager.HIDE_NOT_ALWAYS.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
            imm.hideSoftInputFromWindow(this.searchInput.getWindowToken(), 2);
        } catch (Exception e) {
            // Any exception, such as a null manager, is only logged, so the keyboard may stay open
            // but the screen does not crash.
            Log.d("", "关闭输入法异常");
        }
    }

    void addStockToPortfolio(int position) {
        this.clickedPosition = position;
        // The adapter exists once buildContentView has run, because fetchData always calls
        // showResults.
        StockSearchResult item = this.adapter.getItem(position);
        PortfolioManager.addStock(item.getCode(), item.getName(), this.requestListener);
    }

    // Entry points for the listener classes of this package
    static void access$900(StockSearchActivity activity, int position) {
        activity.addStockToPortfolio(position);
    }

    static void access$1000(StockSearchActivity activity, StockSearchResult result) {
        activity.saveSearchHistory(result);
    }

    /**
     * Moves result to the front of searchHistory, matching by code. A list of A,B,C saving B
     * becomes B,A,C; saving a new D onto 20 entries leaves 20 with D first and the oldest dropped.
     * It then persists the list and may reload it.
     */
    void saveSearchHistory(StockSearchResult result) {
        int i;
        if (this.searchHistory == null) {
            this.searchHistory = new ArrayList();
        }
        // Only the first entry with the same code is removed, so one pick never appears twice.
        if (this.searchHistory.size() > 0) {
            i = -1;
            for (int j = 0; j < this.searchHistory.size(); j++) {
                if (result.code.equals(((StockSearchResult) this.searchHistory.get(j)).code)) {
                    i = j;
                    break;
                }
            }
            if (-1 != i) {
                this.searchHistory.remove(i);
            }
        }
        this.searchHistory.add(0, result);
        // Trim by copying all 21 into tempHistory, clearing, and re-adding indexes 0 to 19.
        if (this.searchHistory.size() > 20) {
            this.tempHistory.clear();
            this.tempHistory.addAll(this.searchHistory);
            this.searchHistory.clear();
            for (i = 0; i < 20; i++) {
                this.searchHistory.add(this.tempHistory.get(i));
            }
        }
        CacheDao cacheDao = new CacheDao(this.mContext);
        cacheDao.saveSearchedStocks(this.searchHistory);
        // Reloads when the input is empty or the footer is visible, so the displayed history shows
        // the new order; fetchData then replaces searchHistory with the cached copy.
        if (TextUtils.isEmpty(getTextViewValue(this.searchInput)) || this.footerView.getVisibility() == View.VISIBLE) {
            fetchData();
        }
    }

    /**
     * Shows data in the list. isHistory controls whether the history label and clear footer
     * appear, and null data shows an empty list.
     */
    final void showResults(List<StockSearchResult> data, boolean isHistory) {
        // The label and footer appear only for non-empty history; search results and empty history
        // hide both.
        if (!isHistory || data == null || data.size() <= 0) {
            this.searchHistoryLayout.setVisibility(View.GONE);
            this.footerView.setVisibility(View.GONE);
        } else {
            this.searchHistoryLayout.setVisibility(View.VISIBLE);
            this.footerView.setVisibility(View.VISIBLE);
        }
        if (data == null) {
            data = new ArrayList();
        }
        // The first call creates the adapter and attaches resultClickListener; later calls reuse
        // it through refreshListView.
        if (this.adapter == null) {
            this.adapter = new StockSearchListAdapter(this, (List) data);
            this.adapter.setClickListener(this.resultClickListener);
            this.listView.setAdapter(this.adapter);
            return;
        }
        this.adapter.refreshListView(data);
    }

    /**
     * Sends a GET search for key. The response, converted to a StockSearchResult list, goes to
     * requestListener, which addStockToPortfolio also uses; this request is tagged with type 1012.
     */
    final void searchStocks(String key) {
        this.searchHistoryLayout.setVisibility(View.GONE);
        RequestAttributes<ArrayList<StockSearchResult>> attributes = new RequestAttributes(this.mContext);
        attributes.setUrl(RequestURL.URL_STOCK_SEARCH);
        attributes.setType(1012);
        RequestParams params = new RequestParams();
        params.put("key", key);
        attributes.setParams(params);
        // The converter builds the result list from the type that StockSearchResultListType
        // provides.
        attributes.setConverter(new ObjectListConverter(new StockSearchResultListType(this).getType()));
        HttpRequestHelper.excuteGetRequest(attributes, this.requestListener);
        // The URL plus the compressed parameter string is passed to setMainReportUrlIfEmpty.
        setMainReportUrlIfEmpty(RequestURL.URL_STOCK_SEARCH + urlCompress(attributes.getParams().toString()));
    }

    public void onDestroy() {
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
        // With needsReload set, non-empty input reruns the search; empty input reloads the history
        // after posting StockSearchStopRefreshRunnable for 300 ms later.
        if (this.needsReload) {
            String searchKey = getTextViewValue(this.searchInput);
            if (!TextUtils.isEmpty(searchKey)) {
                searchStocks(searchKey);
            } else {
                this.handler.postDelayed(new StockSearchStopRefreshRunnable(this), 300);
                fetchData();
            }
        }
    }
}
