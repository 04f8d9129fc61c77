/*
 * Runs a home screen with two tabs: the user's watch list of stocks (tab 0) and a market page (tab
 * 1) with three index cards, six hot-industry cards and four ranked stock lists. The watch list is
 * read from local storage through PortfolioManager when no user id was given, and fetched from the
 * server otherwise. Replies go to listener and runnable objects built with this fragment, so many
 * fields and methods are package-private for them to reach. All three sort columns reorder the
 * same shared stocks list in place and then push it to one StockPortfolioAdapter. Market
 * auto-refresh is one Runnable posted on a Handler and gated by currentTab, paused and
 * autoRefreshDisabled. Otto @Subscribe methods react to add, delete, logout, refresh and timer
 * events.
 */
package com.caltafen.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.caltafen.android.R;
import com.caltafen.android.bus.event.AddStockEvent;
import com.caltafen.android.bus.event.DeleteStockEvent;
import com.caltafen.android.bus.event.EventRefreshChangeTime;
import com.caltafen.android.bus.event.LogoutEvent;
import com.caltafen.android.bus.event.RefreshZiXuanGuEvent;
import com.caltafen.android.bus.event.TabHomeProtfolioEvent;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.constant.state.NetState;
import com.caltafen.android.db.CacheDao;
import com.caltafen.android.entity.stock.IndustryInfo;
import com.caltafen.android.entity.stock.StockDealInfo;
import com.caltafen.android.entity.stock.StockInfo;
import com.caltafen.android.entity.stock.StockQuotInfo;
import com.caltafen.android.manager.ServiceAnalyticsReport;
import com.caltafen.android.manager.stock.PortfolioManager;
import com.caltafen.android.service.comparator.StockChangeNumDecreaseComparator;
import com.caltafen.android.service.comparator.StockChangeNumIncreaseComparator;
import com.caltafen.android.service.comparator.StockChangeRangeDecreaseComparator;
import com.caltafen.android.service.comparator.StockChangeRangeIncreaseComparator;
import com.caltafen.android.service.comparator.StockIDDecreaseComparator;
import com.caltafen.android.service.comparator.StockIDIncreaseComparator;
import com.caltafen.android.service.comparator.StockMarketValueDecreaseComparator;
import com.caltafen.android.service.comparator.StockMarketValueIncreaseComparator;
import com.caltafen.android.service.comparator.StockNormalComparator;
import com.caltafen.android.service.comparator.StockPriceDecreaseComparator;
import com.caltafen.android.service.comparator.StockPriceIncreaseComparator;
import com.caltafen.android.service.converter.ObjectListConverter;
import com.caltafen.android.service.converter.ObjectListWithTagConverter;
import com.caltafen.android.service.converter.stock.StockQuotConverter;
import com.caltafen.android.ui.activity.stock.HotIndustryListActivity;
import com.caltafen.android.ui.activity.stock.IndustryStockListActivity;
import com.caltafen.android.ui.activity.stock.StockChangeListActivity;
import com.caltafen.android.ui.activity.stock.StockSearchActivity;
import com.caltafen.android.ui.adapter.StockPortfolioAdapter;
import com.caltafen.android.ui.adapter.StockQuotationAdapter;
import com.caltafen.android.ui.view.PullScrollView;
import com.caltafen.android.ui.view.PullScrollView.PullDownListener;
import com.caltafen.android.ui.widget.xlistview.XListView;
import com.caltafen.android.ui.widget.xlistview.XListView.IXListViewListener;
import com.caltafen.library.http.HttpRequestHelper;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.RequestAttributes;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.NumberUtils;
import com.caltafen.library.utils.StrUtils;
import com.caltafen.library.utils.ViewUtils;
import com.caltafen.library.utils.device.DeviceInfo;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *@description 股票行情主界面
 */
public class HomePortfolioFragment extends BaseQuFragment implements View.OnClickListener {

	// mode
	public static final String MODE = "mode";
	/**
	 * Argument key for the user id; onCreate reads it only when the mode is MODE_NO_TITLE.
	 */
	public static final String USER_ID = "user_id";
	/**
	 * The only mode that makes onCreate read USER_ID; any other mode leaves userId empty.
	 */
	public static final int MODE_NO_TITLE = 1;
	public static final int MODE_DEFAULT = 0;
	/**
	 * Mode from the arguments, or MODE_DEFAULT when the key is absent; buildContentView tests it
	 * against MODE_NO_TITLE.
	 */
	private int fragmentMode;
	
	// 用户ID
	String userId;
	
	// 自选股集合
	ArrayList<StockInfo> stocks;

	ArrayList<StockInfo> stockSnapshot;

	// 自选股标题栏
	LinearLayout portfolioHeader;

	// 行情数据
	StockQuotInfo quotInfo;
	
	/**
	 * 新建实例
	 */
	public static HomePortfolioFragment newInstance(int mode,String userId) {
		// Mode and user id travel in the arguments Bundle, so Android restores them if it
		// recreates the fragment; onCreate reads them back.
		HomePortfolioFragment fragment = new HomePortfolioFragment();
		Bundle args = new Bundle();
		args.putString(USER_ID, userId);
		args.putInt(MODE, mode);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments, fragmentMode keeps its default of 0 and userId stays null until the
		// check below.
		Bundle args = getArguments();
		if (args != null) {
			fragmentMode = args.getInt(MODE, MODE_DEFAULT);
			if (fragmentMode == MODE_NO_TITLE) {
				// Example: newInstance(MODE_DEFAULT, "42") never reaches this line, so userId
				// becomes "" and loadStockList takes the local-storage branch.
				userId = args.getString(USER_ID);
			}
		}
		// Turns null into "" so loadStockList can call userId.length() without a null check.
		// userId is null when the arguments are missing, when the mode is not MODE_NO_TITLE, or
		// when the key holds no string.
		if(userId == null){
			userId = "";
		}
	}

	/**
	 * Set to true in buildContentView once the content views have been looked up.
	 */
	private boolean contentReady = false; // 内容框架已显示。

	// 行情页容器
	FrameLayout marketContainer = null;

	// 自选股
	private FrameLayout portfolioContainer = null;
	/**
	 * Pull-to-refresh list that shows the stocks list; it is configured in buildContentView.
	 */
	XListView stockListView;
	// 自选股适配器
	StockPortfolioAdapter portfolioAdapter;
	// 自动刷新线程
	final Runnable autoRefreshTask = new HomePortfolioRefreshRunnable(this);
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the fragment, and
	 * every task posted here (auto-refresh, added stocks) runs on that thread.
	 */
	Handler handler = new Handler();
	RelativeLayout emptyPortfolioView;
	// 排序
	private int stockIdSortState;
	private int latestPriceSortState;
	private int changeSortState;
	private LinearLayout stockIdSortHeader;
	private TextView stockIdSortLabel;
	/**
	 * Package-private, unlike the headers and labels around it, so objects built with this
	 * fragment can reach the arrows.
	 */
	ImageView stockIdSortArrow;
	ImageView latestPriceSortArrow;
	private LinearLayout latestPriceSortHeader;
	private TextView latestPriceSortLabel;
	private LinearLayout changeSortHeader;
	private TextView changeSortLabel;
	ImageView changeSortArrow;
	/**
	 * The "more" link of the amplitude list; bindViews wires it to onClick.
	 */
	private TextView zfMoreButton;
	private ImageView indexArrow1;
	private ImageView indexArrow2;
	private ImageView indexArrow3;
	/**
	 * Tapping the search bar opens the same search screen as the search icon.
	 */
	private LinearLayout searchBar;
	/**
	 * Holds the watch-list rows; refreshEmptyState and the portfolio tab handler swap it with the
	 * empty view.
	 */
	LinearLayout portfolioListContainer;
	/**
	 * The six hot-industry cards are bound to industry1Info to industry6Info in order by onClick.
	 */
	private LinearLayout hotIndustryCard1;
	private LinearLayout hotIndustryCard2;
	private LinearLayout hotIndustryCard3;
	private LinearLayout hotIndustryCard4;
	private LinearLayout hotIndustryCard5;
	private LinearLayout hotIndustryCard6;

	private TextView industry1Name;
	private TextView industry1Change;
	private TextView industry1SubName;
	private TextView industry1SubChange;
	private TextView industry2Name;
	private TextView industry2Change;
	private TextView industry2SubName;

	private TextView industry2SubChange;
	private TextView industry3Name;

	private TextView industry3Change;
	private TextView industry3SubName;
	private TextView industry3SubChange;
	private TextView industry4Name;
	private TextView industry4Change;
	private TextView industry4SubName;
	private TextView industry4SubChange;
	private TextView industry5Name;
	private TextView industry5Change;
	private TextView industry5SubName;
	private TextView industry5SubChange;
	private TextView industry6Name;
	private TextView industry6Change;
	private TextView industry6SubName;
	private TextView industry6SubChange;
	/**
	 * Market-page ranked lists; each gets a StockQuotationAdapter on first refreshMarketData.
	 */
	private ListView riseListView;
	private ListView fallListView;
	private ListView turnoverListView;
	private ListView zfListView;
	/**
	 * Created lazily by the load*List methods; after that they only have their data replaced.
	 */
	private StockQuotationAdapter riseAdapter;
	private StockQuotationAdapter fallAdapter;
	private StockQuotationAdapter turnoverAdapter;
	private StockQuotationAdapter zfAdapter;

	/**
	 * Created in bindViews; the market tab handler reads cached quotation data from it, so
	 * bindViews must run before that tab can be tapped.
	 */
	CacheDao cacheDao;
	/**
	 * Opened from mContext in buildContentView; loadStockList's server branch writes to it, so
	 * that branch needs buildContentView to have run.
	 */
	private SharedPreferences prefs;

	@Override
	protected int setContentLayout() {
		return R.layout.fragment_home_portfolio;
	}

	@Override
	protected void buildContentView(View contentLayout, Bundle args) {

		// The market page starts hidden because currentTab starts at 0, the portfolio tab.
		marketContainer = (FrameLayout) contentLayout
				.findViewById(R.id.vFragment2);
		marketContainer.setVisibility(View.GONE);

		portfolioContainer = (FrameLayout) contentLayout
				.findViewById(R.id.vFragment);

		// Both tab buttons and the search icon go to this fragment's onClick, which switches on
		// the view id.
		portfolioTabButton = (TextView) contentLayout
				.findViewById(R.id.vPortfolioTabButton);
		marketTabButton = (TextView) contentLayout
				.findViewById(R.id.vMarketTabButton);
		searchButton = (ImageView) contentLayout.findViewById(R.id.vSearch);
		portfolioTabButton.setOnClickListener(this);
		marketTabButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);

		if (fragmentMode == MODE_NO_TITLE) {
		}

		portfolioListContainer = (LinearLayout) contentLayout
				.findViewById(R.id.vStockList);
		portfolioListContainer.setVisibility(View.VISIBLE);

		// Pull-to-refresh is enabled and pull-to-load-more is disabled; pull events reach
		// listViewListener.
		stockListView = (XListView) contentLayout
				.findViewById(R.id.vPortfolioList);
		stockListView.setPullRefreshEnable(true);
		stockListView.setAutoLoadEnable(true);
		stockListView.setPullLoadEnable(false);
		stockListView.setXListViewListener(listViewListener);
		stockListView.setOnItemClickListener(stockItemClickListener);

		// The header and the empty view both start hidden; refreshEmptyState shows one of them
		// once the list has loaded.
		portfolioHeader = (LinearLayout) contentLayout
				.findViewById(R.id.vPortfolioHeader);
		portfolioHeader.setVisibility(View.GONE);

		emptyPortfolioView = (RelativeLayout) contentLayout
				.findViewById(R.id.vNoData);
		emptyPortfolioView.setVisibility(View.GONE);

		searchBar = (LinearLayout) contentLayout.findViewById(R.id.vSearchBar);
		searchBar.setOnClickListener(this);

		// Each column header goes to onClick, which runs the matching toggle method for that
		// column.
		stockIdSortHeader = (LinearLayout) contentLayout
				.findViewById(R.id.vStockIDHeader);
		stockIdSortHeader.setOnClickListener(this);
		stockIdSortLabel = (TextView) contentLayout
				.findViewById(R.id.vStockIDLbl);
		stockIdSortArrow = (ImageView) contentLayout
				.findViewById(R.id.vStockIDArrow);
		latestPriceSortHeader = (LinearLayout) contentLayout
				.findViewById(R.id.vLatestPriceHeader);
		latestPriceSortHeader.setOnClickListener(this);
		latestPriceSortLabel = (TextView) contentLayout
				.findViewById(R.id.vLatestPriceLbl);
		latestPriceSortArrow = (ImageView) contentLayout
				.findViewById(R.id.vLatestPriceArrow);
		changeSortHeader = (LinearLayout) contentLayout
				.findViewById(R.id.vChangeHeader);
		changeSortHeader.setOnClickListener(this);
		changeSortLabel = (TextView) contentLayout.findViewById(R.id.vChangeLbl);
		changeSortArrow = (ImageView) contentLayout
				.findViewById(R.id.vChangeArrow);

		// bindViews runs after the portfolio views are found and before prefs is opened, so the
		// market widgets and cacheDao exist by the time any onClick case can use them.
		contentReady = true;
		bindViews(contentLayout);
		// 获取本地SharedPreferences
		prefs = mContext.getSharedPreferences("clear_device_portfolio",
				Context.MODE_PRIVATE);
	}

	@Subscribe
	// 接收添加股票到自选股的消息
	public void addStock(AddStockEvent event) {
		// Nothing changes here; the event is wrapped in a runnable and posted, so the add runs
		// later on the Handler's thread in order with other posted tasks.
		handler.post(new PortfolioAddStockRunnable(this, event));
	}

	@Subscribe
	// 接收从自选股删除股票的消息
	public void deleteStock(DeleteStockEvent event) {
		// Removes only the first entry whose stock code equals the event's code; a code not in the
		// list leaves it unchanged. stocks must already be set, because size() is called on it
		// directly.
		for (int i = 0; i < stocks.size(); i++) {
			if (event.getStockCode().equals(stocks.get(i).getStockCode())) {
				stocks.remove(i);
				break;
			}
		}
		// Pushes the shortened list to the adapter, or shows the empty view when the last stock
		// was removed and tab 0 is showing.
		refreshEmptyState();
	}

	@Subscribe
	// 接收登出消息
	public void clearList(LogoutEvent event) {
		// userId is fixed in onCreate, so a logout reloads through the same branch (local or
		// server) that was used before.
		loadStockList();
	}
	
	@Subscribe
	// 刷新自选股列表
	public void refreshZiXuanGuList(RefreshZiXuanGuEvent event) {
		// Reloads the whole list through the same path as a logout.
		loadStockList();
	}

	/**
	 *加载自选股列表
	 */
	final void loadStockList() {
		// 未指定用户
		if (userId.length() == 0) {
			// The progress dialog appears only on the first local load; portfolioLoaded is set
			// below, so later local reloads stay silent.
			if (!portfolioLoaded) {
				showProgressDialog(true);
			}
			// 读本地
			PortfolioManager.load(mContext,portfolioListener);
			// PortfolioManager.load reports to portfolioListener, the same listener the server
			// branch uses, so both paths end in one result handler.
			portfolioLoaded = true;
		} else {
			// 记录清除设备标记
			prefs.edit().putString("clear_device", "clear").commit();
			// 请求服务器
			RequestAttributes attributes = new RequestAttributes<>(
					mContext);
			// Server branch: after the prefs flag is written, a GET of request type 1011 is sent
			// whose converter reads the list under the "stock_list" key as StockInfo items, with
			// the device id as its only parameter.
			attributes.setUrl(RequestURL.URL_STOCK_OPTIONAL);
			attributes.setType(1011);
			attributes
					.setConverter(new ObjectListWithTagConverter<>(
							new StockInfoListTypeAlt(this).getType(),
							"stock_list"));
			// 设置参数
			RequestParams rParams = new RequestParams();
			rParams.add("device_id", DeviceInfo.getDeviceId(mContext));
			attributes.setParams(rParams);
			HttpRequestHelper.excuteGetRequest(attributes, portfolioListener);
			
			// 有待处理的股票代码时另开线程处理
			if (!StrUtils.isBlank(pendingCodes)) {
				// Runs only when pendingCodes is non-blank; the runnable gets this fragment and
				// runs on a new background thread, not on the Handler.
				new Thread(new PortfolioQuotationReportRunnable(this)).start();
			}
		}
	}



	/**
	 * Shared by both branches of loadStockList, so local and server results take the same route.
	 */
	QuRequestListener<RequestTResult> portfolioListener = new PortfolioListRequestListener(this);
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only delegates; the search screen opened with request code 1 gets no extra handling
		// here.
		super.onActivityResult(requestCode, resultCode, data);
	}

	final void refreshEmptyState() {
		// A non-empty list always reaches the adapter, even while tab 1 is showing, but visibility
		// changes only on tab 0 so the market page is left alone.
		if (this.stocks != null && this.stocks.size() > 0) {
			refreshPortfolioAdapter();
			if (currentTab == 0) {
				emptyPortfolioView.setVisibility(View.GONE);
				portfolioHeader.setVisibility(View.VISIBLE);
				portfolioListContainer.setVisibility(View.VISIBLE);
			}
		} else {
			// With an empty or null list the adapter is not touched; on tab 0 only the empty view
			// is shown.
			if (currentTab == 0) {
				emptyPortfolioView.setVisibility(View.VISIBLE);
				portfolioHeader.setVisibility(View.GONE);
				portfolioListContainer.setVisibility(View.GONE);
			}
		}
	}

	final void refreshPortfolioAdapter() {
		// The adapter is built once with the stocks reference and attached to the list; later
		// calls give it the current list through refreshListView.
		if (portfolioAdapter == null) {
			portfolioAdapter = new StockPortfolioAdapter(mContext, stocks);
			// Row-level clicks such as the badge reach this fragment's onClick through this
			// listener.
			portfolioAdapter.setClickListener(this);
			stockListView.setAdapter(portfolioAdapter);
		} else {
			portfolioAdapter.refreshListView(stocks);
		}
	}

	/**
	 *刷新振幅的View
	 */
	@SuppressWarnings("unused")
	private void loadZfList() {
		// Amplitude list uses adapter mode 3. quotInfo must be non-null here because getZf_list()
		// is called on it without a check.
		if (zfAdapter == null) {
			zfAdapter = new StockQuotationAdapter(mContext,
					quotInfo.getZf_list());
			zfAdapter.setMode(3);
			zfListView.setAdapter(zfAdapter);

			// The helper sizes the ListView from its current rows, so it runs after both the first
			// fill and every later refresh.
			ViewUtils.setListViewHeightBasedOnChildren(zfListView);
		} else {
			zfAdapter.refreshListView(quotInfo.getZf_list());
			ViewUtils.setListViewHeightBasedOnChildren(zfListView);
		}
	}

	/**
	 *刷新换手率的View
	 */
	@SuppressWarnings("unused")
	private void loadTurnoverList() {
		// Turnover list uses adapter mode 2; quotInfo must be non-null as above.
		if (turnoverAdapter == null) {
			turnoverAdapter = new StockQuotationAdapter(mContext,
					quotInfo.getTurnover_list());
			turnoverAdapter.setMode(2);
			turnoverListView.setAdapter(turnoverAdapter);

			ViewUtils.setListViewHeightBasedOnChildren(turnoverListView);
		} else {
			turnoverAdapter.refreshListView(quotInfo.getTurnover_list());
			ViewUtils.setListViewHeightBasedOnChildren(turnoverListView);
		}
	}

	/**
	 *刷新跌幅榜的View
	 */
	@SuppressWarnings("unused")
	private void loadFallList() {
		// Fall list uses adapter mode 1, the same mode as the rise list.
		if (fallAdapter == null) {
			fallAdapter = new StockQuotationAdapter(mContext,
					quotInfo.getFall_list());
			fallAdapter.setMode(1);
			fallListView.setAdapter(fallAdapter);

			ViewUtils.setListViewHeightBasedOnChildren(fallListView);
		} else {
			fallAdapter.refreshListView(quotInfo.getFall_list());
			ViewUtils.setListViewHeightBasedOnChildren(fallListView);
		}
	}

	@Override
	public void onResume() {
		// Each resume reloads only the visible tab: the watch list on tab 0, live quotations on
		// tab 1.
		super.onResume();
		// 重新加载
		if (currentTab == 0) {
			loadStockList();
		} else {
			loadQuotation();
		}
	}

	// 记录页次，0：自选股，1：行情
	int currentTab = 0;

	// 切换页次按钮
	private TextView portfolioTabButton = null;
	/**
	 * Tab 1 button; onClick swaps background drawable and text color between the two tab buttons.
	 */
	private TextView marketTabButton = null;

	// 搜索按钮
	private ImageView searchButton;

	// 行情页部件
	// 指数卡1
	private LinearLayout indexCard1;
	/**
	 * Index card widgets are filled by bindIndexViews from entries 0, 1 and 2 of the index list.
	 */
	private TextView indexName1 = null;
	private TextView indexPrice1 = null;
	private TextView indexChange1 = null;
	// 指数卡2
	private LinearLayout indexCard2;
	private TextView indexName2 = null;
	private TextView indexPrice2 = null;
	private TextView indexChange2 = null;
	// 指数卡3
	private LinearLayout indexCard3;
	private TextView indexName3 = null;
	private TextView indexPrice3 = null;
	private TextView indexChange3 = null;

	// 热点行业及相关公司
	private IndustryInfo industry1Info = null;
	/**
	 * Kept after bindHotIndustryViews so card taps in onClick can pass the code and name; while
	 * still null, a tap does nothing.
	 */
	private IndustryInfo industry2Info = null;
	private IndustryInfo industry3Info = null;
	private IndustryInfo industry4Info = null;
	private IndustryInfo industry5Info = null;
	private IndustryInfo industry6Info = null;

	// 是否已经加载过自选股
	private boolean portfolioLoaded = false;

	// 是否继续刷新
	boolean keepRefreshing = false;

	// 是否已显示过行情页
	private boolean firstMarketShown = false;

	// 待处理的股票代码
	String pendingCodes = "";

	@Override
	protected void initViewData() {
		// First load after the views exist; loadStockList handles both the empty-userId case and
		// the given-userId case.
		loadStockList();// 这个方法也处理登录用户模式
	}

	/**
	 * Scroll container of the market page; its pull-down gesture goes to pullDownListener.
	 */
	private PullScrollView pullScrollView;

	// 部件绑定相关功能集合

	/**
	 *绑定行情页部件
	 */
	@SuppressWarnings("unused")
	private void bindViews(View contentView) {
		// 下拉刷新ScrollView
		pullScrollView = (PullScrollView) contentView
				.findViewById(R.id.vScrollView);
		// The listener is a field built with this fragment, so pull-down refreshes reach the
		// fragment's request methods.
		pullScrollView.setPullDownListener(pullDownListener);

		// 指数卡
		indexCard1 = (LinearLayout) contentView
				.findViewById(R.id.vIndexCard1Layout);
		indexCard2 = (LinearLayout) contentView
				.findViewById(R.id.vIndexCard2Layout);
		indexCard3 = (LinearLayout) contentView
				.findViewById(R.id.vIndexCard3Layout);

		// 指数1
		indexName1 = (TextView) contentView.findViewById(R.id.vIndexName1);
		indexPrice1 = (TextView) contentView.findViewById(R.id.vIndexPrice1);
		indexChange1 = (TextView) contentView.findViewById(R.id.vIndexChange1);
		// Each index card has its own listener object, one per card position.
		indexCard1.setOnClickListener(indexCard1ClickListener);
		// 指数2
		indexName2 = (TextView) contentView.findViewById(R.id.vIndexName2);
		indexPrice2 = (TextView) contentView.findViewById(R.id.vIndexPrice2);
		indexChange2 = (TextView) contentView.findViewById(R.id.vIndexChange2);
		indexCard2.setOnClickListener(indexCard2ClickListener);
		// 指数3
		indexName3 = (TextView) contentView.findViewById(R.id.vIndexName3);
		indexPrice3 = (TextView) contentView.findViewById(R.id.vIndexPrice3);
		indexChange3 = (TextView) contentView.findViewById(R.id.vIndexChange3);
		indexCard3.setOnClickListener(indexCard3ClickListener);

		// Gap of 5 pixels between each index price and any compound drawable set on it.
		indexPrice1.setCompoundDrawablePadding(5);
		indexPrice2.setCompoundDrawablePadding(5);
		indexPrice3.setCompoundDrawablePadding(5);

		// 热点行业
		industry1Name = (TextView) contentView.findViewById(R.id.vIndustry1Name);
		industry1Change = (TextView) contentView
				.findViewById(R.id.vIndustry1Change);
		industry1SubName = (TextView) contentView
				.findViewById(R.id.vIndustry1SubName);
		industry1SubChange = (TextView) contentView
				.findViewById(R.id.vIndustry1SubChange);
		industry2Name = (TextView) contentView.findViewById(R.id.vIndustry2Name);
		industry2Change = (TextView) contentView
				.findViewById(R.id.vIndustry2Change);
		industry2SubName = (TextView) contentView
				.findViewById(R.id.vIndustry2SubName);
		industry2SubChange = (TextView) contentView
				.findViewById(R.id.vIndustry2SubChange);
		industry3Name = (TextView) contentView.findViewById(R.id.vIndustry3Name);
		industry3Change = (TextView) contentView
				.findViewById(R.id.vIndustry3Change);
		industry3SubName = (TextView) contentView
				.findViewById(R.id.vIndustry3SubName);
		industry3SubChange = (TextView) contentView
				.findViewById(R.id.vIndustry3SubChange);
		industry4Name = (TextView) contentView.findViewById(R.id.vIndustry4Name);
		industry4Change = (TextView) contentView
				.findViewById(R.id.vIndustry4Change);
		industry4SubName = (TextView) contentView
				.findViewById(R.id.vIndustry4SubName);
		industry4SubChange = (TextView) contentView
				.findViewById(R.id.vIndustry4SubChange);
		industry5Name = (TextView) contentView.findViewById(R.id.vIndustry5Name);
		industry5Change = (TextView) contentView
				.findViewById(R.id.vIndustry5Change);
		industry5SubName = (TextView) contentView
				.findViewById(R.id.vIndustry5SubName);
		industry5SubChange = (TextView) contentView
				.findViewById(R.id.vIndustry5SubChange);
		industry6Name = (TextView) contentView.findViewById(R.id.vIndustry6Name);
		industry6Change = (TextView) contentView
				.findViewById(R.id.vIndustry6Change);
		industry6SubName = (TextView) contentView
				.findViewById(R.id.vIndustry6SubName);
		industry6SubChange = (TextView) contentView
				.findViewById(R.id.vIndustry6SubChange);

		riseListView = (ListView) contentView.findViewById(R.id.vRiseList);
		fallListView = (ListView) contentView.findViewById(R.id.vFallList);
		turnoverListView = (ListView) contentView
				.findViewById(R.id.vTurnoverList);
		zfListView = (ListView) contentView.findViewById(R.id.vAmpList);

		// Each "more" link goes to onClick, which opens StockChangeListActivity with a rankType,
		// or HotIndustryListActivity for industries.
		hotIndustryMoreButton = (TextView) contentView
				.findViewById(R.id.vHotIndustryMoreButton);
		hotIndustryMoreButton.setOnClickListener(this);
		riseMoreButton = (TextView) contentView.findViewById(R.id.vRiseMoreButton);
		riseMoreButton.setOnClickListener(this);
		fallMoreButton = (TextView) contentView.findViewById(R.id.vFallMoreButton);
		fallMoreButton.setOnClickListener(this);
		turnoverMoreButton = (TextView) contentView
				.findViewById(R.id.vExChangeMoreButton);
		turnoverMoreButton.setOnClickListener(this);
		zfMoreButton = (TextView) contentView.findViewById(R.id.vAmpMoreButton);
		zfMoreButton.setOnClickListener(this);

		indexArrow1 = (ImageView) contentView.findViewById(R.id.vIndexIcon1);
		indexArrow2 = (ImageView) contentView.findViewById(R.id.vIndexIcon2);
		indexArrow3 = (ImageView) contentView.findViewById(R.id.vIndexIcon3);

		// The six hot-industry cards also go to onClick, and their ids pick which industryNInfo is
		// passed on.
		hotIndustryCard1 = (LinearLayout) contentView
				.findViewById(R.id.vHotIndustryCard1);
		hotIndustryCard2 = (LinearLayout) contentView
				.findViewById(R.id.vHotIndustryCard2);
		hotIndustryCard3 = (LinearLayout) contentView
				.findViewById(R.id.vHotIndustryCard3);
		hotIndustryCard4 = (LinearLayout) contentView
				.findViewById(R.id.vHotIndustryCard4);
		hotIndustryCard5 = (LinearLayout) contentView
				.findViewById(R.id.vHotIndustryCard5);
		hotIndustryCard6 = (LinearLayout) contentView
				.findViewById(R.id.vHotIndustryCard6);

		hotIndustryCard1.setOnClickListener(this);
		hotIndustryCard2.setOnClickListener(this);
		hotIndustryCard3.setOnClickListener(this);
		hotIndustryCard4.setOnClickListener(this);
		hotIndustryCard5.setOnClickListener(this);
		hotIndustryCard6.setOnClickListener(this);

		// Each ranked list has its own item-click listener object, built with this fragment.
		riseListView.setOnItemClickListener(riseItemClickListener);
		fallListView.setOnItemClickListener(fallItemClickListener);
		turnoverListView.setOnItemClickListener(turnoverItemClickListener);
		zfListView.setOnItemClickListener(zfItemClickListener);

		riseListView.setFocusable(false);
		fallListView.setFocusable(false);
		turnoverListView.setFocusable(false);
		zfListView.setFocusable(false);

		// 其他
		cacheDao = new CacheDao(mContext);

	}

	/**
	 *自选股列表项点击
	 */
	AdapterView.OnItemClickListener stockItemClickListener = new PortfolioStockItemClickListener(this);

	/**
	 *指数卡点击
	 */
	@SuppressWarnings("unused")
	private View.OnClickListener indexCard1ClickListener = new PortfolioIndexFirstClickListener(this);
	
	/**
	 * Second index card listener; like the first and third, it is set in bindViews.
	 */
	@SuppressWarnings("unused")
	private View.OnClickListener indexCard2ClickListener = new PortfolioIndexSecondClickListener(this);
	
	/**
	 * Third index card listener.
	 */
	@SuppressWarnings("unused")
	private View.OnClickListener indexCard3ClickListener = new PortfolioIndexThirdClickListener(this);	


	@Override
	public void onClick(View v) {
		// A fresh Bundle per click; only the industry-card and "more" cases put values in it.
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		// The row badge is not bound in buildContentView; it arrives from list rows through the
		// adapter's click listener.
		case R.id.text_change_range: {
			// This id is not looked up in buildContentView; the adapter forwards row clicks here
			// because refreshPortfolioAdapter sets this fragment as its click listener.
			toggleChangeMode();
			break;
		}
		case R.id.vPortfolioTabButton: {
			// 取消自动刷新任务
			this.paused = false;
			// Any queued market refresh is cancelled when the portfolio tab is tapped, even if it
			// is already showing.
			handler.removeCallbacks(autoRefreshTask);

			// The rest runs only on a real switch, so tapping the active tab repeats neither the
			// analytics report nor the restyling.
			if (currentTab != 0) {
				ServiceAnalyticsReport.reportClickedEvent("zixuangu");
				currentTab = 0;

				// 修改按钮背景
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					// View.setBackground exists from API 16 (JELLY_BEAN); older devices use the
					// deprecated setBackgroundDrawable with the same drawables.
					marketTabButton.setBackground(getResources().getDrawable(
							R.drawable.home_tab_normal));
					portfolioTabButton.setBackground(getResources()
							.getDrawable(R.drawable.home_tab_selected));
				} else {
					marketTabButton.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.home_tab_normal));
					portfolioTabButton
							.setBackgroundDrawable(getResources().getDrawable(
									R.drawable.home_tab_selected));
				}
				portfolioTabButton.setTextColor(getResources().getColor(
						R.color.app_block_color));
				// The inactive tab gets a fixed grey; the active one uses app_block_color.
				marketTabButton.setTextColor(Color.parseColor("#a9a9ac"));

				// 切换自选股显示
				portfolioContainer.setVisibility(View.VISIBLE);

				// 隐藏行情显示
				marketContainer.setVisibility(View.GONE);

				// 加载自选股
				if (!listInitialized) {
					// Loads only while listInitialized is false; otherwise the stocks already held
					// are shown as they are.
					loadStockList();
				}

				// 切换自选股列表与空列表
				if (stocks.size() > 0) {
					// Same visibility choice as refreshEmptyState, applied here because currentTab
					// has only just become 0.
					emptyPortfolioView.setVisibility(View.GONE);
					portfolioHeader.setVisibility(View.VISIBLE);
					portfolioListContainer.setVisibility(View.VISIBLE);
				} else {
					emptyPortfolioView.setVisibility(View.VISIBLE);
					portfolioHeader.setVisibility(View.GONE);
					portfolioListContainer.setVisibility(View.GONE);
				}
			}
		}
			break;
		case R.id.vMarketTabButton: {
			// Switching to the market tab restyles the buttons the other way round from the
			// portfolio case.
			if (currentTab != 1) {
				ServiceAnalyticsReport.reportClickedEvent("shichanghangqing");
				currentTab = 1;
				// 修改按钮背景
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					marketTabButton.setBackground(getResources().getDrawable(
							R.drawable.home_tab_selected));
					portfolioTabButton.setBackground(getResources()
							.getDrawable(R.drawable.home_tab_normal));
				} else {
					marketTabButton.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.home_tab_selected));
					portfolioTabButton.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.home_tab_normal));
				}
				marketTabButton.setTextColor(getResources().getColor(
						R.color.app_block_color));
				portfolioTabButton.setTextColor(Color.parseColor("#a9a9ac"));

				// 隐藏自选股显示
				portfolioContainer.setVisibility(View.GONE);

				// 切换行情显示
				if (!firstMarketShown) {
					// On the first visit the page takes its layout space but stays hidden until
					// data arrives; later visits show it straight away.
					marketContainer.setVisibility(View.INVISIBLE);

					firstMarketShown = true;
				} else {
					marketContainer.setVisibility(View.VISIBLE);
				}

				// 加载缓存的行情数据
				quotInfo = cacheDao.loadHomeStockQuotData();
				// Cached quotations from an earlier session are shown right away, which also makes
				// the page visible, before any network reply.
				if (quotInfo != null) {
					marketContainer.setVisibility(View.VISIBLE);
					refreshMarketData();
				}

				// autoRefreshDisabled skips the whole scheduling step, so the page shows only
				// cached data until a pull-down or event reloads it.
				if (!autoRefreshDisabled) {
					this.paused = false;
					// 取消再重新安排
					handler.removeCallbacks(autoRefreshTask);
					// The tap loads the quotes once; the reply reposts the task only while the
					// NetState auto-refresh setting is on. Removing first keeps at most one copy queued.
					if (!this.paused) {
						// Posting instead of calling runs the task on the next Handler loop, after
						// this click handler returns.
						handler.post(autoRefreshTask);
					}
				}
			}
			break;
		}
		case R.id.vSearch:
		case R.id.vSearchBar: {
			// Request code 1; onActivityResult only delegates to the base class.
			activitySwitchForResult(StockSearchActivity.class, 1);
		}
			break;
		case R.id.vStockIDHeader: {
			// Each header tap moves its column one step through its sort cycle and clears the
			// other two columns.
			toggleStockIdSort();
			break;
		}
		case R.id.vLatestPriceHeader: {
			toggleLatestPriceSort();
			// The analytics report is sent after the sort, and also when the list is empty and the
			// toggle returns early.
			ServiceAnalyticsReport.reportClickedEvent("zuixinjia_paixu");
			break;
		}
		case R.id.vChangeHeader: {
			toggleChangeRangeSort();
			ServiceAnalyticsReport.reportClickedEvent("zhangdiefu_paixu");
			break;
		}

		// 行情数据
		case R.id.vHotIndustryMoreButton: {
			// Started straight from mContext, with no extras, unlike the other screens opened
			// through activitySwitchWithBundle.
			Intent intent = new Intent(mContext, HotIndustryListActivity.class);
			mContext.startActivity(intent);
			break;
		}
		case R.id.vHotIndustryCard1: {
			// Before the first market data is bound this is null and the tap is ignored.
			if (industry1Info != null) {
				bundle.putCharSequence("industry_code",
						industry1Info.code);
				bundle.putCharSequence("industry_name",
						industry1Info.name);
				activitySwitchWithBundle(IndustryStockListActivity.class,
						bundle);
			}
			break;
		}
		case R.id.vHotIndustryCard2: {
			if (industry2Info != null) {
				bundle.putCharSequence("industry_code",
						industry2Info.code);
				bundle.putCharSequence("industry_name",
						industry2Info.name);
				activitySwitchWithBundle(IndustryStockListActivity.class,
						bundle);
			}
			break;
		}
		case R.id.vHotIndustryCard3: {
			if (industry3Info != null) {
				bundle.putCharSequence("industry_code",
						industry3Info.code);
				bundle.putCharSequence("industry_name",
						industry3Info.name);
				activitySwitchWithBundle(IndustryStockListActivity.class,
						bundle);
			}
			break;
		}
		case R.id.vHotIndustryCard4: {
			if (industry4Info != null) {
				bundle.putCharSequence("industry_code",
						industry4Info.code);
				bundle.putCharSequence("industry_name",
						industry4Info.name);
				activitySwitchWithBundle(IndustryStockListActivity.class,
						bundle);
			}
			break;
		}
		case R.id.vHotIndustryCard5: {
			if (industry5Info != null) {
				bundle.putCharSequence("industry_code",
						industry5Info.code);
				bundle.putCharSequence("industry_name",
						industry5Info.name);
				activitySwitchWithBundle(IndustryStockListActivity.class,
						bundle);
			}
			break;
		}
		case R.id.vHotIndustryCard6: {
			if (industry6Info != null) {
				bundle.putCharSequence("industry_code",
						industry6Info.code);
				bundle.putCharSequence("industry_name",
						industry6Info.name);
				activitySwitchWithBundle(IndustryStockListActivity.class,
						bundle);
			}
			break;
		}
		case R.id.vRiseMoreButton: {
			// rankType is one of "rise", "fall", "turnover" or "zf", matching the four ranked
			// lists on the page.
			bundle.putCharSequence("rankType", "rise");
			activitySwitchWithBundle(StockChangeListActivity.class, bundle);
			break;
		}
		case R.id.vFallMoreButton: {
			bundle.putCharSequence("rankType", "fall");
			activitySwitchWithBundle(StockChangeListActivity.class, bundle);
			break;
		}
		case R.id.vExChangeMoreButton: {
			bundle.putCharSequence("rankType", "turnover");
			activitySwitchWithBundle(StockChangeListActivity.class, bundle);
			break;
		}
		case R.id.vAmpMoreButton: {
			bundle.putCharSequence("rankType", "zf");
			activitySwitchWithBundle(StockChangeListActivity.class, bundle);
			break;
		}

		}
	}

	// 行情数据

	private TextView hotIndustryMoreButton;
	/**
	 * Item clicks on the four ranked lists each go to a separate listener built with this
	 * fragment.
	 */
	AdapterView.OnItemClickListener riseItemClickListener = new PortfolioRiseItemClickListener(this);
	AdapterView.OnItemClickListener fallItemClickListener = new PortfolioFallItemClickListener(this);
	AdapterView.OnItemClickListener turnoverItemClickListener = new PortfolioTurnoverItemClickListener(this);
	AdapterView.OnItemClickListener zfItemClickListener = new PortfolioZfItemClickListener(this);
	private TextView riseMoreButton;
	private TextView fallMoreButton;
	private TextView turnoverMoreButton;

	// 列表刷新

	IXListViewListener listViewListener = new PortfolioListListener(this);

	/**
	 *请求行情数据
	 */
	final void loadQuotation() {
		// Sends a GET of request type 1017 whose reply goes to quotationListener through
		// StockQuotConverter; each call also starts a new background thread running the
		// batch-report runnable.
		RequestAttributes attributes = new RequestAttributes<>(
				mContext);
		attributes.setUrl(RequestURL.URL_STOCK_QUOTATION);
		attributes.setType(1017);
		attributes.setConverter(new StockQuotConverter());
		HttpRequestHelper.excuteGetRequest(attributes, quotationListener);
		new Thread(new PortfolioBatchReportRunnable(this)).start();
	}

	/**
	 * Rebinds every market widget from quotInfo. The index and industry binders skip a null
	 * quotInfo, but the four list loaders call its getters directly, so callers must set quotInfo
	 * first.
	 */
	final void refreshMarketData() {
		// 指数数据
		bindIndexViews();
		// 热点板块数据
		bindHotIndustryViews();
		// 涨幅榜
		loadRiseList();
		// 跌幅榜
		loadFallList();
		// 换手
		loadTurnoverList();
		// 振幅

		loadZfList();

		// Makes the page visible even after the first-visit INVISIBLE state set in onClick.
		marketContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * When still false, tapping the portfolio tab reloads the stocks.
	 */
	boolean listInitialized = false;
	/**
	 * When true, the market tab does not schedule autoRefreshTask.
	 */
	boolean autoRefreshDisabled = false;

	// 带符号格式化涨跌数值
	private String formatSignedNumber(float value) {
		// Positive values get a "+" before NumberUtils.formatNumberWith2Digits output; zero and
		// negatives use plain String.valueOf, so -0.5F gives "-0.5" and 0F gives "0.0", with no
		// rounding.
		return value > 0.0F ? "+" + NumberUtils.formatNumberWith2Digits(value)
				: String.valueOf(value);
	}

	// 按涨跌设置文字颜色
	private void setChangeColor(TextView view, float value) {
		// Zero counts as a rise, so an unchanged value takes stock_up_color.
		if (value >= 0.0F) {
			view.setTextColor(getResources().getColor(R.color.stock_up_color));
		} else {
			view.setTextColor(getResources().getColor(R.color.stock_down_color));
		}
	}

	/**
	 *绑定指数数据
	 */
	private void bindIndexViews() {

		// The index list must hold at least three entries; get(0), get(1) and get(2) are read
		// without a size check.
		if (this.quotInfo != null) {
			List<StockDealInfo> indexList = this.quotInfo.getIndex_list();
			StockDealInfo stock1 = indexList.get(0);
			StockDealInfo stock2 = indexList.get(1);
			StockDealInfo stock3 = indexList.get(2);

			// 指数1
			indexName1.setText(stock1.name);
			indexPrice1.setText(NumberUtils
					.formatNumberWith2Digits(stock1.price));
			setChangeColor(indexPrice1, stock1.price_change);
			// A price_change of exactly 0 shows the up arrow, in line with setChangeColor.
			if (stock1.price_change >= 0) {
				indexArrow1.setImageResource(R.drawable.index_up);
			} else {
				indexArrow1.setImageResource(R.drawable.index_down);
			}

			// Example: price_change -0.5 and p_change -0.25 give "-0.5  -0.25%", with two spaces
			// between the parts.
			String stock1Change = formatSignedNumber(stock1.price_change)
					+ "  " + formatSignedNumber(stock1.p_change) + "%";
			indexChange1.setText(stock1Change);
			// 指数2
			indexName2.setText(stock2.name);
			indexPrice2.setText(NumberUtils
					.formatNumberWith2Digits(stock2.price));
			setChangeColor(indexPrice2, stock2.price_change);
			String stock2Change = formatSignedNumber(stock2.price_change)
					+ "  " + formatSignedNumber(stock2.p_change) + "%";
			indexChange2.setText(stock2Change);
			if (stock2.price_change >= 0) {
				indexArrow2.setImageResource(R.drawable.index_up);
			} else {
				indexArrow2.setImageResource(R.drawable.index_down);
			}
			// 指数3
			indexName3.setText(stock3.name);
			indexPrice3.setText(NumberUtils
					.formatNumberWith2Digits(stock3.price));
			setChangeColor(indexPrice3, stock3.price_change);
			String stock3Change = formatSignedNumber(stock3.price_change)
					+ "  " + formatSignedNumber(stock3.p_change) + "%";
			indexChange3.setText(stock3Change);
			if (stock3.price_change >= 0) {
				indexArrow3.setImageResource(R.drawable.index_up);
			} else {
				indexArrow3.setImageResource(R.drawable.index_down);
			}
		}
	}

	private void bindHotIndustryViews() {
		if (this.quotInfo != null) {
			// The hot-industry list must hold at least six entries; each one is stored in a field
			// for the card-click cases in onClick.
			List<IndustryInfo> hotIndustryList = this.quotInfo
					.getHot_industry();
			// 板块1
			industry1Info = hotIndustryList.get(0);
			// 板块2
			industry2Info = hotIndustryList.get(1);
			// 板块3
			industry3Info = hotIndustryList.get(2);
			// 板块4
			industry4Info = hotIndustryList.get(3);
			// 板块5
			industry5Info = hotIndustryList.get(4);
			// 板块6
			industry6Info = hotIndustryList.get(5);

			// 板块1
			industry1Name.setText(industry1Info.name);
			industry1Change.setText(formatSignedNumber(industry1Info.changepercent) + "%");
			industry1SubName.setText(industry1Info.sname);
			// Example: schangeprice 0 and schangepercent -1.5 give "0.0   -1.5%", with three
			// spaces here instead of the two used on the index cards.
			String industry1SubChangeStr = formatSignedNumber(industry1Info.schangeprice)
					+ "   "
					+ formatSignedNumber(industry1Info.schangepercent)
					+ "%";
			industry1SubChange.setText(industry1SubChangeStr);
			// Only the main change text is colored; the sub-name and sub-change keep their layout
			// colors.
			setChangeColor(industry1Change, industry1Info.changepercent);
			// 板块2
			industry2Name.setText(industry2Info.name);
			industry2Change.setText(formatSignedNumber(industry2Info.changepercent) + "%");
			industry2SubName.setText(industry2Info.sname);
			String industry2SubChangeStr = formatSignedNumber(industry2Info.schangeprice)
					+ "   "
					+ formatSignedNumber(industry2Info.schangepercent)
					+ "%";
			industry2SubChange.setText(industry2SubChangeStr);
			setChangeColor(industry2Change, industry2Info.changepercent);
			// 板块3
			industry3Name.setText(industry3Info.name);
			industry3Change.setText(formatSignedNumber(industry3Info.changepercent) + "%");
			industry3SubName.setText(industry3Info.sname);
			String industry3SubChangeStr = formatSignedNumber(industry3Info.schangeprice)
					+ "   "
					+ formatSignedNumber(industry3Info.schangepercent)
					+ "%";
			industry3SubChange.setText(industry3SubChangeStr);
			setChangeColor(industry3Change, industry3Info.changepercent);
			// 板块4
			industry4Name.setText(industry4Info.name);
			industry4Change.setText(formatSignedNumber(industry4Info.changepercent) + "%");
			industry4SubName.setText(industry4Info.sname);
			String industry4SubChangeStr = formatSignedNumber(industry4Info.schangeprice)
					+ "   "
					+ formatSignedNumber(industry4Info.schangepercent)
					+ "%";
			industry4SubChange.setText(industry4SubChangeStr);
			setChangeColor(industry4Change, industry4Info.changepercent);
			// 板块5
			industry5Name.setText(industry5Info.name);
			industry5Change.setText(formatSignedNumber(industry5Info.changepercent) + "%");
			industry5SubName.setText(industry5Info.sname);
			String industry5SubChangeStr = formatSignedNumber(industry5Info.schangeprice)
					+ "   "
					+ formatSignedNumber(industry5Info.schangepercent)
					+ "%";
			industry5SubChange.setText(industry5SubChangeStr);
			setChangeColor(industry5Change, industry5Info.changepercent);
			// 板块6
			industry6Name.setText(industry6Info.name);
			industry6Change.setText(formatSignedNumber(industry6Info.changepercent) + "%");
			industry6SubName.setText(industry6Info.sname);
			String industry6SubChangeStr = formatSignedNumber(industry6Info.schangeprice)
					+ "   "
					+ formatSignedNumber(industry6Info.schangepercent)
					+ "%";
			industry6SubChange.setText(industry6SubChangeStr);
			setChangeColor(industry6Change, industry6Info.changepercent);
		}
	}

	private void loadRiseList() {
		// Rise list uses adapter mode 1; quotInfo must be non-null because getRise_list() is
		// called on it directly.
		if (riseAdapter == null) {
			riseAdapter = new StockQuotationAdapter(mContext,
					quotInfo.getRise_list());
			riseAdapter.setMode(1);
			riseListView.setAdapter(riseAdapter);

			ViewUtils.setListViewHeightBasedOnChildren(riseListView);
		} else {
			riseAdapter.refreshListView(quotInfo.getRise_list());
			ViewUtils.setListViewHeightBasedOnChildren(riseListView);
		}
	}

	// 供外部回调请求批量行情
	static void refreshPortfolioDetail(HomePortfolioFragment fragment, String code) {
		// Static entry point so objects holding a fragment reference can start the private batch
		// request.
		fragment.requestBatchQuotes(code);
	}

	/**
	 *批量请求股票行情
	 *@param code 股票代号
	 */
	private void requestBatchQuotes(String code) {
		// Sends a GET of request type 1016 with the given code; the reply is converted to a list
		// of StockInfo and handled by batchQuoteListener.
		RequestAttributes attributes = new RequestAttributes<>(
				mContext);
		attributes.setUrl(RequestURL.URL_STOCK_BATCH);
		attributes.setType(1016);
		RequestParams rParams = new RequestParams();
		rParams.put("code", code);
		attributes.setParams(rParams);
		attributes.setConverter(new ObjectListConverter<>(
				new StockInfoListType(this).getType()));
		HttpRequestHelper.excuteGetRequest(attributes, batchQuoteListener);
	}

	// 批量行情请求回调

	QuRequestListener<RequestTResult> batchQuoteListener = new PortfolioAddStockListener(this);

	// 是否暂停自动刷新
	boolean paused = false;

	// 按当前排序状态重新排序
	final void applyActiveSort() {
		// Reapplies whichever column is active, checking stock id first, then price, then change.
		// After toggleChangeMode, changeSortState is 3 or 6, so applyChangeRangeSort runs and
		// restores the original order. With every state at 0, nothing is sorted.
		if (stockIdSortState > 0) {
			applyStockIdSort();
		} else if (latestPriceSortState > 0) {
			applyLatestPriceSort();
		} else if (changeSortState > 0) {
			applyChangeRangeSort();
		}
	}

	/**
	 *点击股票代码表头，切换排序状态
	 */
	private void toggleStockIdSort() {
		// An empty or null list leaves the state and arrows untouched, so the next tap starts
		// where it left off.
		if (stocks == null || stocks.size() == 0) {
			return;
		}
		switch (stockIdSortState) {
		case 0:
			stockIdSortArrow.setVisibility(View.VISIBLE);
			stockIdSortArrow.setImageResource(R.drawable.sort_ascending);
			stockIdSortState = 1;

			// Sorting works on stocks in place, and refreshPortfolioAdapter below then hands the
			// reordered list to the adapter.
			Collections.sort(stocks, new StockIDIncreaseComparator());

			break;
		case 1:
			stockIdSortArrow.setImageResource(R.drawable.sort_descending);
			stockIdSortState = 2;

			Collections.sort(stocks, new StockIDDecreaseComparator());

			break;
		case 2:
			stockIdSortArrow.setVisibility(View.INVISIBLE);
			stockIdSortState = 0;
			Collections.sort(stocks, new StockNormalComparator());

			break;
		}
		refreshPortfolioAdapter();
		// Only one column keeps a sort; the price and change states drop to 0 and their arrows are
		// hidden.
		latestPriceSortState = 0;
		latestPriceSortArrow.setVisibility(View.INVISIBLE);
		changeSortState = 0;
		changeSortArrow.setVisibility(View.INVISIBLE);
	}

	/**
	 * Keeps stockIdSortState as it is and redraws its arrow to match, unlike toggleStockIdSort,
	 * which moves it to the next step.
	 */
	private void applyStockIdSort() {
		if (stocks == null || stocks.size() == 0) {
			return;
		}
		switch (stockIdSortState) {
		case 0:
			stockIdSortArrow.setVisibility(View.INVISIBLE);
			Collections.sort(stocks, new StockNormalComparator());

			break;
		case 1:
			stockIdSortArrow.setImageResource(R.drawable.sort_ascending);
			stockIdSortArrow.setVisibility(View.VISIBLE);
			Collections.sort(stocks, new StockIDIncreaseComparator());

			break;
		case 2:
			stockIdSortArrow.setVisibility(View.VISIBLE);
			stockIdSortArrow.setImageResource(R.drawable.sort_descending);
			Collections.sort(stocks, new StockIDDecreaseComparator());

			break;
		}
		refreshPortfolioAdapter();
		latestPriceSortState = 0;
		latestPriceSortArrow.setVisibility(View.INVISIBLE);
		changeSortState = 0;
		changeSortArrow.setVisibility(View.INVISIBLE);
	}

	/**
	 *点击最新价表头，切换排序状态
	 */
	private void toggleLatestPriceSort() {
		if (stocks == null || stocks.size() == 0) {
			return;
		}
		switch (latestPriceSortState) {
		case 0:
			latestPriceSortArrow.setVisibility(View.VISIBLE);
			latestPriceSortArrow.setImageResource(R.drawable.sort_ascending);
			latestPriceSortState = 1;
			// State 1 pairs the sort_ascending icon with StockPriceDecreaseComparator, and state 2
			// pairs sort_descending with StockPriceIncreaseComparator; applyLatestPriceSort uses
			// the same pairs.
			Collections.sort(stocks, new StockPriceDecreaseComparator());

			break;
		case 1:
			latestPriceSortArrow.setImageResource(R.drawable.sort_descending);
			latestPriceSortState = 2;
			Collections.sort(stocks, new StockPriceIncreaseComparator());

			break;
		case 2:
			latestPriceSortArrow.setVisibility(View.INVISIBLE);
			latestPriceSortState = 0;
			Collections.sort(stocks, new StockNormalComparator());

			break;
		}
		refreshPortfolioAdapter();
		stockIdSortState = 0;
		stockIdSortArrow.setVisibility(View.INVISIBLE);
		changeSortState = 0;
		changeSortArrow.setVisibility(View.INVISIBLE);
	}

	/**
	 *按当前最新价排序状态重新排序
	 */
	private void applyLatestPriceSort() {
		// Keeps latestPriceSortState as it is, so the order stays the same across list refreshes.
		if (stocks == null || stocks.size() == 0) {
			return;
		}
		switch (latestPriceSortState) {
		case 0:
			latestPriceSortArrow.setVisibility(View.INVISIBLE);
			Collections.sort(stocks, new StockNormalComparator());

			break;
		case 1:
			latestPriceSortArrow.setVisibility(View.VISIBLE);
			latestPriceSortArrow.setImageResource(R.drawable.sort_ascending);
			Collections.sort(stocks, new StockPriceDecreaseComparator());

			break;
		case 2:
			latestPriceSortArrow.setVisibility(View.VISIBLE);
			latestPriceSortArrow.setImageResource(R.drawable.sort_descending);
			Collections.sort(stocks, new StockPriceIncreaseComparator());

			break;
		}
		refreshPortfolioAdapter();
		stockIdSortState = 0;
		stockIdSortArrow.setVisibility(View.INVISIBLE);
		changeSortState = 0;
		changeSortArrow.setVisibility(View.INVISIBLE);
	}

	// 切换涨跌列显示模式：0-2、3-5、6-8 三组排序状态依次切换
	private void toggleChangeMode() {
		// Example cycle: from state 1 the mode becomes 3 (changeNum label, adapter mode 2), from 4
		// it becomes 6 (marketValue, mode 3), and from 7 it goes back to 0 (changeRange, mode 1).
		// portfolioAdapter must exist, which it does once a row has been drawn.
		if (changeSortState == 0 || changeSortState == 1 || changeSortState == 2) {
			changeSortState = 3;
			changeSortLabel.setText(R.string.changeNum);
			portfolioAdapter.setMode(2);
		} else {
			if (changeSortState == 3 || changeSortState == 4
					|| changeSortState == 5) {
				changeSortState = 6;
				changeSortLabel.setText(R.string.marketValue);
				portfolioAdapter.setMode(3);
			} else {
				changeSortState = 0;
				changeSortLabel.setText(R.string.changeRange);
				portfolioAdapter.setMode(1);
			}
		}

		changeSortArrow.setVisibility(View.INVISIBLE);
		stockIdSortState = 0;
		stockIdSortArrow.setVisibility(View.INVISIBLE);
		latestPriceSortState = 0;
		latestPriceSortArrow.setVisibility(View.INVISIBLE);
		ServiceAnalyticsReport.reportClickedEvent("zhangdiefu_qiehuan");

		// Each mode switch starts from the original order with no arrow, so the new column begins
		// unsorted.
		Collections.sort(stocks, new StockNormalComparator());
		refreshPortfolioAdapter();
	}

	/**
	 *点击涨跌表头，切换排序状态
	 */
	private void toggleChangeRangeSort() {
		if (stocks == null || stocks.size() == 0) {
			return;
		}
		// Steps only within the current group: 0→1→2→0, 3→4→5→3, 6→7→8→6. Only toggleChangeMode
		// moves to another group.
		switch (changeSortState) {
			case 0:
				changeSortArrow.setVisibility(View.VISIBLE);
				changeSortArrow.setImageResource(R.drawable.sort_ascending);
				changeSortState = 1;
				Collections.sort(stocks, new StockChangeRangeDecreaseComparator());
				break;
			case 1:
				changeSortArrow.setImageResource(R.drawable.sort_descending);
				changeSortState = 2;
				Collections.sort(stocks, new StockChangeRangeIncreaseComparator());
				break;
			case 2:
				changeSortArrow.setVisibility(View.INVISIBLE);
				changeSortState = 0;
				Collections.sort(stocks, new StockNormalComparator());
				break;
	
			case 3:
				changeSortArrow.setVisibility(View.VISIBLE);
				changeSortArrow.setImageResource(R.drawable.sort_ascending);
				changeSortState = 4;
				Collections.sort(stocks, new StockChangeNumDecreaseComparator());
				break;
			case 4:
				changeSortArrow.setImageResource(R.drawable.sort_descending);
				changeSortState = 5;
				Collections.sort(stocks, new StockChangeNumIncreaseComparator());
				break;
			case 5:
				changeSortArrow.setVisibility(View.INVISIBLE);
				changeSortState = 3;
				Collections.sort(stocks, new StockNormalComparator());
				break;
	
			// 按市值排序
			case 6:
				changeSortArrow.setVisibility(View.VISIBLE);
				changeSortArrow.setImageResource(R.drawable.sort_ascending);
				changeSortState = 7;
				Collections.sort(stocks, new StockMarketValueDecreaseComparator());
				break;
	
			case 7:
				changeSortArrow.setImageResource(R.drawable.sort_descending);
				changeSortState = 8;
				Collections.sort(stocks, new StockMarketValueIncreaseComparator());
				break;
			case 8:
				changeSortArrow.setVisibility(View.INVISIBLE);
				changeSortState = 6;
				Collections.sort(stocks, new StockNormalComparator());
				break;
		}
		refreshPortfolioAdapter();
		stockIdSortState = 0;
		stockIdSortArrow.setVisibility(View.INVISIBLE);
		latestPriceSortState = 0;
		latestPriceSortArrow.setVisibility(View.INVISIBLE);
	}

	/**
	 *按当前涨跌排序状态重新排序
	 */
	private void applyChangeRangeSort() {
		if (stocks == null || stocks.size() == 0) {
			return;
		}
		// Same mapping as toggleChangeRangeSort but with no step forward; states 0, 3 and 6
		// restore the original order and hide the arrow.
		switch (changeSortState) {
			case 0:
				changeSortArrow.setVisibility(View.INVISIBLE);
				Collections.sort(stocks, new StockNormalComparator());
				break;
			case 1:
				changeSortArrow.setVisibility(View.VISIBLE);
				changeSortArrow.setImageResource(R.drawable.sort_ascending);
				Collections.sort(stocks, new StockChangeRangeDecreaseComparator());
				break;
			case 2:
				changeSortArrow.setVisibility(View.VISIBLE);
				changeSortArrow.setImageResource(R.drawable.sort_descending);
				Collections.sort(stocks, new StockChangeRangeIncreaseComparator());
				break;
	
			case 3:
				changeSortArrow.setVisibility(View.INVISIBLE);
				Collections.sort(stocks, new StockNormalComparator());
				break;
			case 4:
				changeSortArrow.setVisibility(View.VISIBLE);
				changeSortArrow.setImageResource(R.drawable.sort_ascending);
				Collections.sort(stocks, new StockChangeNumDecreaseComparator());
				break;
			case 5:
				changeSortArrow.setVisibility(View.VISIBLE);
				changeSortArrow.setImageResource(R.drawable.sort_descending);
				Collections.sort(stocks, new StockChangeNumIncreaseComparator());
				break;
				// 按市值排序
			case 6:
				changeSortArrow.setVisibility(View.INVISIBLE);
				Collections.sort(stocks, new StockNormalComparator());
				break;
			case 7:
				changeSortArrow.setVisibility(View.VISIBLE);
				changeSortArrow.setImageResource(R.drawable.sort_ascending);
				Collections.sort(stocks, new StockMarketValueDecreaseComparator());
				break;
			case 8:
				changeSortArrow.setVisibility(View.VISIBLE);
				changeSortArrow.setImageResource(R.drawable.sort_descending);
				Collections.sort(stocks, new StockMarketValueIncreaseComparator());
				break;
		}
		refreshPortfolioAdapter();
		stockIdSortState = 0;
		stockIdSortArrow.setVisibility(View.INVISIBLE);
		latestPriceSortState = 0;
		latestPriceSortArrow.setVisibility(View.INVISIBLE);
	}

	/**
	 * The pull-down on the market scroll view goes to this listener object built with this
	 * fragment.
	 */
	private PullDownListener pullDownListener = new PortfolioPullDownListener(this);

	/**
	 * Receives replies to loadQuotation's type-1017 request.
	 */
	QuRequestListener<RequestTResult> quotationListener = new PortfolioQuotRequestListener(this);

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Hiding the fragment cancels any queued refresh; showing it again posts nothing here, so
		// refresh resumes through onResume or a tab tap.
		super.setUserVisibleHint(isVisibleToUser);
		// 不可见时停止自动刷新
		if (!isVisibleToUser) {
			handler.removeCallbacks(autoRefreshTask);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// paused is set as well as the task removed, so code that checks the flag will not
		// schedule again. It becomes false again on a tab tap or on a status-true
		// TabHomeProtfolioEvent while tab 1 shows.
		paused = true;
		handler.removeCallbacks(autoRefreshTask);
	}

	// 切换定时刷新
	@Subscribe
	public void openAutoRefresh(TabHomeProtfolioEvent e) {
		// A true status reloads quotations only on the market tab. A false status just sets paused
		// and leaves any queued task in place.
		if (e.getStatus()) {
			// 仅报价页刷新
			if (currentTab == 1) {
				paused = false;
				loadQuotation();
			}
		} else {
			// 暂停自动刷新
			paused = true;
		}
	}

	@Subscribe
	public void onRefreshTimeChangeEvent(EventRefreshChangeTime e) {
		// 取消当前刷新任务，行情页时重新加载
		this.handler.removeCallbacks(this.autoRefreshTask);
		// The queued task is always cancelled; a fresh load starts only when not paused and the
		// market tab is showing.
		if (!paused) {
			// 仅报价页刷新
			if (currentTab == 1) {
				loadQuotation();
			}

		}
	}

}
