/*
 * Stock search screen opened from the rankings, showing saved search history until results replace
 * it. Key presses, text changes, pull refresh and row taps are handled by separate listener
 * classes that keep a reference to this activity and call back into requestSearch, fetchCacheData
 * or addSearchHistory. The server answer arrives through render, failed and cancel callback
 * classes built in requestSearch. History lives in historyList, newest first and capped at twenty
 * entries, and is saved through CacheDao on each change. A CloseSearchAndDetailOnRank event
 * delivered to closeSearchBySearch finishes the screen.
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
import com.caltafen.android.bus.event.CloseSearchAndDetailOnRank;
import com.caltafen.android.db.CacheDao;
import com.caltafen.android.entity.rank.StockSearchOnRankResult;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.StockSearchListOnRankAdapter;
import com.caltafen.android.ui.widget.xlistview.XListView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class StockSearchOnRankActivity extends BaseQuActivity implements
		View.OnClickListener {

	EditText searchInput;

	XListView listView;

	private LinearLayout resultContainer;

	private View footerView;

	private RelativeLayout clearButton;

	private CacheDao cacheDao;

	/**
	 * The list last loaded for display; after fetchCacheData it is the same object as historyList,
	 * so changes to one appear in the other.
	 */
	ArrayList<StockSearchOnRankResult> searchResults;

	private ArrayList<StockSearchOnRankResult> historyList = new ArrayList<StockSearchOnRankResult>();

	/**
	 * Scratch copy used only while trimming history to twenty entries.
	 */
	private ArrayList<StockSearchOnRankResult> tempList = new ArrayList<StockSearchOnRankResult>();

	ArrayList<StockSearchOnRankResult> rankResults = new ArrayList<StockSearchOnRankResult>();

	private StockSearchListOnRankAdapter adapter;

	AdapterView.OnItemClickListener itemClickListener = new StockSearchOnRankItemClickListener(this);

	View.OnKeyListener keyListener = new StockSearchOnRankKeyListener(this);

	/**
	 * Created when the activity is constructed, so posted runnables run on that thread's looper.
	 */
	Handler handler = new Handler();

	XListView.IXListViewListener listViewListener = new StockSearchOnRankRefreshListener(this);

	TextWatcher textWatcher = new StockSearchOnRankTextWatcher(this);

	@Override
	protected void buildContentView() {
		((TextView) findViewById(R.id.btn_back))
				.setOnClickListener(StockSearchOnRankActivity.this);

		searchInput = (EditText) findViewById(R.id.edt_appendix_search);
		searchInput.setOnKeyListener(keyListener);
		searchInput.addTextChangedListener(textWatcher);

		resultContainer = (LinearLayout) findViewById(R.id.ll_add_my_stock_result_container);

		listView = (XListView) findViewById(R.id.lv_add_my_stock_list);
		// Pull refresh, auto-load and load-more all start disabled, although the refresh listener
		// is still attached.
		listView.setPullRefreshEnable(false);
		listView.setAutoLoadEnable(false);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(listViewListener);
		listView.setOnItemClickListener(itemClickListener);

		// The footer holds the clear-history button and starts hidden; showResults makes it
		// visible only when history with entries is shown.
		footerView = getLayoutInflater().inflate(
				R.layout.layout_add_my_stock_footer, null);
		footerView.setVisibility(View.GONE);

		clearButton = (RelativeLayout) footerView
				.findViewById(R.id.rl_add_my_stock_list_clear);
		clearButton.setOnClickListener(this);
		listView.addFooterView(footerView);

		// cacheDao must exist before fetchCacheData runs, because that method reads history from
		// it.
		cacheDao = new CacheDao(mContext);
		fetchCacheData();
	}

	@Override
	protected void initViewData() {

	}

	@Override
	protected int setContentLayout() {
		return R.layout.activity_add_my_stock_layout;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			// The keyboard is hidden while searchInput still has a window token, before finish
			// tears the window down.
			closeInputMethod(StockSearchOnRankActivity.this);
			finish();
			break;
		case R.id.rl_add_my_stock_list_clear:
			// The in-memory list, the stored cache and the view are cleared together, and passing
			// false to showResults also hides the footer and the result container.
			historyList.clear();
			cacheDao.cleanStockSearchOnRankData();
			showResults(historyList, false);
			break;
		}
	}

	public void fetchCacheData() {
		// The cast assumes the DAO returns an ArrayList. A null result is allowed here, because
		// showResults and addSearchHistory both handle a null list.
		historyList = (ArrayList<StockSearchOnRankResult>) cacheDao.loadStockSearchOnRankData();
		searchResults = historyList;
		showResults(searchResults, true);
	}

	/**
	 * Puts result at the front of history, keyed by code, trims it, saves it, and reloads the view
	 * only when history is on screen. Example: codes [A,B,C] plus B gives [B,A,C]; with twenty
	 * stored, a new code D gives D followed by the first nineteen old entries.
	 */
	void addSearchHistory(StockSearchOnRankResult result) {

		if (historyList == null) {
			historyList = new ArrayList<StockSearchOnRankResult>();
		}

		// move an already stored entry with the same code to the front
		if (historyList.size() > 0) {
			int index = -1;
			for (int i = 0; i < historyList.size(); i++) {
				// result.code must not be null, since equals is called on it.
				if (result.code.equals(historyList.get(i).code)) {
					index = i;
					break;
				}
			}
			if (-1 != index) {
				historyList.remove(index);
			}
		}
		historyList.add(0, result);
		// keep only the 20 most recent entries
		if (historyList.size() > 20) {
			// History is copied to tempList first because historyList is cleared before its first
			// twenty entries are added back.
			tempList.clear();
			tempList.addAll(historyList);
			historyList.clear();
			for (int i = 0; i < 20; i++) {
				historyList.add(tempList.get(i));
			}
		}
		cacheDao.saveStockSearchOnRankData(historyList);
		// History is reloaded only when the input is empty or the footer is showing; otherwise the
		// search results on screen stay in place.
		if (TextUtils.isEmpty(getTextViewValue(searchInput))
				|| footerView.getVisibility() == View.VISIBLE) {
			fetchCacheData();
		}
	}

	/**
	 * Shows results in the list, making the container and footer visible only when showFooter is
	 * true and the list is non-empty, so results passed with false never show the clear button. A
	 * null list is drawn as empty. The first call builds the adapter on a copy of the list; later
	 * calls hand the list to refreshListview.
	 */
	final void showResults(ArrayList<StockSearchOnRankResult> results, boolean showFooter) {

		if (!showFooter || null == results || results.size() <= 0) {
			resultContainer.setVisibility(View.GONE);
			footerView.setVisibility(View.GONE);
		} else {
			resultContainer.setVisibility(View.VISIBLE);
			footerView.setVisibility(View.VISIBLE);
		}
		if (results == null) {
			results = new ArrayList<StockSearchOnRankResult>();
		}

		if (adapter == null) {
			adapter = new StockSearchListOnRankAdapter(StockSearchOnRankActivity.this, new ArrayList<StockSearchOnRankResult>(results));
			listView.setAdapter(adapter);
		} else {
			adapter.refreshListview(results);
		}
	}

	/**
	 * Sends the search for key without a progress dialog. Success, failure and cancel each go to
	 * their own callback class, which receives this activity.
	 */
	final void requestSearch(String key) {
		ResponseCallback success = new ResponseCallback<>(
				(BaseQuActivity) mContext,
				new StockSearchOnRankRenderCallback(this));
		success.setFailure(new StockSearchOnRankFailedCallback(this));
		success.setCancel(new StockSearchOnRankCancelCallback(this));
		success.setShowProgress(false);
		ReqServerBus
				.reqStockSearchOnRank((BaseQuActivity) mContext, key, success);
	}

	/**
	 * Hides the keyboard for the search input's window. Any exception, for example from a missing
	 * service, is caught and only logged, so the caller carries on.
	 */
	public void closeInputMethod(Activity mContext) {
		try {
			InputMethodManager inputMethodManager = (InputMethodManager) mContext
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(
					searchInput.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			Log.d("", "关闭输入法异常");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Subscribe
	public void closeSearchBySearch(CloseSearchAndDetailOnRank event) {
		// The isFinishing check stops a second finish call when the screen is already closing.
		if (!isFinishing())
			finish();
	}

}
