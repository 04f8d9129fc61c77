/*
 * Binds StockholdeSearchBean results to rows. Items whose data_type is stock show name, code and
 * exchange; any other type shows only a left-aligned name. getData returns the base adapter's
 * modelList.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.stock.StockholdeSearchBean;

import java.util.List;

public class StockholdeSearchAdapter extends QuBaseAdapter<StockholdeSearchBean> {

	public StockholdeSearchAdapter(Context cxt,
			List<StockholdeSearchBean> modelList) {
		super(cxt, modelList);
	}

	@Override
	protected int setViewResource() {
		return R.layout.stock_holde_search_item;
	}

	@Override
	public View bindConvertView(int position, View convertView,
			StockholdeSearchBean model) {

		// The three views are found with findViewById on every bind.
		TextView stock_holder_item_name = (TextView) convertView
				.findViewById(R.id.stock_holde_search_item_name);
		TextView stock_holder_item_code = (TextView) convertView
				.findViewById(R.id.stock_holder_item_code);
		TextView stock_holder_item_exchange = (TextView) convertView
				.findViewById(R.id.stock_holder_item_exchange);
		// equals is called on data_type, so it must not be null. Non-stock rows hide code and
		// exchange with GONE so the name can take their space, centered vertically.
		if (model.data_type.equals("stock")) {
			stock_holder_item_name.setText(model.name);
			stock_holder_item_code.setText(model.code);
			stock_holder_item_exchange.setText(model.exchange);
		}else {
			stock_holder_item_name.setText(model.name);
			stock_holder_item_name.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			stock_holder_item_exchange.setVisibility(View.GONE);
			stock_holder_item_code.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Returns the modelList field itself, not a copy.
	 */
	@Override
	public List<StockholdeSearchBean> getData() {
		return modelList;
	}
}
