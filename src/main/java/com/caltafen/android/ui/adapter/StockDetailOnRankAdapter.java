/*
 * Binds BuyAndSell rows into adapter_stock_on_rank. The buy, sell and rate texts get fixed colors,
 * and the profit text is colored by its content.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.rank.BuyAndSell;

import java.util.List;

public class StockDetailOnRankAdapter extends QuBaseAdapter<BuyAndSell> {

    public StockDetailOnRankAdapter(Context context, List<BuyAndSell> models) {
        super(context, models);
    }

    @Override
    protected int setViewResource() {
        return R.layout.adapter_stock_on_rank;
    }

    @Override
    public View bindConvertView(int position, View convertView, BuyAndSell mdoel) {
       View line = ViewHolder.get(convertView,R.id.v_stock_detail_title_line);
       TextView tv_date = ViewHolder.get(convertView,R.id.tv_on_rank_date);
       TextView tv_buy_price = ViewHolder.get(convertView,R.id.tv_on_rank_buy_price);
       TextView tv_sell_price = ViewHolder.get(convertView,R.id.tv_on_rank_sell_price);
       TextView tv_buy_date = ViewHolder.get(convertView,R.id.tv_on_rank_buy_date);
       TextView tv_income = ViewHolder.get(convertView,R.id.tv_on_rank_income);
       // Position 0 hides the top divider, and every other position shows it again so recycled
       // rows are reset.
       if(position == 0){
           line.setVisibility(View.GONE);
       }else{
           line.setVisibility(View.VISIBLE);
       }
       // The bean's name goes into the date view and its rate into the view with id
       // tv_on_rank_buy_date.
       tv_date.setText(mdoel.name);
       tv_buy_price.setText(mdoel.buy);
       tv_buy_price.setTextColor(Color.parseColor("#ef5350"));
       tv_sell_price.setText(mdoel.sell);
       tv_sell_price.setTextColor(Color.parseColor("#009944"));
       tv_buy_date.setText(mdoel.rate);
       tv_buy_date.setTextColor(Color.parseColor("#ffffff"));
       // profit must be non-null. It turns green only when it holds both '-' and '%', red when it
       // holds '+' and '%' with no '-', and white otherwise. For example, -2.1% is green, -2.1 is
       // white and +3% is red.
       tv_income.setText(mdoel.profit);
        if((mdoel.profit.indexOf('-')!=-1)&&(mdoel.profit.indexOf('%')!=-1)){
            tv_income.setTextColor(Color.parseColor("#009944"));//绿色
        }else if((mdoel.profit.indexOf('+')!=-1)&&(mdoel.profit.indexOf('%')!=-1)){
            tv_income.setTextColor(Color.parseColor("#ef5350"));//红色
        }else{
            tv_income.setTextColor(Color.parseColor("#ffffff"));//白色
        }
        return convertView;
    }


}
