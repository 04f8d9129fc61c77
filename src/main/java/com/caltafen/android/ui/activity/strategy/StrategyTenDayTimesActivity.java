/*
 * Shows a list of items for the id passed in the ENTER_ID extra. buildContentView reads the extra,
 * wires the close button and item clicks, records the screen width and starts with an empty
 * itemList. initViewData requests the data only when the id is non-empty, and updateAdapter builds
 * a new adapter from itemList, the screen width and the largest times value.
 */
package com.caltafen.android.ui.activity.strategy;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.entity.strategy.StraTendayItemBean;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.StrategyTendayAdapter;
import com.caltafen.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class StrategyTenDayTimesActivity extends BaseQuActivity {
	
	public static final String ENTER_ID = "ENTER_ID";
	
	String enterId;
	TextView headerText;
	private ListView listView;
	String extraId;
	List<StraTendayItemBean> itemList;
	private int screenWidth;
	private StrategyTendayAdapter adapter;
	private int maxTimes = 0;
	
	@Override
	protected int setContentLayout() {
		return R.layout.activity_strategy_tenday_times;
	}
	
	Handler handler = new Handler();
	
	/**
	 * Scans every item for the largest times value, parsed with Integer.valueOf, so times "3",
	 * "7", "5" give 7. An empty list, or values all at or below 0, leave it at 0, and a
	 * non-numeric value throws NumberFormatException.
	 */
	final void updateAdapter() {
		
		maxTimes = 0;
		for (int i=0; i < itemList.size(); ++i) {
			if (maxTimes < (Integer.valueOf(itemList.get(i).times)))
				maxTimes = (Integer.valueOf(itemList.get(i).times));
		}
		adapter = new StrategyTendayAdapter(mContext, itemList, screenWidth, maxTimes);
		listView.setAdapter(adapter);
	}
	
	@Override
	protected void buildContentView() {
		enterId = getIntent().getStringExtra(ENTER_ID);
		
		findViewById(R.id.close).setOnClickListener(new StrategyTenDayTimesCloseListener(this));
		
		headerText = (TextView) findViewById(R.id.list_header_title);
		
		listView = (ListView) findViewById(R.id.strategy_detail_list);
		listView.setOnItemClickListener(new StrategyTenDayTimesItemClickListener(this));
		
		screenWidth = ScreenUtils.getScreenW(mContext);

		// Starts empty so updateAdapter has a list to read even before any response arrives.
		itemList = new ArrayList<StraTendayItemBean>();
	}

	private void requestTenDayTimes() {
		ResponseCallback callback = new ResponseCallback((BaseQuActivity)mContext, new StrategyTenDayTimesSuccessCallback(this));
		ReqServerBus.reqStrategyTenday((BaseQuActivity)mContext, enterId, callback);
	}
	
	@Override
	protected void initViewData() {
		// enterId is set in buildContentView, which must run first; a missing or empty id sends no
		// request and leaves no adapter set.
		if (!TextUtils.isEmpty(enterId)) {
	        requestTenDayTimes();
		}
	}
}
