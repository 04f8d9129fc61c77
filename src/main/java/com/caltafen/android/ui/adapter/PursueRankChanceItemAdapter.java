/*
 * Binds one detail row of a chance item, where each model is a list of strings read by index: 0 is
 * the day, 1 the hour and 2 the change. Every list must hold at least three entries, or get
 * throws.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.R;

import java.util.List;

public class PursueRankChanceItemAdapter extends QuBaseAdapter<List<String>> {

	public PursueRankChanceItemAdapter(Context context,
			List<List<String>> models) {
		super(context, models);
	}

	@Override
	protected int setViewResource() {
		return R.layout.item_chance_item;
	}

	@Override
	public View bindConvertView(int position, View convertView, List<String> mdoel) {
		TextView day=ViewHolder.get(convertView,R.id.tv_pursue_chance_time);
		TextView hour=ViewHolder.get(convertView,R.id.tv_pursue_chance_hour);
		TextView change=ViewHolder.get(convertView,R.id.tv_pursue_chance_change);

		day.setText(mdoel.get(0));
		hour.setText(mdoel.get(1));
		change.setText(mdoel.get(2));

		// '-' is tested before '+'. A value with neither that is not exactly 0.00%, such as 0.0%,
		// gets no color call and keeps the color the view already had.
		if((mdoel.get(2).indexOf('-')!=-1)){
			change.setTextColor(Color.parseColor("#009944"));//绿色
		}else if((mdoel.get(2).indexOf('+')!=-1)) {
			change.setTextColor(Color.parseColor("#ef5350"));//红色
		}else if((mdoel.get(2).equals("0.00%"))){
			change.setTextColor(Color.parseColor("#ffffff"));//白色
		}
		return convertView;
	}

}
