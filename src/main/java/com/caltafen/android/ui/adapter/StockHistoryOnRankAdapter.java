/*
 * Binds one history entry per row: date, close and priceRatio, with a colour chosen from the sign
 * in priceRatio, and below them one small text view per reason string. Rows are recycled, so the
 * reason container is emptied before its views are rebuilt.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.rank.RankItems;
import com.caltafen.android.ui.adapter.QuBaseAdapter.ViewHolder;
import com.caltafen.library.utils.ScreenUtils;

import java.util.List;

public class StockHistoryOnRankAdapter extends QuBaseAdapter<RankItems> {

	public StockHistoryOnRankAdapter(Context context, List<RankItems> modelList) {
		super(context, modelList);
	}

	@Override
	protected int setViewResource() {
		return R.layout.stock_history_item;
	}

	private List<String> reasons = null;

	@Override
	public View bindConvertView(int position, View convertView, RankItems entity) {
		View line = ViewHolder.get(convertView, R.id.line);
		TextView date = (TextView) ViewHolder.get(convertView, R.id.date);
		TextView price = (TextView) ViewHolder.get(convertView, R.id.price);
		TextView priceUpRange = (TextView) ViewHolder.get(convertView, R.id.price_up_range);
		LinearLayout reasonLayout = (LinearLayout) ViewHolder.get(convertView, R.id.reason_union);
		// The divider is hidden only for the first row and shown again for every other, since a
		// recycled first-row view may come back at a later position.
		if (position == 0) {
			line.setVisibility(View.GONE);
		} else {
			line.setVisibility(View.VISIBLE);
		}
		date.setText(entity.date);
		price.setText(entity.close);
		priceUpRange.setText(entity.priceRatio);
		// The minus sign is tested first, so "-1.20%" takes the first colour, "+3.40%" the second,
		// and a ratio with neither sign, such as "0.00%", the third; price and ratio always share
		// one colour.
		if (entity.priceRatio.indexOf('-') != -1) {
			price.setTextColor(Color.parseColor("#009944"));
			priceUpRange.setTextColor(Color.parseColor("#009944"));
		} else if (entity.priceRatio.indexOf('+') != -1) {
			price.setTextColor(Color.parseColor("#ef5350"));
			priceUpRange.setTextColor(Color.parseColor("#ef5350"));
		} else {
			price.setTextColor(Color.parseColor("#ffffff"));
			priceUpRange.setTextColor(Color.parseColor("#ffffff"));
		}
		// Holds only the entity being bound and is overwritten on each call.
		reasons = entity.reason;
		reasonLayout.removeAllViews();
		for (int i = 0; i < reasons.size(); i++) {
			TextView tv = new TextView(context);
			tv.setGravity(Gravity.RIGHT);
			// Only reasons after the first get layout params with a 4 dp top gap; the first keeps
			// the defaults addView gives it.
			if (i > 0) {
				LinearLayout.LayoutParams layoutParmas = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParmas.setMargins(0, ScreenUtils.dip2px(context, 4), 0, 0);
				tv.setLayoutParams(layoutParmas);
			}
			tv.setTextColor(Color.parseColor("#a8a8a8"));
			tv.setTextSize(12);
			tv.setText(reasons.get(i));
			reasonLayout.addView(tv);
		}
		return convertView;
	}

}
