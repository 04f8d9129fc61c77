/*
 * Searches stocks by typed keyword and shows stockholder relations for a chosen item, both in one
 * ListView. A search request runs only for a non-blank keyword with the network up, and its result
 * goes to searchCallback. reqStockholder asks for relations through gdglCallback and detaches the
 * row click handler, which showSearchResults attaches again. Each adapter is built on first use
 * and reused, and is set on the ListView again when the other one is showing. startStock opens the
 * detail screen for one stock.
 */
package com.caltafen.android.ui.activity.stock;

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
import com.caltafen.android.ui.adapter.StockGDGLAdapter;
import com.caltafen.android.ui.adapter.StockholdeSearchAdapter;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.library.utils.NetWorkUtils;
import com.caltafen.library.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

public class StockholderRelativeActivity extends BaseQuActivity {

	public static final String TYPE_COMPANY = "company";
	public static final String TYPE_RELEATION = "relation";
	public static final String TYPE_STOCK = "stock";
	public static final String TYPE_MAN = "man";
	
	CusTitleBarLayout titleBar = null;
	ListView listView = null;
	EditText keywordInput = null;

	String keyword = "";

	@Override
	protected int setContentLayout() {
		return R.layout.stockholder_activity;
	}

	@Override
	protected void buildContentView() {
		listView = (ListView) findViewById(R.id.stockholder_search_listview);
		listView.setOnItemClickListener(itemClickListener);
		keywordInput = (EditText) findViewById(R.id.stockholder_title_bar_edittext);
		keywordInput.addTextChangedListener(new SearchTextWatcher(this));
		titleBar = (CusTitleBarLayout) findViewById(R.id.stockholder_title_bar_layout);
		titleBar.setTitleBarListener(new TitleBarListener(this));
		// Both callbacks are built once here and reused for every request, so they must exist
		// before searchStock or reqStockholder runs.
		searchCallback = new ResponseCallback<List<StockholdeSearchBean>>(this,
				new SearchCallback(this));
		gdglCallback = new ResponseCallback<List<List<StockGdglBean>>>(this,
				new GdglCallback(this));

	}

	@Override
	protected void initViewData() {
		// Runs a first search with whatever the input holds; blank text sends no request.
		searchStock(keywordInput.getText().toString());
	}

	private StockGDGLAdapter gdglAdapter = null;
	/** container list view click item */
	AdapterView.OnItemClickListener itemClickListener = new StockItemClickListener(this);
	public StockGdglBean thisClickThink = null;

	StockholdeSearchAdapter searchAdapter;
	Handler handler = new SearchHandler(this);
	List<StockholdeSearchBean> searchResults;
	ResponseCallback<List<StockholdeSearchBean>> searchCallback = null;
	ResponseCallback<List<List<StockGdglBean>>> gdglCallback = null;

	/**
	 * A blank key or no network returns without a request or any feedback, and the list keeps its
	 * previous rows.
	 */
	private void searchStock(String key) {
		if (!StrUtils.isBlank(key)) {
			if (NetWorkUtils.isNetWorkAvaliable(this)) {
				ReqServerBus.reqSearchStockThink(this, key, searchCallback);
			}
		}
	}

	public void reqStockholder(String thinkCode, String type) {
		// Relation rows must not fire the search-row handler, so it is removed here and restored
		// only by showSearchResults.
		this.listView.setOnItemClickListener(null);
		ReqServerBus.reqSearchStockHolder(this, thinkCode, type, gdglCallback);
	}

	/**
	 * The first call creates the adapter with the list. Later calls put gdglAdapter back only if
	 * another adapter is showing, then replace its data and notify.
	 */
	private void showGdglList(List<List<StockGdglBean>> list) {
		if (gdglAdapter == null) {
			gdglAdapter = new StockGDGLAdapter(this, list);
			listView.setAdapter(gdglAdapter);
		} else {
    if (listView.getAdapter() instanceof StockGDGLAdapter) {
    }else{
			listView.setAdapter(gdglAdapter);
    }
    gdglAdapter.setData(list);
    gdglAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Attaches the search-row handler again first, since reqStockholder removes it.
	 */
	private void showSearchResults(List<StockholdeSearchBean> list) {
		listView.setOnItemClickListener(itemClickListener);
		if (searchAdapter == null) {
			searchAdapter = new StockholdeSearchAdapter(this, list);
			listView.setAdapter(searchAdapter);
		} else {
			if (!(listView.getAdapter() instanceof StockholdeSearchAdapter)) {
				listView.setAdapter(searchAdapter);
			}
			searchAdapter.refreshListView(list);
		}
	}
	
	/**
	 * Wraps the single stock in a one-element list; index 0 selects it in the detail screen.
	 */
	public void startStock(String stockCode, String stockName) {
	  ArrayList<StockBase> listAll = new ArrayList<StockBase>();
	  listAll.add(new StockBase(stockCode, stockName));
	  Intent detailIntent = new Intent(mContext, StockDetailActivity.class);
    detailIntent.putParcelableArrayListExtra("STOCK_LIST", listAll);
    detailIntent.putExtra("STOCK_INDEX", 0);
    startActivity(detailIntent);
  }

}
