/*
 * Binds stock search results to rows with name, code and an add button whose look and clickability
 * follow whether the stock is already on the watchlist. Results not yet on it get the colorful
 * background and the shared clickListener, with the row position in the button's tag. Results
 * already on it get the grey background and no listener. setClickListener has to be called before
 * rows are bound for the listener to reach them.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.stock.StockSearchResult;

import java.util.List;

public class StockSearchListAdapter extends QuBaseAdapter<StockSearchResult> {

	private Context context;
	private View.OnClickListener clickListener;

	public StockSearchListAdapter(Context cxt, List<StockSearchResult> stocks) {
		super(cxt, stocks);
		this.context = cxt;
	}

	@Override
	protected int setViewResource() {
		return R.layout.stock_search_item;
	}

	@Override
	public View bindConvertView(int position, View convertView,
			StockSearchResult model) {

		TextView stock_rank_item_name = ViewHolder.get(convertView,
				R.id.stock_desktop_item_name);
		TextView stock_search_item_code = ViewHolder.get(convertView,
				R.id.stock_search_item_code);
		Button stock_search_item_add = ViewHolder.get(convertView,
				R.id.stock_search_item_add);

		stock_rank_item_name.setText(model.getName());
		stock_search_item_code.setText(model.getCode());
		if (!model.getIs_zixuan()) {

			// setBackground exists from API 16; older devices fall back to setBackgroundDrawable,
			// here and in the else branch.
			if (android.os.Build.VERSION.SDK_INT >= 16) {
				stock_search_item_add.setBackground(context.getResources()
						.getDrawable(R.drawable.ic_stock_search_colorful));
			} else {
				stock_search_item_add
						.setBackgroundDrawable(context.getResources()
								.getDrawable(
										R.drawable.ic_stock_search_colorful));
			}
			// The tag carries the position so one listener can tell the rows apart.
			stock_search_item_add.setTag(position);
			stock_search_item_add.setOnClickListener(clickListener);

		} else {

			if (android.os.Build.VERSION.SDK_INT >= 16) {
				stock_search_item_add.setBackground(context.getResources()
						.getDrawable(R.drawable.ic_stock_search_grey));
			} else {
				stock_search_item_add
						.setBackgroundDrawable(context.getResources()
								.getDrawable(R.drawable.ic_stock_search_grey));
			}
			// Clearing the listener matters because convertView may be a recycled row that had one
			// attached.
			stock_search_item_add.setOnClickListener(null);
		}
		return convertView;
	}

	public void setClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}
}
