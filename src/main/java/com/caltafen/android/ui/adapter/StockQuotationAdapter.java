/*
 * Binds quotation rows of name, code, price and one percentage chosen by mode from p_change,
 * turnover or zf, each formatted to two digits. Rows with is_tp equal to 1 show a fixed label in
 * the suspended style. In change-range mode the price colour and background follow the sign of
 * p_change. In the other two modes, both texts use one colour on a plain background.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.stock.StockDealInfo;
import com.caltafen.android.ui.adapter.QuBaseAdapter.ViewHolder;
import com.caltafen.library.utils.NumberUtils;

import java.util.List;

public class StockQuotationAdapter extends QuBaseAdapter<StockDealInfo> {

	public static final int MODE_CHANGE_RANGE = 1;
	public static final int MODE_TURNOVER_RATE = 2;
	public static final int MODE_CHANGE_AMP = 3;

	/**
	 * Read on every bind, so setMode affects rows bound after the call; rows already on screen
	 * keep their text until the list is redrawn.
	 */
	private int mode = MODE_CHANGE_RANGE;
	/**
	 * Indexes 0 and 1 colour the price for rising and non-rising p_change, index 2 colours both
	 * texts in the other two modes, and index 3 the value text of an is_tp row.
	 */
	private int[] colors = new int[]{Color.parseColor("#ef5350"),Color.parseColor("#009944"),Color.parseColor("#ffffff"),Color.parseColor("#666666")};
	private View.OnClickListener clickListener;

	public StockQuotationAdapter(Context context,
	                             List<StockDealInfo> modelList) {
		super(context, modelList);
	}

	@Override
	protected int setViewResource() {
		return R.layout.item;
	}

	@Override
	public View bindConvertView(int position, View convertView,
			StockDealInfo entity) {
		LinearLayout ll = (LinearLayout)ViewHolder.get(convertView, R.id.ll);
		TextView stockName = (TextView)ViewHolder.get(convertView, R.id.quotation_text_name);
		TextView stockCode = (TextView)ViewHolder.get(convertView, R.id.quotation_text_stock_code);
		TextView stockPrice = (TextView)ViewHolder.get(convertView, R.id.quotation_text_price);
		TextView stockZhuANRangs = (TextView)ViewHolder.get(convertView, R.id.quotation_text_change_range);
		stockName.setText(entity.name);
		stockCode.setText(entity.code);
		stockPrice.setText(NumberUtils.formatNumberWith2Digits(entity.price));
		if(entity.is_tp == 1){
			stockZhuANRangs.setText("停牌");
		}else{
			// Each value goes through NumberUtils.formatNumberWith2Digits before the % sign is
			// appended; the last branch catches every mode other than the first two.
			if(this.mode == this.MODE_CHANGE_RANGE){
				stockZhuANRangs.setText(NumberUtils.formatNumberWith2Digits(entity.p_change)+"%");
			}else if(this.mode == this.MODE_TURNOVER_RATE){
				stockZhuANRangs.setText(NumberUtils.formatNumberWith2Digits(entity.turnover)+"%");
			}else{
				stockZhuANRangs.setText(NumberUtils.formatNumberWith2Digits(entity.zf)+"%");
			}
		}
		
		if(entity.is_tp == 1){
			stockZhuANRangs.setTextColor(colors[3]);
			// setBackground exists from API 16 on; older releases use setBackgroundDrawable for
			// the same drawable.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				stockZhuANRangs.setBackground(context.getResources().getDrawable(R.drawable.market_item_change_tp_bg));
			} else {
				stockZhuANRangs.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.market_item_change_tp_bg));
			}
		}else {
			// White is set first and then replaced by colors[2] in the two non-change modes, so
			// this call must stay ahead of the mode checks.
			stockZhuANRangs.setTextColor(Color.parseColor("#FFFFFF"));
			if(this.mode == this.MODE_CHANGE_RANGE){
				// A p_change of exactly zero takes the non-rising colour and the down background.
				if (entity.p_change<=0.00f) {
					stockPrice.setTextColor(colors[1]);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						stockZhuANRangs.setBackground(context.getResources().getDrawable(R.drawable.market_item_change_down_bg));
					} else {
						stockZhuANRangs.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.market_item_change_down_bg));
					}
				} else {
					stockPrice.setTextColor(colors[0]);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						stockZhuANRangs.setBackground(context.getResources().getDrawable(R.drawable.market_item_change_up_bg));
					} else {
						stockZhuANRangs.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.market_item_change_up_bg));
					}
				}
			}else if(this.mode == this.MODE_TURNOVER_RATE || this.mode ==this.MODE_CHANGE_AMP){
				stockPrice.setTextColor(colors[2]);
				stockZhuANRangs.setTextColor(colors[2]);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					stockZhuANRangs.setBackground(context.getResources().getDrawable(R.drawable.market_item_change_bg));
				} else {
					stockZhuANRangs.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.market_item_change_bg));
				}
			}
		}
		return convertView;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

}
