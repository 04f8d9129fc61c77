/*
 * Binds portfolio stocks to rows of name, code, price and one switchable value chosen by mode:
 * percent change, price change, or getTotalShare in units of 1E8. Stocks with is_tp equal to 1
 * show a fixed label instead, lose the shared click listener and get the suspended colours. In
 * every mode, the price colour and the value background follow the sign of getP_change.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.stock.StockInfo;
import com.caltafen.android.ui.adapter.QuBaseAdapter.ViewHolder;
import com.caltafen.library.utils.NumberUtils;
import com.caltafen.library.utils.stock.StockPriceUtil;

import java.util.List;

public class StockPortfolioAdapter extends QuBaseAdapter<StockInfo>{

	public static final int MODE_CHANGE_RANGE = 1;
	public static final int MODE_CHANGE_NUM = 2;
	public static final int MODE_MARKET_VALUE = 3;

	private Context context;
	/**
	 * Starts as MODE_CHANGE_RANGE; setMode changes it for rows bound afterwards.
	 */
	private int mode = 1;
	/**
	 * Index 0 colours a rising price, index 1 a price with zero or negative change, and index 3
	 * the value text of an is_tp row.
	 */
	private int[] colors = new int[]{Color.parseColor("#ef5350"),Color.parseColor("#009944"),Color.parseColor("#f2eff0"),Color.parseColor("#666666")};
	private View.OnClickListener clickListener;

	public StockPortfolioAdapter(Context context, List<StockInfo> modelList) {
		super(context, modelList);
		this.context = context;
	}

	@Override
	protected int setViewResource() {
		return R.layout.stock_portfolio_item;
	}

	@Override
	public View bindConvertView(int position, View convertView,
			StockInfo entity) {
		TextView stockName = (TextView) ViewHolder.get(convertView, R.id.text_name);
		TextView stockCode = (TextView) ViewHolder.get(convertView, R.id.text_stock_code);
		TextView stockPrice = (TextView) ViewHolder.get(convertView, R.id.text_price);
		TextView stockChangeRange = (TextView) ViewHolder.get(convertView, R.id.text_change_range);
		stockName.setText(entity.getName());
		stockCode.setText(entity.getCode());
		stockPrice.setText(StockPriceUtil.formatPriceWith2Digits(entity.getPrice() ,false));
		// Rows are recycled, so the listener is cleared and clickability turned off here. The else
		// branch sets the listener again, and setOnClickListener makes the view clickable once
		// more.
		if(entity.is_tp == 1){
			stockChangeRange.setText("停牌");
			stockChangeRange.setOnClickListener(null);
			stockChangeRange.setClickable(false);
		}else{
			if(this.mode == this.MODE_CHANGE_RANGE) {
				stockChangeRange.setText(entity.getP_change() + "%");
			}else if(this.mode == this.MODE_CHANGE_NUM){
				stockChangeRange.setText(entity.getPrice_change() + "");
			}else{
				double totalShare = entity.getTotalShare();
				// At or above 1E10 the value is cut to a whole number of 1E8 units, so 2.5E10
				// gives 250亿; below that it keeps one decimal through the #.# pattern, so 3.45E9
				// becomes 34.5 before formatting.
				if(totalShare >=1E10){
					stockChangeRange.setText((int)(totalShare/100000000)+"亿");
				}else {
					stockChangeRange.setText(NumberUtils.format(totalShare/100000000,"#.#")+"亿");
				}
			}
			stockChangeRange.setOnClickListener(clickListener);
		}

		if(entity.is_tp == 1){
			stockChangeRange.setTextColor(colors[3]);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				stockChangeRange.setBackground(context.getResources().getDrawable(R.drawable.market_item_change_tp_bg));
			} else {
				stockChangeRange.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.market_item_change_tp_bg));
			}
		}else {
			stockChangeRange.setTextColor(Color.parseColor("#FFFFFF"));
			// A change of exactly zero counts as falling, so the price takes colors[1] and the
			// down background.
			if (entity.getP_change()<=0.00f) {
				stockPrice.setTextColor(colors[1]);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					stockChangeRange.setBackground(context.getResources().getDrawable(R.drawable.market_item_change_down_bg));
				} else {
					stockChangeRange.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.market_item_change_down_bg));
				}
			} else {
				stockPrice.setTextColor(colors[0]);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					stockChangeRange.setBackground(context.getResources().getDrawable(R.drawable.market_item_change_up_bg));
				} else {
					stockChangeRange.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.market_item_change_up_bg));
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
