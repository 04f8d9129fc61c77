/*
 * Binds each StockChanceBean into an item_chance row with two halves. The upper half shows a buy,
 * sell and profit summary only when the bean has a profit object, and colors the profit percent by
 * its sign character. The lower half shows name and code, a nested list of detail rows drawn by
 * PursueRankChanceItemAdapter, and a read-only star rating. Each click listener is built with this
 * adapter and the row's bean.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.stocktools.StockChanceBean;

import java.util.List;

public class PursueRankChanceAdapter extends QuBaseAdapter<StockChanceBean> {
	/**
	 * Reassigned on every bindConvertView call, so it holds the nested list of whichever row was
	 * bound last, not of one fixed row.
	 */
	private ListView listView;
	public PursueRankChanceAdapter(Context context,List<StockChanceBean> models) {
		super(context,models);

	}

	@Override
	protected int setViewResource() {
		return R.layout.item_chance;
	}

	@Override
	public View bindConvertView(int position, View convertView, StockChanceBean mdoel) {
		final RelativeLayout rl_profit_detail=ViewHolder.get(convertView, R.id.rl_profit_detail);
		LinearLayout ll_stock_detail_title=ViewHolder.get(convertView, R.id.ll_stock_detail_title);
		RelativeLayout rl_stock_detail_item=ViewHolder.get(convertView, R.id.rl_stock_detail_item);
		View v_line_profit=ViewHolder.get(convertView, R.id.v_line_profit);

		TextView tv_stock_profit_item_buy_title=ViewHolder.get(convertView, R.id.tv_stock_profit_item_buy_title);
		TextView tv_stock_profit_item_buy_money=ViewHolder.get(convertView, R.id.tv_stock_profit_item_buy_money);
		TextView tv_stock_profit_item_buy_time=ViewHolder.get(convertView, R.id.tv_stock_profit_item_buy_time);

		TextView tv_stock_profit_item_sell_title=ViewHolder.get(convertView, R.id.tv_stock_profit_item_sell_title);
		TextView tv_stock_profilt_item_sell_money=ViewHolder.get(convertView, R.id.tv_stock_profilt_item_sell_money);
		TextView tv_stock_profit_item_sell_time=ViewHolder.get(convertView, R.id.tv_stock_profit_item_sell_time);


		TextView tv_stock_profit_item_profit_title=ViewHolder.get(convertView, R.id.tv_stock_profit_item_profit_title);
		TextView tv_stock_profit_item_profit_money=ViewHolder.get(convertView, R.id.tv_stock_profit_item_profit_money);



		// A null profit hides the summary item and its divider. Otherwise the times are wrapped in
		// parentheses, so a buy_time of X shows as (X).
		if(mdoel.profit!=null) {
			rl_stock_detail_item.setVisibility(View.VISIBLE);
			v_line_profit.setVisibility(View.VISIBLE);

			tv_stock_profit_item_buy_title.setText(mdoel.profit.buy_text);
			tv_stock_profit_item_buy_money.setText(mdoel.profit.buy_price);
			tv_stock_profit_item_buy_time.setText("("+mdoel.profit.buy_time+")");

			tv_stock_profit_item_sell_title.setText(mdoel.profit.sell_text);
			tv_stock_profilt_item_sell_money.setText(mdoel.profit.sell_price);
			tv_stock_profit_item_sell_time.setText("("+mdoel.profit.sell_time+")");


			tv_stock_profit_item_profit_title.setText(mdoel.profit.profit_text);
			tv_stock_profit_item_profit_money.setText(mdoel.profit.profit_percent);


		// The test for '-' runs first, so a string with both signs turns green, and one with
		// neither, such as 0.00%, falls to white. profit_percent must be non-null here or indexOf
		// throws.
		if((mdoel.profit.profit_percent.indexOf('-')!=-1)){
			tv_stock_profit_item_profit_money.setTextColor(Color.parseColor("#009944"));//绿色
		}else if((mdoel.profit.profit_percent.indexOf('+')!=-1)) {
			tv_stock_profit_item_profit_money.setTextColor(Color.parseColor("#ef5350"));//红色
		}else{
			tv_stock_profit_item_profit_money.setTextColor(Color.parseColor("#ffffff"));//白色
		}
	}else{
		rl_stock_detail_item.setVisibility(View.GONE);
			v_line_profit.setVisibility(View.GONE);
		}

		// The summary block and its title row get separate listeners, so a tap on either one is
		// handled on its own.
		rl_profit_detail.setOnClickListener(new RankStockDetailClick(this,mdoel));
		ll_stock_detail_title.setOnClickListener(new NoOpItemClick(this));
	///////////////////////////////////////下半部分
		TextView tv_name=ViewHolder.get(convertView,R.id.tv_uselesse_name_value_chance);
		TextView tv_code=ViewHolder.get(convertView,R.id.tv_uselesse_code_value_chance);
		RatingBar ratingBar=ViewHolder.get(convertView,R.id.rb_chance);
		TextView tv_have_no_rangking=ViewHolder.get(convertView,R.id.tv_have_no_rangking_chance);

		listView=ViewHolder.get(convertView,R.id.lv_pursue_chance);
		RelativeLayout rl_rank=ViewHolder.get(convertView,R.id.rl_rank_baodan);
		LinearLayout ll_stock_detail=ViewHolder.get(convertView, R.id.ll_stock_detail);
		View v_line=ViewHolder.get(convertView, R.id.v_line);

		tv_name.setText(mdoel.name);
		tv_code.setText(mdoel.code);
		// A null or empty detail list hides the nested list and its divider, while at least one
		// entry shows both.
		if(mdoel.detail!=null && mdoel.detail.size()>0) {
			PursueRankChanceItemAdapter rihbFlowStockAdapter = new PursueRankChanceItemAdapter(context, mdoel.detail);
			listView.setAdapter(rihbFlowStockAdapter);

			listView.setOnItemClickListener(new SalesDepartItemClick(this, mdoel));


// 设置界面可见
			ll_stock_detail.setVisibility(View.VISIBLE);
			v_line.setVisibility(View.VISIBLE);

		}else{
			ll_stock_detail.setVisibility(View.GONE);
			v_line.setVisibility(View.GONE);
		}



		// These run after the branch above whatever its outcome, so this adapter and the
		// SalesDepartItemClickB listener are what the nested list holds when the method returns.
		PursueRankChanceItemAdapter rihbFlowStockAdapter = new PursueRankChanceItemAdapter(context,mdoel.detail);
		listView.setAdapter(rihbFlowStockAdapter);

		listView.setOnItemClickListener(new SalesDepartItemClickB(this,mdoel));

		rl_rank.setOnClickListener(new RankStockDetailClickB(this,mdoel));

		//星级设置
		float star=mdoel.star;
		if(star<0){
			// A negative star value means "no ranking". The notice is shown, and the bar is
			// drawn with a star value of 0.
			tv_have_no_rangking.setVisibility(View.VISIBLE);
			star=0.0f;
		}else{
			tv_have_no_rangking.setVisibility(View.GONE);
		}
		// For example, a star of -1 shows the notice and an empty bar, while 3.5 hides the notice
		// and fills three and a half stars.
		ratingBar.setRating(star);

		// Indicator mode makes the bar display-only, so user touches cannot change the rating.
		ratingBar.setIsIndicator(true);
		return convertView;
	}
}
