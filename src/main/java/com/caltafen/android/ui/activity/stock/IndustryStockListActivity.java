/*
 * Lists the stocks of one industry, named by the industry_code and industry_name intent extras, in
 * an XListView with refresh, load-more and a sort toggle. initViewData creates an empty list,
 * binds it, requests page 1 as a refresh and shows a progress dialog. Replies go to
 * IndustryStockRequestListener. onDataLoaded merges the rows into stockList, and refreshAdapter
 * re-sorts them before binding. stopLoading ends the spinner that loadType names. loadType and
 * currentPage are the state shared between the request side and the response side.
 */
package com.caltafen.android.ui.activity.stock;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.loopj.android.http.RequestParams;
import com.caltafen.android.R;
import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.entity.stock.StockDealInfo;
import com.caltafen.android.service.converter.ObjectListConverter;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.IndustryStockAdapter;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.android.ui.widget.xlistview.XListView;
import com.caltafen.android.ui.widget.xlistview.XListView.IXListViewListener;
import com.caltafen.library.http.HttpRequestHelper;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.RequestAttributes;
import com.caltafen.library.http.result.RequestTResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IndustryStockListActivity extends BaseQuActivity {
	ArrayList<StockDealInfo> stockList;
	XListView listView;
	private IndustryStockAdapter stockAdapter;
	private String industryCode;
	private String industryName;
	private CusTitleBarLayout titleBarLayout;
	protected LinearLayout mLlOrderRange;
	private ImageView sortIcon;

	/**
	 * Picks the comparator in sortByChangeRange; it starts true.
	 */
	boolean sortAscending = true;

	IXListViewListener listViewListener = new IndustryStockPagingListener(
			this);
	private AdapterView.OnItemClickListener itemClickListener = new IndustryStockItemClickListener(
			this);

	QuRequestListener<RequestTResult> requestListener = new IndustryStockRequestListener(
			this);

	// loadType 1刷新，2加载更多
	final void loadPage(final int pageIndex, int loadType) {
		// Saved before sending so that onDataLoaded and stopLoading can tell a refresh (1) from a
		// load-more (2).
		this.loadType = loadType;
		RequestAttributes<List<StockDealInfo>> requestAttributes = new RequestAttributes<List<StockDealInfo>>(
				mContext);
		requestAttributes.setUrl(RequestURL.URL_INDUSTRY_STOCK_LIST);
		requestAttributes.setType(1022);
		ObjectListConverter<StockDealInfo> converter = new ObjectListConverter<StockDealInfo>(
				new IndustryStockDealTypeToken(this).getType());
		requestAttributes.setConverter(converter);
		RequestParams requestParams = new RequestParams();
		requestParams.add("industry_code", industryCode);
		// No page size is sent; onDataLoaded treats a page of 10 rows as full.
		requestParams.add("page", String.valueOf(pageIndex));
		requestAttributes.setParams(requestParams);
		// During a load-more, paging is switched off until onDataLoaded sees the row count, so a
		// second load-more cannot start in the meantime.
		if (this.loadType == 2) {
			listView.setPullLoadEnable(false);
			listView.setAutoLoadEnable(false);
		}
		HttpRequestHelper.excuteGetRequest(requestAttributes, requestListener);
		this.setMainReportUrlIfEmpty(RequestURL.URL_INDUSTRY_STOCK_LIST + this.urlCompress(requestAttributes.getParams().toString()));
	}

	/**
	 * Sorts the given list in place. When sortAscending is true it uses StockDealInfoComparator.
	 * Otherwise it uses StockRangeIncreaseComparator, which orders by p_change from small to
	 * large. The icon image is swapped to match.
	 */
	private void sortByChangeRange(List<StockDealInfo> stockList) {
		if (sortAscending == true) {
			// Only this branch makes the icon visible; the other branch changes the image but
			// leaves the visibility as it is.
			sortIcon.setVisibility(View.VISIBLE);
			sortIcon.setImageResource(2130903131);
			Collections.sort(stockList, new StockDealInfoComparator(this));
		} else {
			sortIcon.setImageResource(2130903132);
			Collections.sort(stockList, new StockRangeIncreaseComparator(this));
		}
	}

	final void stopLoading() {
		// Any loadType other than 1 stops the load-more spinner.
		if (loadType == 1) {
			listView.stopRefresh();
		} else {
			listView.stopLoadMore();
		}
	}

	final void onDataLoaded(List<StockDealInfo> result) {
		// A null result changes nothing here, including the paging flags.
		if (result != null) {
			if (loadType == 1) {
				if (result.size() == 0) {

				}
				// A refresh resets the counter to page 1 and replaces the whole list.
				currentPage = 1;
				stockList.clear();
				stockList.addAll(result);
				refreshAdapter();
				// Paging stays on only after a full page; for example, 10 rows enable it and 6
				// rows disable it.
				listView.setPullLoadEnable(result.size() == 10);
				listView.setAutoLoadEnable(result.size() == 10);
			} else if (loadType == 2) {
				// Only a non-empty page advances currentPage and appends rows; an empty page
				// leaves the counter where it was.
				if (result.size() > 0) {
					currentPage++;
					stockList.addAll(result);
					refreshAdapter();
				}
				// Paging stays on only after a full page of 10 rows, as on a refresh.
				listView.setPullLoadEnable(result.size() == 10);
				listView.setAutoLoadEnable(result.size() == 10);
			}
		}
	}

	@Override
	protected void buildContentView() {
		titleBarLayout = (CusTitleBarLayout) this
				.findViewById(2131624045);
		titleBarLayout.setTitleBarListener(new IndustryStockTitleListener(this));
		mLlOrderRange = (LinearLayout) this.findViewById(2131624681);
		mLlOrderRange
				.setOnClickListener(new IndustryStockFilterClickListener(this));
		sortIcon = (ImageView) this.findViewById(2131624683);
		listView = (XListView) this.findViewById(2131624046);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.setAutoLoadEnable(false);
		listView.setXListViewListener(listViewListener);
		listView.setOnItemClickListener(itemClickListener);

		// Both extras must be present, because get followed by toString fails when one is missing.
		industryCode = getIntent().getExtras().get("industry_code").toString();
		industryName = getIntent().getExtras().get("industry_name").toString();

		// A blank name keeps the title that the layout already shows.
		if (industryName != null && !industryName.equals("")) {
			titleBarLayout.setCenterTextView(industryName);
		}

	}

	final void refreshAdapter() {
		// stockList is re-sorted before every bind, so both refreshed and appended rows appear in
		// the current sort order.
		sortByChangeRange(stockList);
		// The adapter is made on the first call, which comes from initViewData with an empty list;
		// later calls refresh it.
		if (stockAdapter == null) {
			stockAdapter = new IndustryStockAdapter(mContext, stockList);
			listView.setAdapter(stockAdapter);
		} else {
			stockAdapter.refreshListView(stockList);
		}
	}

	@Override
	protected void initViewData() {
		stockList = new ArrayList<StockDealInfo>();
		// Binding the empty list first gives the list view an adapter before any data arrives;
		// this needs listView and sortIcon already looked up.
		refreshAdapter();
		// Asks for page 1 as a refresh, so the reply replaces the list and resets currentPage.
		loadPage(1, 1);
		showProgressDialog(GlobalConfig.progress_dlg_cancelable);
	}

	@Override
	protected int setContentLayout() {
		return R.layout.activity_stock_industry;
	}
}
