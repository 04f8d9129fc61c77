/*
 * Shows one strategy's stock report as a paged list with a header, the strategy's indicator chips,
 * stock range labels and a favorite toggle. buildContentView reads the report type, strategy id
 * and date from the intent, looks up the views and registers click handlers. It then calls
 * requestRecommend for type REPORT_FROM_EXECU and requestReport for every other type; both
 * requests send pageIndex and pageSize and pass this activity to their callback objects.
 * bindReport turns the StockReportBean held in report into screen state, merging each page into
 * stockList. Clicks are routed by view id through ClickManager, whose registrations onDestroy
 * removes, and an AddDelStockEvent redraws the current rows.
 */
package com.caltafen.android.ui.activity.strategy;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.bus.event.AddDelStockEvent;
import com.caltafen.android.entity.strategy.StockList;
import com.caltafen.android.entity.strategy.StockReportBean;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.manager.ClickManager;
import com.caltafen.android.manager.stock.PortfolioManager;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.StockReportAdapter;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.android.ui.widget.MultipleTextViewGroup;
import com.caltafen.android.ui.widget.xlistview.XListView;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.ScreenUtils;
import com.caltafen.library.utils.TimeUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class StockReportActivity extends BaseQuActivity implements
		View.OnClickListener {

	public static final String REPORT_TYPE = "REPORT_TYPE";
	public static final String REPORT_STRATEGY_ID = "REPORT_STRATEGY_ID";
	public static final String REPORT_STRATEGY_DATE = "REPORT_STRATEGY_DATE";

	/**
	 * Values for REPORT_TYPE; only REPORT_FROM_EXECU is tested here, where it switches the first
	 * request to requestRecommend.
	 */
	public static final String REPORT_FROM_HOME = "1";
	public static final String REPORT_FROM_STRATEGY = "2";
	public static final String REPORT_FROM_EXECU = "3";

	XListView listView;
	String reportType;
	private LinearLayout emptyView;
	ScrollView scrollView;
	StockReportBean report;

	private StockReportAdapter adapter;
	private MultipleTextViewGroup rangeGroup;
	private LinearLayout indicatorLayout;
	private LinearLayout rangeLayout;
	String strategyId = "";
	private String strategyDate = "";

	/**
	 * A 1-based page counter sent with every request; bindReport treats page 1 as a reload that
	 * replaces the rows.
	 */
	int pageIndex = 1;

	/**
	 * Also the threshold bindReport uses to decide that no further page exists.
	 */
	private int pageSize = 10;
	Handler handler = new Handler();

	private RelativeLayout portfolioLayout;
	RelativeLayout reportLayout;

	private TextView titleText;
	private TextView nameText;
	private TextView rowNameText;

	private TextView emptyDateView;

	/** whether the report has been added to favorite */
	boolean isFavorite = false;

	LinearLayout bottomBar;
	private LinearLayout headerView;
	RelativeLayout hiddenLayout;
	boolean silentLoad;

	TextView favoriteButton;

	/**
	 * Passed to rangeGroup.setTextViews in bindReport; it starts at 0.
	 */
	int rangeIndex;

	@Override
	protected int setContentLayout() {
		return R.layout.activity_report_stock;
	}

	@Override
	protected void initViewData() {

	}

	/**
	 * position is an adapter position, and the adapter must already exist, so this only works
	 * after showStockList has run. The outcome of the add is delivered to addStockListener.
	 */
	void addToWatchList(int position) {

		StockList stock = adapter.getItem(position);
		PortfolioManager.addStock(stock.stock_code, stock.stock_name, addStockListener);
		
	}

	/**
	 * The first call creates the adapter around the given list and attaches the watchlist click
	 * listener to it; later calls pass the list to refreshListView instead.
	 */
	void showStockList(List<StockList> stockList) {

		if (adapter == null) {
			adapter = new StockReportAdapter(mContext, stockList);
			listView.setAdapter(adapter);
			adapter.setClickListener(headerClickListener);
		} else {
			adapter.refreshListView(stockList);
		}

	}

	/**
	 * Loads page pageIndex, of pageSize rows, for strategyId, reportType and strategyDate.
	 * pageIndex and refreshing are read at call time, so callers must set them first; while
	 * refreshing is set, no progress is shown.
	 */
	final void requestReport() {

		ResponseCallback callback = new ResponseCallback<>(
				(BaseQuActivity) mContext, new StockReportRenderCallback(this));
		callback.setFailure(new StockReportFailCallback(this));
		callback.setCancel(new StockReportCancelCallback(this));
		if (refreshing) {
			callback.setShowProgress(false);
		}
		ReqServerBus.reqStockReport((BaseQuActivity) mContext, strategyId,
				reportType, strategyDate, pageIndex, pageSize, callback);
	}

	/**
	 * Same flow as requestReport, but for the recommend request, which takes no report type; it is
	 * used when reportType is REPORT_FROM_EXECU.
	 */
	final void requestRecommend() {
		ResponseCallback callback = new ResponseCallback<>(
				(BaseQuActivity) mContext, new StockReportPageRenderCallback(
						this));
		callback.setFailure(new StockReportPageFailCallback(this));
		callback.setCancel(new StockReportPageCancelCallback(this));
		if (refreshing) {
			callback.setShowProgress(false);
		}
		ReqServerBus.reqRecommendStock((BaseQuActivity) mContext, strategyId,
				strategyDate, pageIndex, pageSize, callback);
	}

	/**
	 * report and report.favorite must be non-null. report.date, when present, must be a numeric
	 * string, because Long.valueOf throws otherwise.
	 */
	final void bindReport() {

		if (!TextUtils.isEmpty(report.date)) {
			titleText
					.setText(TimeUtils.formatTimeWithDot(Long.valueOf(report.date)));
		}

		// An empty page leaves stockList untouched, so the earlier rows stay on screen, and ends
		// load-more. Page 1 replaces the rows and later pages append to them.
		if (report.stock_list != null && report.stock_list.size() != 0) {
			if (pageIndex == 1) {
				stockList.clear();
			}

			stockList.addAll(report.stock_list);

			// This compares the rows of this page with the page size. With a page size of 10,
			// a first page of 7 rows or a second page of 3 rows disables load-more.
			if (report.stock_list.size() < pageSize) {
				listView.setPullLoadEnable(false);
			}
		} else {
			listView.setPullLoadEnable(false);
		}

		// stockList is created with the field and never set to null in this class, so only its
		// size matters. With no rows at all, the empty view replaces the list and shows the report
		// date.
		if (stockList != null && stockList.size() != 0) {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			showStockList(stockList);

		} else {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);

			if (!TextUtils.isEmpty(report.date)) {
				emptyDateView.setText(TimeUtils.formatTimeWithDot(Long
						.valueOf(report.date)));
			}

		}

		nameText.setText(report.strategy_name);
		rowNameText.setText(report.strategy_name);

		// Like the stock rows, indicators and ranges are only replaced when the report carries
		// some, so a report without them keeps the previous chips and labels.
		if (report.indicators != null && report.indicators.size() > 0) {
			indicators.clear();
			indicators.addAll(report.indicators);
		}

		if (indicators != null && indicators.size() != 0) {

			indicatorLayout.setVisibility(View.VISIBLE);
			// Cleared before adding, so a later bindReport, for example for page 2, does not
			// duplicate chips.
			indicatorLayout.removeAllViews();

			for (int i = 0; i < indicators.size(); i++) {

				TextView textView = new TextView(this);
				textView.setText(indicators.get(i));

				// View.setBackground exists from API 16; older devices need setBackgroundDrawable.
				if (Build.VERSION.SDK_INT >= 16) {
					textView.setBackground(mContext.getResources().getDrawable(
							R.color.hot_color));
				} else {
					textView.setBackgroundDrawable(mContext.getResources()
							.getDrawable(R.color.hot_color));
				}

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// The chip spacing matches the execute screen: a 7dp top margin, 8dp by 4dp
				// padding and white 10sp text, all converted for the screen density.
				layoutParams.setMargins(
						0,
						ScreenUtils.dip2px(mContext,
								7.0F), 0, 0);

				textView.setPadding(
						ScreenUtils.dip2px(mContext,
								8.0F),
						ScreenUtils.dip2px(mContext,
								4.0F),
						ScreenUtils.dip2px(mContext,
								8.0F),
						ScreenUtils.dip2px(mContext,
								4.0F));
				textView.setLayoutParams(layoutParams);

				textView.setTextColor(Color.parseColor("#ffffff"));
				textView.setTextSize(10.0F);

				indicatorLayout.addView(textView);
			}
		}

		if (report.stock_range != null && report.stock_range.size() > 0) {
			stockRanges.clear();
			stockRanges.addAll(report.stock_range);
		}

		if (stockRanges != null && stockRanges.size() != 0) {
			rangeLayout.setVisibility(View.VISIBLE);
			rangeGroup.setTextViews(stockRanges, true, rangeIndex);
		} else {
			rangeLayout.setVisibility(View.GONE);
		}

		// "1" marks a collected report: the cancel-collect icon shows and isFavorite becomes true,
		// while any other value shows the collect icon. equals is called on the field, so a null
		// favorite throws.
		if (report.favorite.equals("1")) {
			Drawable drawable = getResources().getDrawable(
					R.drawable.strategy_chart_collect_cancel);
			// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
			// minimum size first; without bounds the icon would not show.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			favoriteButton.setCompoundDrawables(drawable, null, null, null);

			isFavorite = true;
		} else {
			Drawable drawable = getResources().getDrawable(
					R.drawable.strategy_chart_collect);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			favoriteButton.setCompoundDrawables(drawable, null, null, null);

			isFavorite = false;
		}

	}

	/**
	 * The keys must match the ids onClick forwards and onDestroy unregisters; the portfolio
	 * layout, report row, share and collect views each get their own clicker.
	 */
	private void registerClicks() {
		ClickManager.instance().Register(R.id.report_shared_portfolio_layout,
				new StockReportShowTableDelayClicker(this));
		ClickManager.instance().Register(R.id.report_favorite_report_row_3,
				new StockReportShowChartDelayClicker(this));
		ClickManager.instance().Register(R.id.report_layout_shared_stock_share,
				new StockReportShareDialogDelayClicker(this));
		ClickManager.instance().Register(
				R.id.report_layout_shared_stock_collect,
				new StockReportCollectDelayClicker(this));

	}

	/**
	 * Marks the strategy as collected on the server without a progress display; it sets only
	 * success and failure handlers, with no cancel handler.
	 */
	final void collectStrategy() {

		ResponseCallback callback = new ResponseCallback<>(
				(BaseQuActivity) mContext,
				new StockReportCollectSuccessCallback(this));
		callback.setFailure(new StockReportFailedCallback(this));
		callback.setShowProgress(false);
		ReqServerBus.reqCollectStrategy((BaseQuActivity) mContext, strategyId,
				callback);
	}

	/**
	 * The reverse of collectStrategy, with its own success and error handlers and no progress
	 * display.
	 */
	final void uncollectStrategy() {

		ResponseCallback callback = new ResponseCallback<>(
				(BaseQuActivity) mContext, new StockReportCancelSuccessCallback(
						this));
		callback.setFailure(new StockReportErrorCallback(this));
		callback.setShowProgress(false);
		ReqServerBus.reqNotCollectStrategy((BaseQuActivity) mContext,
				strategyId, callback);
	}

	@Override
	protected void buildContentView() {
		// Read once here; every later page request reuses these three values.
		reportType = getIntent().getStringExtra(REPORT_TYPE);
		strategyId = getIntent().getStringExtra(REPORT_STRATEGY_ID);
		strategyDate = getIntent().getStringExtra(REPORT_STRATEGY_DATE);

		CusTitleBarLayout title = (CusTitleBarLayout) findViewById(R.id.report_layout_title_bar);
		title.setTitleBarListener(new StockReportTitleBarListener(this));

		listView = (XListView) findViewById(R.id.report_layout_favorite_content_view);
		// Load-more starts enabled; bindReport turns it off once a page comes back short or empty.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setAutoLoadEnable(false);

		headerView = (LinearLayout) View.inflate(mContext,
				R.layout.layout_header_strategy_report, null);
		headerView.setEnabled(false);
		titleText = (TextView) headerView
				.findViewById(R.id.report_layout_shared_stock_title);
		// The header is added before any adapter is set.
		listView.addHeaderView(headerView);
		listView.setXListViewListener(listViewListener);

		emptyView = (LinearLayout) findViewById(R.id.report_layout_favorite_report_empty_layout);
		emptyView.setVisibility(View.GONE);
		emptyDateView = (TextView) findViewById(R.id.report_layout_favorite_report_empty_date);

		scrollView = (ScrollView) findViewById(R.id.report_layout_favorite_report);
		// INVISIBLE rather than GONE, so the view still takes its space in the layout while
		// hidden.
		scrollView.setVisibility(View.INVISIBLE);
		portfolioLayout = (RelativeLayout) findViewById(R.id.report_shared_portfolio_layout);
		portfolioLayout.setOnClickListener(this);

		rowNameText = (TextView) findViewById(R.id.report_favorite_report_row_2);

		indicatorLayout = (LinearLayout) findViewById(R.id.report_layout_strategy_favorite_indicator);
		indicatorLayout.setVisibility(View.GONE);

		rangeLayout = (LinearLayout) findViewById(R.id.report_layout_strategy_favorite_range);

		RelativeLayout top = (RelativeLayout) findViewById(R.id.report_layout_shared_stock_top);
		rangeGroup = (MultipleTextViewGroup) findViewById(R.id.report_shared_stock_range_group);

		ViewTreeObserver observer = top.getViewTreeObserver();
		// Adding a listener to an observer that is no longer alive throws IllegalStateException,
		// hence the check.
		if (observer.isAlive()) {
			observer.addOnGlobalLayoutListener(new ReportLayoutListener(this,
					top));
		}

		reportLayout = (RelativeLayout) findViewById(R.id.report_favorite_report_row_3);
		reportLayout.setOnClickListener(this);
		reportLayout.setVisibility(View.VISIBLE);
		nameText = (TextView) findViewById(R.id.report_favorite_report_name_tv);

		hiddenLayout = (RelativeLayout) findViewById(2131624186);
		hiddenLayout.setVisibility(View.GONE);

		bottomBar = (LinearLayout) findViewById(R.id.report_layout_strategy_favorite_bottom);

		RelativeLayout share = (RelativeLayout) findViewById(R.id.report_layout_shared_stock_share);
		share.setOnClickListener(this);

		RelativeLayout collect = (RelativeLayout) findViewById(R.id.report_layout_shared_stock_collect);
		collect.setOnClickListener(this);

		favoriteButton = (TextView) findViewById(2131624200);

		registerClicks();

		// equals is called on the constant, so a null reportType takes the requestReport path.
		if (!REPORT_FROM_EXECU.equals(reportType)) {
			requestReport();
		} else {
			requestRecommend();
		}
	}

	@Override
	public void onClick(View v) {
		// Each tapped view is forwarded by its own id; any other id falls through and does
		// nothing.
		switch (v.getId()) {
		case R.id.report_layout_shared_stock_share:
			ClickManager.instance().DelayClick(
					R.id.report_layout_shared_stock_share);
			break;
		case R.id.report_layout_shared_stock_collect:
			ClickManager.instance().DelayClick(
					R.id.report_layout_shared_stock_collect);

			break;
		case R.id.report_favorite_report_row_3:
			ClickManager.instance().DelayClick(
					R.id.report_favorite_report_row_3);
			break;
		case R.id.report_shared_portfolio_layout:
			ClickManager.instance().DelayClick(
					R.id.report_shared_portfolio_layout);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissing a still-showing dialog before the activity goes away avoids a leaked-window
		// error.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();

		// Removes the same four ids that registerClicks added.
		ClickManager.instance().unRegister(R.id.report_shared_portfolio_layout);
		ClickManager.instance().unRegister(R.id.report_favorite_report_row_3);
		ClickManager.instance().unRegister(
				R.id.report_layout_shared_stock_share);
		ClickManager.instance().unRegister(
				R.id.report_layout_shared_stock_collect);
	}

	/**
	 * These lists live as long as the activity and are filled by bindReport; stockList accumulates
	 * rows across pages.
	 */
	List<String> indicators = new ArrayList<String>();
	List<String> stockRanges = new ArrayList<String>();
	List<StockList> stockList = new ArrayList<StockList>();

	/** when set, requests run without the progress dialog */
	boolean refreshing = false;
	boolean loadingMore = false;
	XListView.IXListViewListener listViewListener = new StockReportListListener(this);

	View.OnClickListener headerClickListener = new AddToWatchlistClickListener(this);

	/** click item */
	AdapterView.OnItemClickListener itemClickListener = new StockItemClickListener(this);

	AlertDialog dialog;

	/**
	 * Receives the result of the PortfolioManager.addStock call made in addToWatchList.
	 */
	QuRequestListener<RequestTResult> addStockListener = new StockReportRequestListener(
			this);

	/**
	 * An Otto subscriber for stock additions and removals that redraws the current rows through
	 * showStockList. With no rows it returns at once, so no adapter is created for an empty list.
	 */
	@Subscribe
	public void addDelStock(AddDelStockEvent event) {
		if (stockList == null || stockList.size() == 0)
			return;
		else {
			showStockList(stockList);
		}
	}

}
