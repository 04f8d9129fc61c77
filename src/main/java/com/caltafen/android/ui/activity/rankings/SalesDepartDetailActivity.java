/*
 * Shows the detail page of one sales department whose name arrives as the SALES_DEPART_DETAIL_NAME
 * intent extra. buildContentView wires the views and reads that name. initViewData then sends one
 * detail request for the current page, and skips it when the name is empty or missing. Success,
 * failure and cancel go to separate listener classes in this package that are given this activity,
 * so the binding methods, lists and page counter are package-private to stay reachable from them.
 * The two bottom buttons pass the department name, or a fixed parameter, on to other ranking
 * screens.
 */
package com.caltafen.android.ui.activity.rankings;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.bus.event.CloseSearchAndDetailSalesDepart;
import com.caltafen.android.entity.rank.SalesDepartDetailHistoryInfo;
import com.caltafen.android.entity.rank.SalesDepartDetailHistoryStocks;
import com.caltafen.android.entity.rank.SalesDepartDetailPineCe;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.listener.TitleBarListener;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.SalesDepartDetailHistoryInfoAdapter;
import com.caltafen.android.ui.adapter.SalesDepartDetailHistoryStocksAdapter;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.android.ui.widget.xlistview.XScrollView;
import com.caltafen.library.utils.ViewUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业部详情
 */

public class SalesDepartDetailActivity extends BaseQuActivity implements View.OnClickListener {

	/**
	 * Intent extra key under which the caller passes the department name; it is read once, in
	 * buildContentView.
	 */
	public static final String SALES_DEPART_DETAIL_NAME = "SALES_DEPART_DETAIL_NAME";

	TextView historyTitle;
	LinearLayout emptyLayout;

	private ListView historyListView;
	private SalesDepartDetailHistoryInfoAdapter historyAdapter;

	private ListView stocksListView;
	XScrollView scrollView;
	private SalesDepartDetailHistoryStocksAdapter stocksAdapter;

	LinearLayout contentLayout;
	private TextView titleView;
	private TextView timesView;
	private TextView rateView;
	private TextView profitView;

	/**
	 * Backing lists for the two adapters: each adapter is created over its list object on first
	 * display and refreshed with it afterwards.
	 */
	List<SalesDepartDetailHistoryInfo> historyInfos = new ArrayList<>();
	List<SalesDepartDetailHistoryStocks> stocks = new ArrayList<>();

	private String departName;
	/**
	 * Page number sent with each detail request, starting at 1.
	 */
	int page = 1;
	boolean canLoadMore = true;

	/**
	 * Fills the summary views, so findPineCeViews must have run first. The profit colour follows
	 * its sign character: "-2.3%" contains '-' and gets #009944, "+1.8%" gets #ef5350, and text
	 * with neither stays white. '-' is tested first, so a string with both signs takes the first
	 * colour. profit must be non-null because indexOf is called on it.
	 */
	void bindPineCe(SalesDepartDetailPineCe pineCe) {

		titleView.setText(pineCe.title);
		timesView.setText(pineCe.times);
		rateView.setText(pineCe.rate);

		profitView.setText(pineCe.profit);
		if (pineCe.profit.indexOf('-') != -1) {
			profitView.setTextColor(Color.parseColor("#009944"));
		} else if (pineCe.profit.indexOf('+') != -1) {
			profitView.setTextColor(Color.parseColor("#ef5350"));
		} else {
			profitView.setTextColor(Color.parseColor("#ffffff"));
		}
	}

	/**
	 * Event-bus handler that finishes this screen when a close event arrives; the isFinishing
	 * check keeps a repeated event from calling finish a second time.
	 */
	@Subscribe
	@SuppressWarnings("unused")
	public void closeSearchBySearch(CloseSearchAndDetailSalesDepart e) {
		if (!isFinishing()) {
			finish();
		}
	}

	/**
	 * Title bar callbacks live in a separate listener class that is given this activity.
	 */
	private TitleBarListener titleBarListener = new SalesDepartTitleBarListener(this);

	@Override
	protected void buildContentView() {
		((CusTitleBarLayout) findViewById(R.id.ofy_title_bar_layout)).setTitleBarListener(titleBarListener);

		// The scroll view loads more only on an explicit pull-up: pull-to-refresh and automatic
		// loading are off, and scrollListener receives the load-more callback.
		scrollView = (XScrollView) findViewById(R.id.ofy_sales_detail_scrollview);
		scrollView.setPullLoadEnable(true);
		scrollView.setPullRefreshEnable(false);
		scrollView.setAutoLoadEnable(false);

		// Inflated with a null parent because it becomes the scroll view's content rather than a
		// child of an existing layout; the lint warning for that is suppressed.
		@SuppressLint("InflateParams")
		LinearLayout footerLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.sales_depart_detail_footer_layout, null);
		scrollView.setContentView(footerLayout);
		scrollView.setIXScrollViewListener(scrollListener);

		historyTitle = (TextView) findViewById(R.id.ofy_sales_detail_history_title);
		emptyLayout = (LinearLayout) findViewById(R.id.ofy_sales_emptyView);
		historyListView = (ListView) findViewById(R.id.ofy_sales_detail_history_list);
		contentLayout = (LinearLayout) findViewById(R.id.ofy_sales_emptyView);
		stocksListView = (ListView) findViewById(R.id.ofy_sales_detail_stocks_list);

		((TextView) findViewById(R.id.ofy_sales_detail_bottom_btn1_layout)).setOnClickListener(this);
		((TextView) findViewById(R.id.ofy_sales_detail_bottom_btn2_layout)).setOnClickListener(this);

		findPineCeViews();
		// initViewData depends on this name being set here before any request is made.
		departName = getIntent().getStringExtra(SALES_DEPART_DETAIL_NAME);
	}


	@Override
	protected void initViewData() {
		// No request is sent when the extra was absent or empty, so the page keeps only its static
		// views.
		if (!TextUtils.isEmpty(departName)) {
			requestDetail();
		}
	}

	/**
	 * Each call builds a fresh callback so that success, failure and cancel each reach their own
	 * listener; the request carries departName and the current page value.
	 */
	final void requestDetail() {
		ResponseCallback callback = new ResponseCallback<>(
				(BaseQuActivity) mContext, new SalesDepartDetailResponseListener(this));
		callback.setFailure(new SalesDepartDetailFailureListener(this));
		callback.setCancel(new SalesDepartDetailCancelListener(this));
		ReqServerBus.reqSalesDepartDetail((BaseQuActivity) mContext, departName, page, callback);
	}

	/**
	 * The first call creates the adapter and attaches it, and later calls refresh it with the same
	 * list. In both branches the list's height is recomputed from its rows afterwards, so the view
	 * grows or shrinks with the row count.
	 */
	final void showHistoryInfo() {
		if (historyAdapter == null) {
			historyAdapter = new SalesDepartDetailHistoryInfoAdapter(mContext, historyInfos);
			historyListView.setAdapter(historyAdapter);
			ViewUtils.setListViewHeightBasedOnChildren(historyListView);
		} else {
			historyAdapter.refreshListView(historyInfos);
			ViewUtils.setListViewHeightBasedOnChildren(historyListView);
		}
	}

	final void showHistoryStocks() {
		if (stocksAdapter == null) {
			stocksAdapter = new SalesDepartDetailHistoryStocksAdapter(mContext, stocks);
			stocksListView.setAdapter(stocksAdapter);
			ViewUtils.setListViewHeightBasedOnChildren(stocksListView);
		} else {
			stocksAdapter.refreshListView(stocks);
			ViewUtils.setListViewHeightBasedOnChildren(stocksListView);
		}

		// The same listener instance is set again on every call.
		stocksListView.setOnItemClickListener(stockItemClickListener);
	}

	private XScrollView.IXScrollViewListener scrollListener = new SalesDepartScrollLoadMoreListener(this);

	private AdapterView.OnItemClickListener stockItemClickListener = new SalesDepartStockClickListener(this);

	@Override
	protected int setContentLayout() {
		return R.layout.sales_depart_detail_layout;
	}


	/**
	 * Button 1 opens the pursue-rank detail with this department's name and a from-type of 1.
	 * Button 2 opens the chase-factor screen with a fixed name parameter and no department.
	 */
	@Override
	public void onClick(View v) {
		Bundle bundle;
		switch (v.getId()) {
			case R.id.ofy_sales_detail_bottom_btn1_layout:
				bundle = new Bundle();
				bundle.putString("INTENT_NAME", departName);
				bundle.putInt(PursueRankDetailActivity.INTENT_FROM_TYPE, 1);
				activitySwitchWithBundle(PursueRankDetailActivity.class, bundle);
				break;
			case R.id.ofy_sales_detail_bottom_btn2_layout:
				bundle = new Bundle();
				bundle.putString("INTENT_PARAM_NAME", "\u673a\u6784\u4e13\u7528");
				activitySwitchWithBundle(ChaseFactorActivity.class, bundle);
				break;
		}
	}

	/**
	 * Caches the four summary views that bindPineCe writes into; buildContentView calls it.
	 */
	private void findPineCeViews() {
		titleView = (TextView) findViewById(R.id.ofy_sales_detail_pinece_title);
		timesView = (TextView) findViewById(R.id.ofy_sales_detail_pinece_times);
		rateView = (TextView) findViewById(R.id.ofy_sales_detail_pinece_rate);
		profitView = (TextView) findViewById(R.id.ofy_sales_detail_pinece_profit);
	}
}
