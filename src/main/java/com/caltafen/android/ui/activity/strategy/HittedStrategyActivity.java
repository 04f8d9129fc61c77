/*
 * Lists the strategies that hit one stock on one date. buildContentView reads the stock code, date
 * and name from intent extras. findViews then fills the title bar and sets up an XListView with
 * pull-to-refresh and a header row. requestData then asks the server through ReqServerBus, giving
 * success, failure and cancel callback objects that each hold this activity. refreshAdapter builds
 * the adapter on its first call and only refreshes it on later calls, and silentLoad decides
 * whether the next request shows a progress indicator.
 */
package com.caltafen.android.ui.activity.strategy;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.entity.strategy.HittedStrategyBean;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.StrategyHittedAdapter;
import com.caltafen.android.ui.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class HittedStrategyActivity extends BaseQuActivity {

	/**
	 * Intent extra keys read in buildContentView; a missing extra leaves its field null instead of
	 * the empty-string default.
	 */
	public static String HITTED_STOCK_CODE = "HITTED_STOCK_CODE";
	public static String HITTED_STOCK_DATE = "HITTED_STOCK_DATE";
	public static String HITTED_STOCK_NAME = "HITTED_STOCK_NAME";

	private LinearLayout headerView;

	private ImageView backButton;
	private TextView nameView;
	private TextView codeView;
	XListView listView;
	TextView headerTitleView;
	TextView headerSubtitleView;
	RelativeLayout headerLayout;
	public String stockCode = "";
	public String stockDate = "";
	public String stockName = "";

	List<HittedStrategyBean> hittedList = null;
	private StrategyHittedAdapter adapter = null;
	/**
	 * When true, requestData turns off the progress display; it starts false, so the first load
	 * shows progress.
	 */
	boolean silentLoad = false;

	private void findViews() {

		backButton = (ImageView) findViewById(R.id.report_layout_shared_stock_title_bar_back_icon);
		backButton.setOnClickListener(backClickListener);
		nameView = (TextView) findViewById(R.id.report_layout_shared_stock_title_bar_name);
		nameView.setText(stockName);
		codeView = (TextView) findViewById(R.id.report_layout_shared_stock_title_bar_code);
		codeView.setText(stockCode);

		// Load-more is off and pull-to-refresh is on, so the list only ever reloads the whole
		// result.
		listView = (XListView) findViewById(R.id.report_layout_strategy_shared_stock_list);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setAutoLoadEnable(false);

		headerView = (LinearLayout) View.inflate(mContext,
				R.layout.list_item_report_shared_stock, null);

		headerLayout = (RelativeLayout) headerView
				.findViewById(R.id.view_news_banner_header_click_layout);
		headerTitleView = (TextView) headerView
				.findViewById(R.id.view_news_banner_header_title);
		headerSubtitleView = (TextView) headerView
				.findViewById(R.id.view_news_banner_header_subtitle);

		// The header is added before any adapter is set, which older ListView versions require.
		listView.addHeaderView(headerView);
		listView.setXListViewListener(listViewListener);

		// The result list starts empty each time the views are built.
		hittedList = new ArrayList<HittedStrategyBean>();

	}

	private View.OnClickListener backClickListener = new HittedStrategyCloseListener(
			HittedStrategyActivity.this);

	/**
	 * Each call builds a fresh ResponseCallback with its own success, failure and cancel handlers,
	 * so successive requests share no callback object. silentLoad is read at call time, so it must
	 * be set before calling.
	 */
	final void requestData() {
		ResponseCallback callback = new ResponseCallback<>(
				(BaseQuActivity) mContext, new HittedStrategySuccessCallback(
						this));
		callback.setFailure(new HittedStrategyFailedCallback(this));
		callback.setCancel(new HittedStrategyCancelCallback(this));
		if (silentLoad) {
			callback.setShowProgress(false);
		}
		ReqServerBus.reqHittedStrategy((BaseQuActivity) mContext, stockCode,
				stockDate, callback);

	}

	@Override
	protected void buildContentView() {
		stockCode = getIntent().getStringExtra(HITTED_STOCK_CODE);
		stockDate = getIntent().getStringExtra(HITTED_STOCK_DATE);
		stockName = getIntent().getStringExtra(HITTED_STOCK_NAME);
		findViews();
		requestData();
	}

	/**
	 * Skips a four-character year, then reads two characters of month and the rest as day, each
	 * losing one leading zero: "20160305" gives "3月5日". Input shorter than seven characters makes
	 * a substring or charAt call throw.
	 */
	public String getDateFromString(String dateStr) {
		String dateTime = "";
		dateTime = dateStr.substring(4);
		String month = dateTime.substring(0, 2);
		month = removeZero(month);
		String day = dateTime.substring(2);
		day = removeZero(day);
		return month + "月" + day + "日";
	}

	/**
	 * Drops one leading zero only: "05" gives "5" and "00" gives "0"; an empty string throws at
	 * charAt.
	 */
	public String removeZero(String str) {
		if (str.charAt(0) == '0')
			str = str.substring(1);
		return str;

	}

	@Override
	protected int setContentLayout() {
		return R.layout.activity_report_stock_hitted_strategy;
	}

	@Override
	protected void initViewData() {

	}

	@SuppressWarnings("deprecation")
	private int getScreenWidth() {
		WindowManager manager = getWindowManager();
		DisplayMetrics metrics = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	/**
	 * The first call creates the adapter with the screen width and binds the item click listener
	 * to the list passed then. Later calls only hand the new list to refreshListView, so the click
	 * listener keeps the list from the first call.
	 */
	public void refreshAdapter(List<HittedStrategyBean> list) {
		if (adapter == null) {
			adapter = new StrategyHittedAdapter(mContext, list,
					getScreenWidth());
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new HittedStrategyItemClickListener(this, list));
		} else {
			adapter.refreshListView(list);
		}
	}

	/**
	 * Built during field initialization with this activity; findViews attaches it to the list.
	 */
	XListView.IXListViewListener listViewListener = new HittedStrategyListViewListener(this);

}
