/*
 * Shows the hot-industry list in a pull-to-refresh XListView with a sort toggle in the header. The
 * listeners are created as fields bound to this activity. buildContentView attaches them to the
 * title bar, the sort header and the list, sets the sort icon from sortAscending, then calls
 * requestIndustries. That request goes through ReqServerBus with separate render, failure and
 * cancel callbacks, and setupAdapter binds industryList to a fresh adapter.
 */
package com.caltafen.android.ui.activity.stock;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.entity.stock.StockHotIndustryList;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.StockHotIndustryAdapter;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.android.ui.widget.xlistview.XListView;
import com.caltafen.android.ui.widget.xlistview.XListView.IXListViewListener;

import java.util.ArrayList;

public class HotIndustryListActivity extends BaseQuActivity {
	ArrayList<StockHotIndustryList> industryList = new ArrayList<StockHotIndustryList>();
	XListView listView;
	private StockHotIndustryAdapter industryAdapter;
	ImageView sortImageView;

	/**
	 * Current sort direction; it starts false, and buildContentView picks the initial sort icon
	 * from it.
	 */
	boolean sortAscending = false;

	IXListViewListener listViewListener = new HotIndustryRefreshListener(
			this);
	private AdapterView.OnItemClickListener itemClickListener = new HotIndustryItemClickListener(
			this);

	private View.OnClickListener clickListener = new HotIndustrySortClickListener(
			this);

	final void requestIndustries() {
		// mContext is cast to BaseQuActivity here and below, so it must refer to a BaseQuActivity.
		ResponseCallback<ArrayList<StockHotIndustryList>> responseCallback = new ResponseCallback<ArrayList<StockHotIndustryList>>(
				(BaseQuActivity) mContext, new HotIndustryRenderCallback(this));
		// Failure and cancel handlers are attached before the request goes out, so every outcome
		// has a handler.
		responseCallback.setFailure(new HotIndustryFailedCallback(this));
		responseCallback.setCancel(new HotIndustryCancelCallback(this));
		ReqServerBus.reqStockHotIndustry(
				(BaseQuActivity) mContext, responseCallback);
	}

	@Override
	protected void initViewData() {

	}

	final void setupAdapter() {
		// Builds a new adapter on each call instead of refreshing an existing one.
		industryAdapter = new StockHotIndustryAdapter(mContext, industryList);
		listView.setAdapter(industryAdapter);
	}

	protected void buildContentView() {
		CusTitleBarLayout titleBar = (CusTitleBarLayout) this
				.findViewById(2131624043);
		titleBar.setTitleBarListener(new HotIndustryTitleListener(this));
		LinearLayout orderRange = (LinearLayout) this
				.findViewById(2131624918);
		orderRange.setOnClickListener(clickListener);
		sortImageView = (ImageView) this.findViewById(2131624919);
		listView = (XListView) this.findViewById(2131624044);
		listView.setPullRefreshEnable(true);
		// Only pull-to-refresh is on; requestIndustries sends no page number, so there is nothing
		// to page through.
		listView.setPullLoadEnable(false);
		listView.setAutoLoadEnable(false);
		listView.setXListViewListener(listViewListener);
		listView.setOnItemClickListener(itemClickListener);

		if (sortAscending == true) {
			sortImageView.setImageResource(2130903132);
		} else {
			sortImageView.setImageResource(2130903131);
		}

		requestIndustries();
	}

	@Override
	protected int setContentLayout() {
		return R.layout.activity_stock_industry_hot;
	}
}
