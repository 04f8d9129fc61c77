/*
 * Shows one paged stock ranking (rise, fall, turnover or "zf") chosen by the "rankType" intent
 * extra. buildContentView reads the extra and sets the title, the column label and the adapter
 * mode. initViewData then starts with an empty list and requests page 1. requestRankList records
 * whether the call is a refresh (1) or a load-more (2). handleResult replaces or appends rows and
 * enables load-more only after a page of exactly 10 items, and stopLoading uses the same loadType
 * to end the matching spinner.
 */
package com.caltafen.android.ui.activity.stock;

import android.widget.AdapterView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.caltafen.android.R;
import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.entity.stock.StockDealInfo;
import com.caltafen.android.service.converter.ObjectListConverter;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.StockChangeAdapter;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.android.ui.widget.xlistview.XListView;
import com.caltafen.library.http.HttpRequestHelper;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.RequestAttributes;
import com.caltafen.library.http.result.RequestTResult;

import java.util.ArrayList;
import java.util.List;

public class StockChangeListActivity extends BaseQuActivity {

	/**
	 * 1 for rise and fall, 2 for turnover, 3 for zf; it stays 0 for any other rankType and is
	 * handed to the adapter only when the adapter is first created.
	 */
	private int listMode;

	private StockChangeAdapter adapter;

	ArrayList<StockDealInfo> stockList;

	private CusTitleBarLayout titleBar;
	XListView listView;
	private TextView typeLabel;

	/**
	 * The raw extra value, later sent unchanged as the request's "type" parameter.
	 */
	String rankType;

	XListView.IXListViewListener listRefreshListener = new StockChangePagingListener(
			this);

	private AdapterView.OnItemClickListener itemClickListener = new StockChangeItemClickListener(
			this);

	QuRequestListener<RequestTResult> requestCallback = new StockChangeRequestListener(
			this);

	@Override
	protected int setContentLayout() {
		return R.layout.activity_stock_deal_detail;
	}

	@Override
	protected void buildContentView() {
		titleBar = (CusTitleBarLayout) findViewById(R.id.layout_titlebar);
		titleBar.setTitleBarListener(new StockChangeTitleListener(this));
		listView = (XListView) findViewById(R.id.layout_stock_deal_listview);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.setAutoLoadEnable(false);
		listView.setXListViewListener(listRefreshListener);
		listView.setOnItemClickListener(itemClickListener);
		typeLabel = (TextView) findViewById(R.id.dealProfitLabel);
		// The intent must carry a rankType extra, since both the extras bundle and the value are
		// dereferenced here.
		rankType = getIntent().getExtras().get("rankType").toString();
		// These checks are independent; an unmatched value leaves the title and label untouched
		// and listMode at 0.
		if (rankType.equals("rise")) {
			titleBar.setCenterTextView("涨幅榜");
			typeLabel.setText("涨幅");
			listMode = 1;
		}
		if (rankType.equals("fall")) {
			titleBar.setCenterTextView("跌幅榜");
			typeLabel.setText("跌幅");
			listMode = 1;
		}
		if (rankType.equals("turnover")) {
			titleBar.setCenterTextView("换手率榜");
			typeLabel.setText("换手率");
			listMode = 2;
		}
		if (rankType.equals("zf")) {
			titleBar.setCenterTextView("振幅榜");
			typeLabel.setText("振幅");
			listMode = 3;
		}
	}

	@Override
	protected void initViewData() {
		stockList = new ArrayList<StockDealInfo>();
		// The adapter is created here with the still-empty list, so it takes the listMode set in
		// buildContentView.
		refreshAdapter();
		requestRankList(1, 1, rankType);
		showProgressDialog(GlobalConfig.progress_dlg_cancelable);
	}

	/**
	 * For example, requestRankList(2, 2, "fall") sends page=2 and type=fall with request type
	 * 1019.
	 */
	void requestRankList(int page, int loadType, String type) {
		this.loadType = loadType;

		RequestAttributes<StockDealInfo> attributes = new RequestAttributes<StockDealInfo>(
				mContext);
		RequestParams params = new RequestParams();
		params.add("page", String.valueOf(page));
		// A null type becomes "", which keeps the default request type 1018 and sends an empty
		// type.
		if (type == null) {
			type = "";
		}
		int typeRequestId = 1018;
		if (type.equals("rise")) {
			typeRequestId = 1018;
		} else if (type.equals("fall")) {
			typeRequestId = 1019;
		} else if (type.equals("turnover")) {
			typeRequestId = 1020;
		} else if (type.equals("zf")) {
			typeRequestId = 1021;
		}
		// Paging is switched off while a load-more is in flight, so a second one cannot start
		// until handleResult turns it back on.
		if (this.loadType == 2) {
			listView.setPullLoadEnable(false);
			listView.setAutoLoadEnable(false);
		}
		params.add("type", type);
		attributes.setParams(params);
		attributes.setUrl(RequestURL.URL_STOCK_RANK_LIST);
		attributes.setType(typeRequestId);
		attributes.setConverter(new ObjectListConverter<StockDealInfo>(
				new StockChangeDealTypeToken(this).getType()));
		HttpRequestHelper.excuteGetRequest(attributes, requestCallback);

		setMainReportUrlIfEmpty(RequestURL.URL_STOCK_RANK_LIST
				+ urlCompress(attributes.getParams().toString()));
	}

	/**
	 * A null list changes nothing. A refresh resets currentPage to 1 and replaces all rows: 7 rows
	 * are shown and load-more is turned off, while 10 rows turn it on.
	 */
	void handleResult(List<StockDealInfo> list) {
		if (list != null) {
			boolean hasMore = true;
			if (loadType == 1) {
				if (list.size() == 0) {
				}
				currentPage = 1;
				stockList.clear();
				stockList.addAll(list);
				refreshAdapter();

				// a full page of 10 means more pages may follow
				if (list.size() != 10) {
					hasMore = false;
				}

				listView.setPullLoadEnable(hasMore);
				listView.setAutoLoadEnable(hasMore);
			} else if (loadType == 2) {
				// An empty page keeps currentPage; load-more is re-enabled only after a full page.
				if (list.size() > 0) {
					currentPage++;
					stockList.addAll(list);
					refreshAdapter();
				}
				// For example, a load-more returning 4 rows appends them, moves currentPage from 1
				// to 2 and stops further paging.
				if (list.size() != 10) {
					hasMore = false;
				}
				listView.setPullLoadEnable(hasMore);
				listView.setAutoLoadEnable(hasMore);
			}
		}
	}

	/**
	 * Ends the list's pull-to-refresh or load-more state.
	 */
	final void stopLoading() {
		// Any loadType other than 1 is treated as load-more.
		if (loadType == 1) {
			listView.stopRefresh();
		} else {
			listView.stopLoadMore();
		}
	}

	/**
	 * Later calls pass the same stockList to refreshListView instead of building a new adapter, so
	 * the mode set at creation stays in place.
	 */
	private void refreshAdapter() {
		if (null == adapter) {
			adapter = new StockChangeAdapter(mContext, stockList);
			adapter.setMode(listMode);
			listView.setAdapter(adapter);
		} else {
			adapter.refreshListView(stockList);
		}
	}

}
