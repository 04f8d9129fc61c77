/*
 * Binds SalesDepartRankItem rows into item_sale_depart_rank: the xiwei text, total_cnt, win_rate
 * with '%' appended, and profit_percent, whose suffix and color depend on its exact text.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.rank.SalesDepartRankItem;

import java.util.List;

public class SalesDepartRankAdapter extends QuBaseAdapter<SalesDepartRankItem> {


    public SalesDepartRankAdapter(Context context,
                                    List<SalesDepartRankItem> models) {
        super(context, models);
    }

    @Override
    protected int setViewResource() {
        return R.layout.item_sale_depart_rank;
    }

    @Override
    public View bindConvertView(int position, View convertView,
                                SalesDepartRankItem mdoel) {
        View v = ViewHolder.get(convertView,R.id.v_rank_item_line);
        TextView seatsLimit = ViewHolder.get(convertView,R.id.tv_seats_limit_title);
        TextView tv_total_cnt = ViewHolder.get(convertView,R.id.tv_total_cnt);//入榜次数
        TextView tv_win_rate = ViewHolder.get(convertView,R.id.tv_win_rate);//上涨概率
        TextView tv_profit_percent_amt = ViewHolder.get(convertView,R.id.tv_profit_percent_amt);//平均收益
        // The first row drops its top divider, and every other row shows it so recycled views are
        // reset.
        if(position == 0){
            v.setVisibility(View.GONE);
        }else{
            v.setVisibility(View.VISIBLE);
        }

        seatsLimit.setText(mdoel.xiwei);
        tv_total_cnt.setText(mdoel.total_cnt);
        tv_win_rate.setText(mdoel.win_rate+"%");
        // Any '-' gives green with '%'. Only the exact string 0.00 is shown bare in white.
        // Anything else, such as 3.10 or 0.0, gets '%' and red. Because '-' is tested first, -0.00
        // turns green.
        if((mdoel.profit_percent.indexOf('-')!=-1)){
            tv_profit_percent_amt.setText(mdoel.profit_percent+"%");
            tv_profit_percent_amt.setTextColor(Color.parseColor("#009944"));
        }else if(mdoel.profit_percent.equals("0.00")){
            tv_profit_percent_amt.setText(mdoel.profit_percent);
            tv_profit_percent_amt.setTextColor(Color.parseColor("#ffffff"));
        }else{
            tv_profit_percent_amt.setText(mdoel.profit_percent+"%");
            tv_profit_percent_amt.setTextColor(Color.parseColor("#ef5350"));
        }


        return convertView;
    }


}
