/*
 * Binds StockList report entries to rows showing stock name, code, a joined concept list and a
 * watchlist status label. Each bind gives the row's header a new StockReportClickListener tied to
 * that position. The status label gets the shared clickListener, with the position in its tag,
 * only while the stock is not yet on the watchlist. refreshReportListView swaps the entries in the
 * list the constructor received, then redraws.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.strategy.StockList;

import java.util.List;

public class StockReportAdapter extends QuBaseAdapter<StockList> {
	/**
	 * Holds the list passed to the constructor; refreshReportListView edits this object in place.
	 */
	List<StockList> reportList;
	Context context;
	private View.OnClickListener clickListener;

	public StockReportAdapter(Context context, List<StockList> stocks) {
		super(context, stocks);
		this.reportList = stocks;
		this.context = context;
	}

	@Override
	protected int setViewResource() {
		return R.layout.stock_report_item_base;
	}

	@Override
	public View bindConvertView(int position, View convertView,
			StockList model) {

		TextView stockNameText = ViewHolder.get(convertView,
				R.id.stratdegy_base_item_stock_name);
		TextView stockCodeText = ViewHolder.get(convertView,
				R.id.stratdegy_base_item_stock_code);
		TextView conceptAddText = ViewHolder.get(convertView,
				R.id.stratdegy_base_item_concept);
		TextView stockStatus = ViewHolder.get(convertView,
				R.id.stratdegy_base_item_stock_status_text);

		RelativeLayout headerLayout = ViewHolder.get(convertView,
				R.id.stratdegy_base_item);
		View view1 = ViewHolder.get(convertView, R.id.report_stock_name_line);
		View view2 = ViewHolder.get(convertView, R.id.report_stock_concept_line);
		// Both divider lines are switched to software rendering on every bind.
		view1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		view2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		// A new listener object per bind, so a recycled row reports its current position rather
		// than the one it was first bound with.
		headerLayout.setOnClickListener(new StockReportClickListener(this,
				position));
		stockNameText.setText(model.stock_name);
		stockCodeText.setText(model.stock_code);
		// Joins concepts with the ideographic comma: [A, B, C] gives "A、B、C", and an empty list
		// leaves the text blank. concept_list must not be null, since size() is called on it.
		String code = "";
		for (int i = 0; i < model.concept_list.size(); i++) {

			if (i == 0) {
				code = model.concept_list.get(i);
			} else {
				code = code + "、" + model.concept_list.get(i);
			}
		}
		conceptAddText.setText(code);

		// Not on the watchlist: star icon, red 自选 label, and clickable, with the position in the
		// tag so the shared listener can find the row.
		if (!model.getIs_zixuan()) {
			// setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
			// minimum size first; the same holds in the else branch.
			Drawable drawable = context.getResources().getDrawable(
					R.drawable.ic_star);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			stockStatus.setCompoundDrawables(drawable, null, null, null);
			stockStatus.setText("自选");
			stockStatus.setTextColor(Color.parseColor("#ef5350"));
			stockStatus.setTag(position);
			stockStatus.setOnClickListener(clickListener);
			stockStatus.setEnabled(true);
		} else {
			// Already on the watchlist: green 已选 label and a disabled view, so the label no longer
			// takes taps.
			Drawable drawable = context.getResources().getDrawable(
					R.drawable.ic_chenggong);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			stockStatus.setText("已选");
			stockStatus.setTextColor(Color.parseColor("#0f990f"));
			stockStatus.setCompoundDrawables(drawable, null, null, null);
			stockStatus.setEnabled(false);
		}

		return convertView;
	}

	public void setClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}

	/**
	 * Clears before adding so the new stocks replace the old entries instead of being appended to
	 * them.
	 */
	public void refreshReportListView(List<StockList> stocks) {

		reportList.clear();
		reportList.addAll(stocks);
		this.notifyDataSetChanged();
	}
}
