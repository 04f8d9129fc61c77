/*
 * Shows one row per industry entry, keeping a holder in the view's tag so recycled rows skip the
 * findViewById calls. The change text gets the falling background when changepercent has a minus
 * sign or is not above zero, and the rising one otherwise.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.stock.StockHotIndustryList;

import java.util.ArrayList;

public class StockHotIndustryAdapter extends BaseAdapter {
	
	private ArrayList<StockHotIndustryList> items;
	private Context context;
	
	public StockHotIndustryAdapter(Context context, ArrayList<StockHotIndustryList> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns null and getItemId returns 0 for every position; getView reads items
		// directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StockGdglItemHolder holder = null;
		// A fresh view gets its holder built and stored as the tag; a recycled view must have come
		// from here, since its tag is cast back to the holder type.
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.stock_hot_industry_item_view, null);
			holder = new StockGdglItemHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.industry_text_name);
			holder.codeText = (TextView) convertView.findViewById(R.id.industry_text_stock_code);
			holder.priceText = (TextView) convertView.findViewById(R.id.industry_text_price);
			convertView.setTag(holder);
		}else {
			holder = (StockGdglItemHolder) convertView.getTag();
		}
		StockHotIndustryList item = items.get(position);
		holder.nameText.setText(item.name);
		// priceText shows sname, and codeText shows changepercent followed by a % sign.
		holder.priceText.setText(item.sname);
		holder.codeText.setText(item.changepercent+"%");
		// "-0.5" has a minus and takes the falling background without parsing; "1.5" parses above
		// zero and takes the rising one; "0" reaches the inner else and also falls. A value
		// without a minus that is not a number makes Float.valueOf throw.
		if(item.changepercent.indexOf('-') != -1) {
			// setBackground exists from API 16 on; older releases use setBackgroundDrawable for
			// the same result.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				holder.codeText.setBackground(context.getResources().getDrawable(R.drawable.market_item_change_down_bg));
			}else {
				holder.codeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.market_item_change_down_bg));
			}
		}else {
			if (Float.valueOf(item.changepercent) > 0) {
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					holder.codeText.setBackground(context.getResources().getDrawable(R.drawable.market_item_change_up_bg));
				}else {
					holder.codeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.market_item_change_up_bg));
				}
			} else {
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					holder.codeText.setBackground(context.getResources().getDrawable(R.drawable.market_item_change_down_bg));
				}else {
					holder.codeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.market_item_change_down_bg));
				}
			}
		}
		return convertView;
	}

}
