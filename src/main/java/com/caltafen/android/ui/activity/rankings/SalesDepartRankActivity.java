/*
 * Shows sales-department rankings in three period tabs. Each tab has its own list view, items,
 * page number, order value, loaded flag and reload flag. The selected tab copies its page and
 * order into the shared currentPage and requestDateType. The request methods send these with the
 * filter list and a period code of "1", "2" or "3", and replies come back to onListLoaded and
 * stopListRefresh keyed by the same code. Switching tabs refetches only for a tab that has never
 * loaded or has been flagged. Closing the filter panel flags every tab and reloads the visible
 * one.
 */
package com.caltafen.android.ui.activity.rankings;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.entity.rank.Filters;
import com.caltafen.android.entity.rank.SalesDepartRankItem;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.manager.ServiceAnalyticsReport;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.FiltersAdapter;
import com.caltafen.android.ui.adapter.SalesDepartRankAdapter;
import com.caltafen.android.ui.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业部上榜三个月,半年,一年排行
 */

public class SalesDepartRankActivity extends BaseQuActivity implements View.OnClickListener {

	private TextView threeMonthsTab;
	private TextView halfYearTab;
	private TextView oneYearTab;
	private ImageView option1Icon;
	private ImageView option2Icon;

	XListView threeMonthsList;
	XListView halfYearList;
	XListView oneYearList;

	/**
	 * Key of the visible tab. It only ever holds one of the three constants below, and the initial
	 * literal is the same interned string as TAB_THREE_MONTHS, so the reference checks in
	 * selectTab match it.
	 */
	private String currentTab = "TAB_THREE_MONTHS";
	private static final String TAB_THREE_MONTHS = "TAB_THREE_MONTHS";
	private static final String TAB_HALF_YEAR = "TAB_HALF_YEAR";
	private static final String TAB_ONE_YEAR = "TAB_ONE_YEAR";

	List<SalesDepartRankItem> threeMonthsItems = new ArrayList<>();
	List<SalesDepartRankItem> halfYearItems = new ArrayList<>();
	List<SalesDepartRankItem> oneYearItems = new ArrayList<>();

	/**
	 * Page and order for the next request. They are copied from the visible tab's own counters
	 * whenever the tab or its order changes, and the request methods read these rather than the
	 * per-tab fields.
	 */
	int currentPage = 1;
	/**
	 * Rows asked for per page; a reply shorter than this ends paging for that list.
	 */
	private int pageSize = 20;
	private String requestDateType = "1";
	private String currentTabCode = "1";
	/**
	 * True once a tab has received at least one reply. Together with the tab's reload flag it
	 * decides whether selectTab refetches.
	 */
	private boolean threeMonthsLoaded = false;
	private boolean halfYearLoaded = false;
	private boolean oneYearLoaded = false;
	/**
	 * Per-tab page numbers, reset to 1 on every reload or order change. Page 1 replaces the tab's
	 * items and any later page appends to them.
	 */
	int threeMonthsPage = 1;
	int halfYearPage = 1;
	int oneYearPage = 1;
	/**
	 * Per-tab order choice, "1" for the first option icon and "2" for the second, so each tab
	 * keeps its own choice across tab switches.
	 */
	private String threeMonthsOrder = "1";
	private String halfYearOrder = "1";
	private String oneYearOrder = "1";

	/**
	 * Filter list sent with every rank request; setFilters replaces it and rebuilds the filter
	 * adapter.
	 */
	List<Filters> filters = new ArrayList<>();
	private boolean filterShown = false;
	/**
	 * Set for all three tabs when the filter panel closes. selectTab then refetches a flagged tab
	 * even if it loaded before, and reloadCurrentTab clears the flag.
	 */
	boolean threeMonthsNeedReload = false;
	boolean halfYearNeedReload = false;
	boolean oneYearNeedReload = false;

	private RelativeLayout resetLayout;
	private RelativeLayout option2Layout;
	private Drawable selectedDrawable;
	private Drawable unselectedDrawable;

	private ListView filterListView;
	private FiltersAdapter filtersAdapter;
	private ImageView filterToggleIcon;
	private LinearLayout filterPanel;
	private ImageView filterOverlay;

	/**
	 * Each list gets its own listener object bound to this activity.
	 */
	XListView.IXListViewListener threeMonthsRefreshListener = new SalesDepartRankListListener(this);
	XListView.IXListViewListener halfYearRefreshListener = new SalesDepartRankPagerListener(this);
	XListView.IXListViewListener oneYearRefreshListener = new SalesDepartRankPagerListenerB(this);
	private SalesDepartRankAdapter threeMonthsAdapter;
	private SalesDepartRankAdapter halfYearAdapter;
	private SalesDepartRankAdapter oneYearAdapter;

	private AdapterView.OnItemClickListener threeMonthsItemClickListener = new SalesDepartRankFirstListClickListener(this);
	private AdapterView.OnItemClickListener halfYearItemClickListener = new SalesDepartRankSecondListClickListener(this);
	private AdapterView.OnItemClickListener oneYearItemClickListener = new SalesDepartRankThirdListClickListener(this);

	private View.OnClickListener filterClickListener = new SalesDepartFilterClickListener(this);

	@Override
	protected void buildContentView() {
		final RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.ofy_sales_rank_back_layout);
		backLayout.setOnClickListener(this);

		final ImageView backImg = (ImageView) findViewById(R.id.ofy_sales_rank_back_img);
		backImg.setOnClickListener(this);

		filterToggleIcon = (ImageView) findViewById(R.id.ofy_sales_rank_filter_btn_icon);
		filterToggleIcon.setOnClickListener(this);

		setupFilterViews();
		threeMonthsTab = (TextView) findViewById(R.id.ofy_sales_rank_tab_three_months);
		threeMonthsTab.setOnClickListener(this);
		halfYearTab = (TextView) findViewById(R.id.ofy_sales_rank_tab_half_year);
		halfYearTab.setOnClickListener(this);
		oneYearTab = (TextView) findViewById(R.id.ofy_sales_rank_tab_one_year);
		oneYearTab.setOnClickListener(this);

		resetLayout = (RelativeLayout) findViewById(R.id.ofy_sales_rank_reset_layout);
		resetLayout.setOnClickListener(this);
		option1Icon = (ImageView) findViewById(R.id.ofy_sales_rank_option_1);
		option2Layout = (RelativeLayout) findViewById(R.id.ofy_sales_rank_option_2_layout);

		option2Layout.setOnClickListener(this);
		option2Icon = (ImageView) findViewById(R.id.ofy_sales_rank_option_2);

		// Selected and unselected images for the two order option icons, loaded once and reused by
		// every icon update.
		selectedDrawable = this.getResources().getDrawable(2130903196);
		unselectedDrawable = this.getResources().getDrawable(2130903197);

		// The lists must be found before selectThreeMonthsTab, which shows one of them and
		// requests its first page.
		setupListsInternal();

		// Used instead of selectTab(0) because currentTab already equals TAB_THREE_MONTHS here, so
		// selectTab would return without requesting. This call sends the screen's first data
		// request.
		selectThreeMonthsTab();
	}

	private void setupListsInternal() {
		threeMonthsList = (XListView) findViewById(R.id.ofy_sales_rank_three_months_list);
		threeMonthsList.setPullRefreshEnable(true);
		threeMonthsList.setPullLoadEnable(true);
		// With auto load off, load-more fires only on an explicit pull-up; all three lists allow
		// both pull-refresh and pull-load.
		threeMonthsList.setAutoLoadEnable(false);
		threeMonthsList.setXListViewListener(threeMonthsRefreshListener);

		halfYearList = (XListView) findViewById(R.id.ofy_sales_rank_half_year_list);
		halfYearList.setPullRefreshEnable(true);
		halfYearList.setPullLoadEnable(true);
		halfYearList.setAutoLoadEnable(false);
		halfYearList.setXListViewListener(halfYearRefreshListener);

		oneYearList = (XListView) findViewById(R.id.ofy_sales_rank_one_year_list);
		oneYearList.setPullRefreshEnable(true);
		oneYearList.setPullLoadEnable(true);
		oneYearList.setAutoLoadEnable(false);
		oneYearList.setXListViewListener(oneYearRefreshListener);

		threeMonthsList.setFocusable(false);
		halfYearList.setFocusable(false);
		oneYearList.setFocusable(false);
		threeMonthsList.setOnItemClickListener(threeMonthsItemClickListener);
		halfYearList.setOnItemClickListener(halfYearItemClickListener);
		oneYearList.setOnItemClickListener(oneYearItemClickListener);
	}

	/**
	 * Unlike selectTab, this requests data every time and does not check the loaded or reload
	 * flags.
	 */
	private void selectThreeMonthsTab() {
		resetTabColors();
		hideAllLists();
		threeMonthsList.setVisibility(View.VISIBLE);
		threeMonthsTab.setTextColor(Color.parseColor("#ffffff"));
		// setBackground exists from API 16, so older devices use setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= 16) {
			threeMonthsTab.setBackground(this.getResources().getDrawable(R.drawable.ofy_btn_tab_left_layer_selected));
		} else {
			threeMonthsTab.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.ofy_btn_tab_left_layer_selected));
		}

		updateOptionIcons(threeMonthsOrder);

		currentTab = TAB_THREE_MONTHS;
		currentTabCode = "1";
		currentPage = threeMonthsPage;
		requestDateType = threeMonthsOrder;

		requestThreeMonths();
	}

	/**
	 * Puts all three tabs into grey text and their normal left, middle and right backgrounds
	 * before one tab is highlighted.
	 */
	private void resetTabColors() {
		threeMonthsTab.setTextColor(Color.parseColor("#a8a8a8"));
		halfYearTab.setTextColor(Color.parseColor("#a8a8a8"));
		oneYearTab.setTextColor(Color.parseColor("#a8a8a8"));
		if (Build.VERSION.SDK_INT >= 16) {
			threeMonthsTab.setBackground(this.getResources().getDrawable(R.drawable.ofy_btn_tab_left_layer_normal));
			halfYearTab.setBackground(this.getResources().getDrawable(R.drawable.ofy_btn_tab_middle_layer_normal));
			oneYearTab.setBackground(this.getResources().getDrawable(R.drawable.ofy_btn_tab_right_layer_normal));
		} else {
			threeMonthsTab.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.ofy_btn_tab_left_layer_normal));
			halfYearTab.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.ofy_btn_tab_middle_layer_normal));
			oneYearTab.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.ofy_btn_tab_right_layer_normal));
		}
	}

	/**
	 * INVISIBLE hides each list but keeps its layout space; the caller then makes one list
	 * visible.
	 */
	private void hideAllLists() {
		threeMonthsList.setVisibility(View.INVISIBLE);
		halfYearList.setVisibility(View.INVISIBLE);
		oneYearList.setVisibility(View.INVISIBLE);
	}


	/**
	 * Left empty because the first request is already sent from buildContentView through
	 * selectThreeMonthsTab.
	 */
	@Override
	protected void initViewData() {
	}

	/**
	 * The three request methods differ only in period code and callback set. Each reads
	 * currentPage, requestDateType and filters at call time, so callers must update those fields
	 * first. Example: after selectTab(1) with halfYearOrder "2", the request sends halfYearPage,
	 * pageSize 20, type "2" and period "2".
	 */
	final void requestThreeMonths() {
		ResponseCallback callback1 = new ResponseCallback<>((BaseQuActivity) mContext, new SalesDepartRankOneSuccessCallback(this));
		callback1.setFailure(new SalesDepartRankOneFailedCallback(this));
		callback1.setCancel(new SalesDepartRankOneCancelCallback(this));
		ReqServerBus.reqSalesDepartRank((BaseQuActivity) mContext, currentPage, pageSize, requestDateType, "1", filters, callback1);
	}

	final void requestHalfYear() {
		ResponseCallback callback2 = new ResponseCallback<>((BaseQuActivity) mContext, new SalesDepartRankTwoSuccessCallback(this));
		callback2.setFailure(new SalesDepartRankTwoFailedCallback(this));
		callback2.setCancel(new SalesDepartRankTwoCancelCallback(this));
		ReqServerBus.reqSalesDepartRank((BaseQuActivity) mContext, currentPage, pageSize, requestDateType, "2", filters, callback2);
	}

	final void requestOneYear() {
		ResponseCallback callback3 = new ResponseCallback<>((BaseQuActivity) mContext, new SalesDepartRankThreeSuccessCallback(this));
		callback3.setFailure(new SalesDepartRankThreeFailedCallback(this));
		callback3.setCancel(new SalesDepartRankThreeCancelCallback(this));
		ReqServerBus.reqSalesDepartRank((BaseQuActivity) mContext, currentPage, pageSize, requestDateType, "3", filters, callback3);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Toggles the panel; closing it this way also runs the reload in hideFilterPanel.
			case R.id.ofy_sales_rank_filter_btn_icon:
				ServiceAnalyticsReport.reportClickedEvent("shaixuan");
				if (filterShown) {
					hideFilterPanel();
				} else {
					showFilterPanel();
				}
				break;
			// This raw id is the one used in setupFilterViews to look up filterPanel.
			case 2131624127:
				hideFilterPanel();
				break;
			case R.id.ofy_sales_rank_back_layout:
				// Like the back arrow, this closes an open panel first and finishes otherwise.
				if (filterShown) {
					hideFilterPanel();
				} else {
					this.finish();
				}
				break;
			case R.id.ofy_sales_rank_back_img:
				if (filterShown) {
					hideFilterPanel();
				} else {
					this.finish();
				}
				break;
			case R.id.ofy_sales_rank_tab_three_months:
				ServiceAnalyticsReport.reportClickedEvent("sanyue");
				selectTab(0);
				break;
			case R.id.ofy_sales_rank_tab_half_year:
				ServiceAnalyticsReport.reportClickedEvent("bannian");
				selectTab(1);
				break;
			case R.id.ofy_sales_rank_tab_one_year:
				ServiceAnalyticsReport.reportClickedEvent("yinian");
				selectTab(2);
				break;
			// Chooses order "1" for the visible tab only. It highlights option 1, resets the page
			// to 1 and re-enables load-more, because an earlier short page may have disabled it.
			// It then requests a new first page; the other tabs keep their own order.
			case R.id.ofy_sales_rank_reset_layout:
				if (Build.VERSION.SDK_INT >= 16) {
					option1Icon.setBackground(selectedDrawable);
					option2Icon.setBackground(unselectedDrawable);
				} else {
					option1Icon.setBackgroundDrawable(selectedDrawable);
					option2Icon.setBackgroundDrawable(unselectedDrawable);
				}
				switch (currentTab) {
					case TAB_THREE_MONTHS:
						threeMonthsOrder = "1";
						requestDateType = threeMonthsOrder;
						threeMonthsPage = 1;
						currentPage = threeMonthsPage;
						threeMonthsList.setPullLoadEnable(true);
						requestThreeMonths();
						break;
					case TAB_HALF_YEAR:
						halfYearOrder = "1";
						requestDateType = halfYearOrder;
						halfYearPage = 1;
						currentPage = halfYearPage;
						halfYearList.setPullLoadEnable(true);
						requestHalfYear();
						break;
					case TAB_ONE_YEAR:
						oneYearOrder = "1";
						requestDateType = oneYearOrder;
						oneYearPage = 1;
						currentPage = oneYearPage;
						oneYearList.setPullLoadEnable(true);
						requestOneYear();
						break;
				}
				break;
			// Same steps as the reset case, but with order "2" and option 2 highlighted.
			case R.id.ofy_sales_rank_option_2_layout:
				if (Build.VERSION.SDK_INT >= 16) {
					option1Icon.setBackground(unselectedDrawable);
					option2Icon.setBackground(selectedDrawable);
				} else {
					option1Icon.setBackgroundDrawable(unselectedDrawable);
					option2Icon.setBackgroundDrawable(selectedDrawable);
				}
				switch (currentTab) {
					case TAB_THREE_MONTHS:
						threeMonthsOrder = "2";
						requestDateType = threeMonthsOrder;
						threeMonthsPage = 1;
						currentPage = threeMonthsPage;
						threeMonthsList.setPullLoadEnable(true);
						requestThreeMonths();
						break;
					case TAB_HALF_YEAR:
						halfYearOrder = "2";
						requestDateType = halfYearOrder;
						halfYearPage = 1;
						currentPage = halfYearPage;
						halfYearList.setPullLoadEnable(true);
						requestHalfYear();
						break;
					case TAB_ONE_YEAR:
						oneYearOrder = "2";
						requestDateType = oneYearOrder;
						oneYearPage = 1;
						currentPage = oneYearPage;
						oneYearList.setPullLoadEnable(true);
						requestOneYear();
						break;
				}
				break;
		}
	}

	/**
	 * index 0, 1 and 2 map to three months, half year and one year; any other index is ignored,
	 * and so is re-selecting the visible tab. Otherwise the tab is highlighted, its list shown and
	 * its page and order copied into the shared request fields. It refetches only when the tab has
	 * never loaded or is flagged, so an already-loaded tab keeps its items and page.
	 */
	private void selectTab(int index) {
		switch (index) {
			case 0:
				if (currentTab == TAB_THREE_MONTHS)
					break;
				resetTabColors();
				hideAllLists();
				threeMonthsList.setVisibility(View.VISIBLE);
				threeMonthsTab.setTextColor(Color.parseColor("#ffffff"));
				if (Build.VERSION.SDK_INT >= 16) {
					threeMonthsTab.setBackground(this.getResources().getDrawable(R.drawable.ofy_btn_tab_left_layer_selected));
				} else {
					threeMonthsTab.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.ofy_btn_tab_left_layer_selected));
				}
				updateOptionIcons(threeMonthsOrder);
				currentTab = TAB_THREE_MONTHS;
				currentTabCode = "1";
				currentPage = threeMonthsPage;
				requestDateType = threeMonthsOrder;
				if (!threeMonthsNeedReload && threeMonthsLoaded) {
					break;
				}
				reloadCurrentTab();
				break;

			case 1:
				if (currentTab == TAB_HALF_YEAR)
					break;
				resetTabColors();
				hideAllLists();
				halfYearList.setVisibility(View.VISIBLE);
				halfYearTab.setTextColor(Color.parseColor("#ffffff"));
				if (Build.VERSION.SDK_INT >= 16) {
					halfYearTab.setBackground(this.getResources().getDrawable(R.drawable.ofy_btn_tab_middle_layer_selected));
				} else {
					halfYearTab.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.ofy_btn_tab_middle_layer_selected));
				}
				updateOptionIcons(halfYearOrder);
				currentTab = TAB_HALF_YEAR;
				currentTabCode = "2";
				currentPage = halfYearPage;
				requestDateType = halfYearOrder;
				if (!halfYearNeedReload && halfYearLoaded) {
					break;
				}
				reloadCurrentTab();
				break;

			case 2:
				if (currentTab == TAB_ONE_YEAR)
					break;
				resetTabColors();
				hideAllLists();
				oneYearList.setVisibility(View.VISIBLE);
				oneYearTab.setTextColor(Color.parseColor("#ffffff"));
				if (Build.VERSION.SDK_INT >= 16) {
					oneYearTab.setBackground(this.getResources().getDrawable(R.drawable.ofy_btn_tab_right_layer_selected));
				} else {
					oneYearTab.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.ofy_btn_tab_right_layer_selected));
				}
				updateOptionIcons(oneYearOrder);
				currentTab = TAB_ONE_YEAR;
				currentTabCode = "3";
				currentPage = oneYearPage;
				requestDateType = oneYearOrder;
				if (!oneYearNeedReload && oneYearLoaded) {
					break;
				}
				reloadCurrentTab();
				break;
		}
	}

	/**
	 * Highlights option 1 when order is "1" and option 2 otherwise. The orders are only ever
	 * assigned the literals "1" and "2", so the reference comparison matches a "1" set that way.
	 */
	private void updateOptionIcons(String order) {
		if (order == "1") {
			if (Build.VERSION.SDK_INT >= 16) {
				option1Icon.setBackground(selectedDrawable);
				option2Icon.setBackground(unselectedDrawable);
			} else {
				option1Icon.setBackgroundDrawable(selectedDrawable);
				option2Icon.setBackgroundDrawable(unselectedDrawable);
			}
		} else {
			if (Build.VERSION.SDK_INT >= 16) {
				option1Icon.setBackground(unselectedDrawable);
				option2Icon.setBackground(selectedDrawable);
			} else {
				option1Icon.setBackgroundDrawable(unselectedDrawable);
				option2Icon.setBackgroundDrawable(selectedDrawable);
			}
		}
	}

	/**
	 * index is the period code used by the request methods, and items must be non-null. A short
	 * page disables load-more: 13 rows against a pageSize of 20 means no further pages. On page 1
	 * the old list is cleared and replaced by the incoming list object, and later pages append to
	 * it. The tab is then redrawn and marked loaded.
	 */
	final void onListLoaded(List<SalesDepartRankItem> items, int index) {
		switch (index) {
			case 1:
				if (items.size() < pageSize) {
					threeMonthsList.setPullLoadEnable(false);
				}
				if (threeMonthsPage == 1) {
					threeMonthsItems.clear();
					threeMonthsItems = items;
				} else {
					threeMonthsItems.addAll(items);
				}
				showThreeMonthsList();
				threeMonthsLoaded = true;
				break;
			case 2:
				if (items.size() < pageSize) {
					halfYearList.setPullLoadEnable(false);
				}
				if (halfYearPage == 1) {
					halfYearItems.clear();
					halfYearItems = items;
				} else {
					halfYearItems.addAll(items);
				}
				showHalfYearList();
				halfYearLoaded = true;
				break;
			case 3:
				if (items.size() < pageSize) {
					oneYearList.setPullLoadEnable(false);
				}
				if (oneYearPage == 1) {
					oneYearItems.clear();
					oneYearItems = items;
				} else {
					oneYearItems.addAll(items);
				}
				showOneYearList();
				oneYearLoaded = true;
				break;
		}
	}

	@Override
	protected int setContentLayout() {
		return R.layout.sales_depart_rankfirst_layout;
	}

	/**
	 * Back first closes an open filter panel, which also reloads the current tab, and leaves the
	 * screen only when the panel is already hidden.
	 */
	@Override
	public void onBackPressed() {
		if (filterShown) {
			hideFilterPanel();
		} else {
			super.onBackPressed();
		}
	}

	private void showFilterPanel() {
		filterToggleIcon.setImageResource(2130903183);
		filterOverlay.setVisibility(View.VISIBLE);
		filterPanel.setVisibility(View.VISIBLE);
		filterShown = true;
	}

	/**
	 * Every close flags all three tabs and reloads the visible one from page 1 at once, so even
	 * closing with no filter change sends a request.
	 */
	private void hideFilterPanel() {
		filterToggleIcon.setImageResource(2130903062);
		filterOverlay.setVisibility(View.GONE);
		filterPanel.setVisibility(View.GONE);
		filterShown = false;

		threeMonthsNeedReload = true;
		halfYearNeedReload = true;
		oneYearNeedReload = true;
		reloadCurrentTab();
	}

	/**
	 * Builds a new adapter over the current filters on each call and attaches the shared click
	 * listener for filter items.
	 */
	final void showFilterList() {
		filtersAdapter = new FiltersAdapter(this, filters);
		filtersAdapter.setClicListener(filterClickListener);
		filterListView.setAdapter(filtersAdapter);
	}

	/**
	 * Restarts the visible tab from page 1 with its own order. It syncs the shared request fields
	 * and option icons, clears the tab's reload flag, re-enables load-more and sends the request.
	 */
	final void reloadCurrentTab() {
		switch (currentTab) {
			case TAB_THREE_MONTHS:
				threeMonthsPage = 1;
				currentPage = threeMonthsPage;
				requestDateType = threeMonthsOrder;
				updateOptionIcons(threeMonthsOrder);
				threeMonthsNeedReload = false;
				threeMonthsList.setPullLoadEnable(true);
				requestThreeMonths();
				break;
			case TAB_HALF_YEAR:
				halfYearPage = 1;
				currentPage = halfYearPage;
				requestDateType = halfYearOrder;
				updateOptionIcons(halfYearOrder);
				halfYearNeedReload = false;
				halfYearList.setPullLoadEnable(true);
				requestHalfYear();
				break;
			case TAB_ONE_YEAR:
				oneYearPage = 1;
				currentPage = oneYearPage;
				requestDateType = oneYearOrder;
				updateOptionIcons(oneYearOrder);
				oneYearNeedReload = false;
				oneYearList.setPullLoadEnable(true);
				requestOneYear();
				break;
		}
	}

	/**
	 * Replaces the filter list reference, so the next request from any tab sends the new list.
	 */
	void setFilters(List<Filters> filtersList) {
		this.filters = filtersList;
		showFilterList();
	}

	/**
	 * Creates the adapter on the first results and otherwise refreshes it with the current list
	 * object, which is a new one after a page-1 reply. Jumping to the top only on page 1 keeps the
	 * scroll position when a later page is appended.
	 */
	private void showThreeMonthsList() {
		if (threeMonthsAdapter == null) {
			threeMonthsAdapter = new SalesDepartRankAdapter(this, threeMonthsItems);
			threeMonthsList.setAdapter(threeMonthsAdapter);
		} else {
			threeMonthsAdapter.refreshListView(threeMonthsItems);
		}
		if (threeMonthsPage == 1) {
			threeMonthsList.setSelection(0);
		}
	}

	private void showHalfYearList() {
		if (halfYearAdapter == null) {
			halfYearAdapter = new SalesDepartRankAdapter(this, halfYearItems);
			halfYearList.setAdapter(halfYearAdapter);
		} else {
			halfYearAdapter.refreshListView(halfYearItems);
		}
		if (halfYearPage == 1) {
			halfYearList.setSelection(0);
		}
	}

	private void showOneYearList() {
		if (oneYearAdapter == null) {
			oneYearAdapter = new SalesDepartRankAdapter(this, oneYearItems);
			oneYearList.setAdapter(oneYearAdapter);
		} else {
			oneYearAdapter.refreshListView(oneYearItems);
		}
		if (oneYearPage == 1) {
			oneYearList.setSelection(0);
		}
	}

	/**
	 * Ends both the pull-refresh and load-more indicators of the list for the given period code;
	 * other codes do nothing.
	 */
	void stopListRefresh(int index) {
		switch (index) {
			case 1:
				threeMonthsList.stopRefresh();
				threeMonthsList.stopLoadMore();
				break;
			case 2:
				halfYearList.stopRefresh();
				halfYearList.stopLoadMore();
				break;
			case 3:
				oneYearList.stopRefresh();
				oneYearList.stopLoadMore();
				break;
		}
	}

	// Filter overlay and panel start hidden; the panel closes itself when tapped.
	private void setupFilterViews() {
		filterOverlay = (ImageView) findViewById(2131624116);
		filterOverlay.setVisibility(View.GONE);
		filterPanel = (LinearLayout) findViewById(2131624127);
		filterPanel.setOnClickListener(this);
		filterPanel.setVisibility(View.GONE);
		// The filter list gets its adapter only when showFilterList runs.
		filterListView = (ListView) findViewById(2131624128);
	}
}
