/*
 * Runs the sales-department search screen. It loads saved search keywords from CacheDao and shows
 * them in an XListView with a history header and a clear-history footer. Keyword searches go to
 * the server through ReqServerBus. The text watcher, key listener, item click listener, refresh
 * listener and the three request callbacks are separate classes constructed with this activity.
 * historyList is the list that gets saved. After each load, displayedList points at that same
 * object, so clearing one empties the other.
 */
package com.caltafen.android.ui.activity.rankings;

import android.app.Activity;
import android.content.Context;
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
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.bus.event.CloseSearchAndDetailSalesDepart;
import com.caltafen.android.db.CacheDao;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.SalesDepartSearchAdapter;
import com.caltafen.android.ui.widget.xlistview.XListView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * 营业部搜索界面
 */
public class SalesDepartSearchActivity extends BaseQuActivity implements View.OnClickListener {
    LinearLayout historyLayout;
    EditText searchInput;
    ArrayList<String> displayedList;

    private CacheDao cacheDao;
    private ArrayList<String> historyList = new ArrayList<String>();
    /**
     * Scratch copy, used only while trimming historyList back to 20 entries.
     */
    private ArrayList<String> tempList = new ArrayList<String>();
    private RelativeLayout clearButton;
    private View footerView;

    XListView resultListView;

    private SalesDepartSearchAdapter resultAdapter;
    ArrayList<String> searchResults = new ArrayList<>();

    AdapterView.OnItemClickListener itemClickListener = new SalesDepartSearchItemClickListener(this);
    View.OnKeyListener keyListener = new SalesDepartSearchKeyListener(this);

    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper.
     */
    Handler handler = new Handler();

    XListView.IXListViewListener listViewListener = new SalesDepartSearchRefreshListener(this);
    TextWatcher textWatcher = new SalesDepartSearchTextWatcher(this);

    @Override
    protected int setContentLayout() {
        return R.layout.activity_sales_depart_search;
    }

    @Override
    protected void buildContentView() {
        ((TextView) findViewById(R.id.tv_back)).setOnClickListener(this);
        historyLayout = (LinearLayout) findViewById(R.id.ll_history_layout);
        resultListView = (XListView) findViewById(R.id.lv_history);
        // Pull refresh, auto load and pull load are all off, so the list shows only what
        // updateList passes in.
        resultListView.setPullRefreshEnable(false);
        resultListView.setAutoLoadEnable(false);
        resultListView.setPullLoadEnable(false);
        resultListView.setXListViewListener(listViewListener);
        resultListView.setOnItemClickListener(itemClickListener);
        searchInput = (EditText) findViewById(R.id.et_text);
        searchInput.setOnKeyListener(keyListener);
        searchInput.addTextChangedListener(textWatcher);

        // The footer holds the clear-history button. It starts hidden, and updateList shows it
        // only while a non-empty history is displayed.
        footerView = getLayoutInflater().inflate(R.layout.layout_listview_footer, null);
        footerView.setVisibility(View.GONE);
        clearButton = (RelativeLayout) footerView.findViewById(R.id.rl_clear_history);
        clearButton.setOnClickListener(this);
        resultListView.addFooterView(footerView);

        cacheDao = new CacheDao(mContext);
        // Loads history at once so the screen opens showing past keywords.
        fetchCacheData();
    }

    @Override
    protected void initViewData() {

    }

    public void fetchCacheData(){
        // The cast expects an ArrayList. updateList and addHistory both accept a null result here.
        historyList = (ArrayList<String>)cacheDao.loadSalesDepartSearchData();
        displayedList = historyList;
        updateList(historyList, true);
    }

    //保存搜索关键字到历史记录，最多保留20条
    final void addHistory(String historyKey){
        // A null load leaves historyList null, so a fresh list is started before use.
        if(historyList == null){
            historyList = new ArrayList<>();
        }
        //先看看本地数据中有没有包含
        int hist_index = -1;
        // An equal keyword already in the list is removed first, so a repeated search moves to the
        // front instead of appearing twice. For example, [b, a, c] searched with a becomes [a, b,
        // c].
        if(historyList.size() > 0){
            for(int i = 0;i < historyList.size(); i++){
                if(historyKey.equals(historyList.get(i))){
                    hist_index = i;
                    break;
                }
            }
            if(-1 != hist_index) //删掉
               historyList.remove(hist_index);
        }
        //添加到第一个
        historyList.add(0, historyKey);
        //历史数据的大小，超过20条，删除最老的一条
        if(historyList.size() > 20){
            // Example: 20 saved keywords plus a new one gives 21. The copy keeps indexes 0 to 19
            // and drops index 20, the oldest entry.
            tempList.clear();
            tempList.addAll(historyList);
            historyList.clear();
            for(int i=0; i<20; i++)
                historyList.add(tempList.get(i));
        }
        // The list is saved on every call, before any redraw.
        cacheDao.saveSalesDepartSearchData(historyList);
        // Redraws from the cache only when history is what the screen shows, meaning the input is
        // empty or the history footer is visible. Otherwise the current search results stay on
        // screen.
        if(TextUtils.isEmpty(getTextViewValue(searchInput)) || footerView.getVisibility() == View.VISIBLE)
            fetchCacheData();
    }

    public void closeInputMethod(Activity activity) {
        try {
            // Uses the search field's window token. Any exception is logged and ignored, so a
            // failed hide does not stop the back action.
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Log.d("", "关闭输入法异常");
        }
    }

    final void updateList(ArrayList<String> valueList, boolean isHistory){
        // Header and footer appear only for a non-empty history list. Search results (isHistory
        // false) and an empty history both hide them.
        if(isHistory && null != valueList && valueList.size() > 0){
            historyLayout.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.VISIBLE);
        }
        else{
            historyLayout.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
        }

        if(null == valueList){
            valueList = new ArrayList<>();
        }

        // The first call builds the adapter from a new ArrayList copy of the given list. Later
        // calls hand the list to refreshListview.
        if (resultAdapter == null) {
            resultAdapter = new SalesDepartSearchAdapter(this, new ArrayList<>(valueList));
            resultListView.setAdapter(resultAdapter);
        } else {
            resultAdapter.refreshListview(valueList);
        }
    }

    final void requestSearch(String keyword){
        // The progress display is off. Success, failure and cancel each go to their own handler
        // built with this activity.
        ResponseCallback callback = new ResponseCallback<>((BaseQuActivity)mContext, new SalesDepartSearchSuccessCallback(this));
        callback.setFailure(new SalesDepartSearchFailedCallback(this));
        callback.setCancel(new SalesDepartSearchCancelCallback(this));
        callback.setShowProgress(false);
        ReqServerBus.reqSalesDepartSearch((BaseQuActivity)mContext, keyword, callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_clear_history:
                // Clearing in place also empties displayedList, which shares the object. Passing
                // false then hides the header and footer.
                historyList.clear();
                cacheDao.cleanSalesDepartSearchData();
                updateList(historyList, false);
                break;
            case R.id.tv_back:
                // Hides the keyboard before the screen closes.
                closeInputMethod(this);
                finish();
                break;
        }
    }

    /**
     * Otto handler: on a CloseSearchAndDetailSalesDepart event it finishes this screen, unless the
     * screen is already finishing.
     */
    @Subscribe
    public void closeSearchBySearch(CloseSearchAndDetailSalesDepart event) {
        if(!isFinishing()) {
            finish();
        }
    }
}
