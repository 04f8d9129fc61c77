/*
 * Shows a paged list of documents for one stock in an XListView: news, announcements or research
 * reports, chosen by the DOC_TYPE intent extra. buildContentView reads the extras, sets the title
 * and listeners, and calls fetchData for page 1. loadNextPage requests later pages. Both methods
 * send through HttpRequestHelper to the same requestListener, and each records in loadType which
 * kind of request it sent last. showDocs binds docList to the adapter and decides whether
 * load-more stays enabled.
 */
package com.caltafen.android.ui.activity.stock;

import android.content.Intent;
import android.widget.LinearLayout;

import com.loopj.android.http.RequestParams;
import com.caltafen.android.R;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.entity.stock.StockDoc;
import com.caltafen.android.service.converter.ObjectListConverter;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.StockDocAdapter;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.android.ui.widget.xlistview.XListView;
import com.caltafen.android.ui.widget.xlistview.XListView.IXListViewListener;
import com.caltafen.library.http.HttpRequestHelper;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.RequestAttributes;
import com.caltafen.library.http.result.RequestTResult;

import java.util.ArrayList;
import java.util.List;

public class DocListActivity extends BaseQuActivity {
	XListView listView;
	private StockDocAdapter docAdapter;
	private CusTitleBarLayout titleBarLayout;
	/**
	 * Rows requested per page, and also the count showDocs needs before it keeps load-more on.
	 */
	private final int pageSize = 20;
	private final int newsDocType = 0;
	private final int announceDocType = 1;
	/**
	 * Intent extra key for the document type; any value other than the three DOC_TYPE_* constants
	 * is treated as news.
	 */
	public static final String DOC_TYPE = "DOC_TYPE";
	public static final int DOC_TYPE_NEWS = 0;
	public static final int DOC_TYPE_ANNOUNCE = 1;
	public static final int DOC_TYPE_RESEARCH = 2;

	List<StockDoc> docList = new ArrayList<StockDoc>();
	/**
	 * Set to 0 by fetchData and to 1 by loadNextPage when the request is sent, not when it
	 * returns.
	 */
	int loadType = 0;
	/**
	 * The page loadNextPage will ask for next; fetchData resets it.
	 */
	private int currentPage = 0;
	int docType = DOC_TYPE_NEWS;
	private String stockCode = "";

	IXListViewListener listRefreshListener = new DocListPagingListener(
			this);

	final void showDocs() {
		if (docAdapter == null) {
			// The adapter and the empty view are set up only on the first call; later calls just
			// refresh the data.
			docAdapter = new StockDocAdapter(this, docList);
			listView.setAdapter(docAdapter);
			LinearLayout eptView = (LinearLayout) this
					.findViewById(R.id.layoutProgress);
			listView.setEmptyView(eptView);
		} else {
			docAdapter.refreshListView(docList);
		}

		// Load-more is enabled only when docList holds at least pageSize items: 20 or more turns
		// it on, and 15 turns it off.
		if (docList != null && docList.size() >= pageSize) {
			listView.setPullLoadEnable(true);
		} else {
			listView.setPullLoadEnable(false);
		}

		// Both spinners are stopped, so whichever kind of load was running ends here.
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	protected void buildContentView() {
		titleBarLayout = (CusTitleBarLayout) this
				.findViewById(2131624163);
		titleBarLayout.setTitleBarListener(new DocListTitleBarListener(this));
		Intent intent = getIntent();
		if (intent != null) {
			docType = intent.getIntExtra(DOC_TYPE, DOC_TYPE_NEWS);
			stockCode = intent.getStringExtra("stock_code");
			// A missing stock_code leaves stockCode empty, which makes both fetch methods return
			// without sending a request.
			if (stockCode == null) {
				stockCode = "";
			}
		}
		switch (docType) {
		case DOC_TYPE_NEWS:
			titleBarLayout.setCenterTextView("新闻");
			break;
		case DOC_TYPE_ANNOUNCE:
			titleBarLayout.setCenterTextView("公告");
			break;
		case DOC_TYPE_RESEARCH:
			titleBarLayout.setCenterTextView("研报");
			break;
		default:
			titleBarLayout.setCenterTextView("新闻");
		}
		listView = (XListView) this.findViewById(R.id.pr_list_view);
		listView.setPullRefreshEnable(true);
		// Load-more starts off and is enabled only by showDocs once a full page is present.
		listView.setPullLoadEnable(false);
		listView.setAutoLoadEnable(true);
		listView.setXListViewListener(listRefreshListener);
		listView.setOnItemClickListener(new DocItemClickListener(this));

		// The first-page request goes out as soon as the views and listeners are wired.
		fetchData();
	}

	@Override
	protected void initViewData() {

	}

	@Override
	protected int setContentLayout() {
		return R.layout.activity_stock_doc_list;
	}

	QuRequestListener<RequestTResult> requestListener = new DocListRequestListener(
			this);

	// 加载最新页
	public void fetchData() {

		// Without a stock code no request is sent; only the refresh spinner is stopped, so a
		// pull-to-refresh does not keep spinning.
		if (stockCode == null || stockCode.length() == 0) {
			listView.stopRefresh();
			return;
		}

		String url = "";
		int type = 0;
		// Each document type picks its URL and request type code; unknown types use the news pair.
		switch (docType) {
		case DOC_TYPE_NEWS:
			url = RequestURL.URL_STOCK_NEWS;
			type = 1007;
			break;
		case DOC_TYPE_ANNOUNCE:
			url = RequestURL.URL_STOCK_ANNOUNCE;
			type = 1008;
			break;
		case DOC_TYPE_RESEARCH:
			url = RequestURL.URL_STOCK_REPORT;
			type = 1009;
			break;
		default:
			url = RequestURL.URL_STOCK_NEWS;
			type = 1007;
		}
		RequestAttributes<List<StockDoc>> requestAttributes = new RequestAttributes<List<StockDoc>>(
				mContext);
		requestAttributes.setUrl(url);
		requestAttributes.setType(type);
		ObjectListConverter<StockDoc> converter = new ObjectListConverter<StockDoc>(
				new DocListTypeToken(this).getType());
		requestAttributes.setConverter(converter);
		RequestParams requestParams = new RequestParams();
		requestParams.add("code", stockCode);
		requestParams.add("pagecount", String.valueOf(pageSize) + "");
		// Always page 1, so fetchData restarts the list from the top.
		requestParams.add("page", "1");
		requestAttributes.setParams(requestParams);
		HttpRequestHelper.excuteGetRequest(requestAttributes, requestListener);
		// Setting 2 here means the next loadNextPage asks for page 2.
		currentPage = 2; // 第一次状态是加载完毕第一页
		loadType = 0;
		// Passes the first-page URL with its compressed params to setMainReportUrlIfEmpty;
		// loadNextPage does not do this.
		this.setMainReportUrlIfEmpty(url + this.urlCompress(requestAttributes.getParams().toString()));
	}

	// 加载某一页
	public void loadNextPage() {

		// Unlike fetchData, an empty code returns here without stopping any spinner.
		if (stockCode == null || stockCode.length() == 0) {
			return;
		}

		String url = "";
		int type = 0;
		switch (docType) {
		case DOC_TYPE_NEWS:
			url = RequestURL.URL_STOCK_NEWS;
			type = 1007;
			break;
		case DOC_TYPE_ANNOUNCE:
			url = RequestURL.URL_STOCK_ANNOUNCE;
			type = 1008;
			break;
		case DOC_TYPE_RESEARCH:
			url = RequestURL.URL_STOCK_REPORT;
			type = 1009;
			break;
		default:
			url = RequestURL.URL_STOCK_NEWS;
			type = 1007;
		}
		RequestAttributes<List<StockDoc>> requestAttributes = new RequestAttributes<List<StockDoc>>(
				mContext);
		requestAttributes.setUrl(url);
		requestAttributes.setType(type);
		ObjectListConverter<StockDoc> converter = new ObjectListConverter<StockDoc>(
				new DocListDocTypeToken(this).getType());
		requestAttributes.setConverter(converter);
		RequestParams requestParams = new RequestParams();
		requestParams.add("code", stockCode);
		requestParams.add("pagecount", String.valueOf(pageSize) + "");
		// Sends the current counter: 2 right after fetchData, then 3, 4 and so on with each later
		// call.
		requestParams.add("page", String.valueOf(currentPage));
		requestAttributes.setParams(requestParams);
		HttpRequestHelper.excuteGetRequest(requestAttributes, requestListener);
		// The counter advances as soon as the request is sent, whatever the response turns out to
		// be.
		currentPage++;
		loadType = 1;
	}
}
