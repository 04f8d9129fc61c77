/*
 * Binds LhbFlowStockBean rows into item_rank_detail: the name, a date, buy and sell prices with
 * their dates, and a profit percentage. How the dates are formatted depends on the length of day,
 * and the profit color depends on whether it holds a minus sign.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.stocktools.LhbFlowStockBean;
import com.caltafen.android.util.TimeUtils;

import java.util.List;

public class PursueRankDetailAdapter extends QuBaseAdapter<LhbFlowStockBean> {


	public PursueRankDetailAdapter(Context context,
			List<LhbFlowStockBean> models) {
		super(context, models);
	}

	@Override
	protected int setViewResource() {
		return R.layout.item_rank_detail;
	}

	@Override
	public View bindConvertView(int position, View convertView,
			LhbFlowStockBean mdoel) {
		View view = ViewHolder.get(convertView, R.id.v_rank_item_line);
		TextView stockName = ViewHolder.get(convertView, R.id.tv_uselesse_name_value);
		TextView date = ViewHolder.get(convertView, R.id.tv_uselesse_code_value);
		TextView buyPrice = ViewHolder.get(convertView,R.id.tv_b_price);
		TextView buyDate = ViewHolder.get(convertView,R.id.tv_b_date);
		TextView sellPrice = ViewHolder.get(convertView,R.id.tv_s_price);
		TextView sellDate = ViewHolder.get(convertView,R.id.tv_s_date);
		TextView rise = ViewHolder.get(convertView,R.id.tv_rank_item_rise);
		// Only position 0 hides the top divider. Every other row shows it again, because a
		// recycled view may have been row 0 before.
		if(position == 0){
			view.setVisibility(View.GONE);
		}else{
			view.setVisibility(View.VISIBLE);
		}
		stockName.setText(mdoel.name);
		// An 8-character day goes through TimeUtils.formatTimeStr, and any other length is shown
		// as received.
		if(mdoel.day.length()==8){
			date.setText(TimeUtils.formatTimeStr(mdoel.day));
		}else{
			date.setText(mdoel.day);
		}
		buyPrice.setText(mdoel.buy_price);
		// The buy and sell dates go through formatTimeStrFour when day has 8 characters; the
		// lengths of buy_day and sell_day are not checked.
		if(mdoel.day.length()==8){
			buyDate.setText(TimeUtils.formatTimeStrFour(mdoel.buy_day));
		}else{
			buyDate.setText(mdoel.buy_day);
		}
		sellPrice.setText(mdoel.sell_price);
		if(mdoel.day.length()==8){
			sellDate.setText(TimeUtils.formatTimeStrFour(mdoel.sell_day));
		}else{
			sellDate.setText(mdoel.sell_day);
		}
		// A '%' is appended, so 5.2 shows as 5.2%. Any '-' picks g_80, and everything else,
		// including zero, picks r_e8.
		rise.setText(mdoel.profit_percent+"%");
		if(mdoel.profit_percent.indexOf("-")>=0){
			rise.setTextColor(context.getResources().getColor(R.color.g_80));
		}else{
			rise.setTextColor(context.getResources().getColor(R.color.r_e8));
		}
		return convertView;
	}

}
