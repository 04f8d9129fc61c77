/*
 * Binds SalesDepartDetailHistoryInfo rows into item_sale_depart_detail_history_info. It shows the
 * period, times, buy and sell strings exactly as received, with no formatting or coloring.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.rank.SalesDepartDetailHistoryInfo;

import java.util.List;

public class SalesDepartDetailHistoryInfoAdapter extends QuBaseAdapter<SalesDepartDetailHistoryInfo> {


    public SalesDepartDetailHistoryInfoAdapter(Context context, List<SalesDepartDetailHistoryInfo> models) {
        super(context, models);
    }

    @Override
    protected int setViewResource() {
        return R.layout.item_sale_depart_detail_history_info;
    }

    @Override
    public View bindConvertView(int position, View convertView, SalesDepartDetailHistoryInfo mdoel) {
        View line = ViewHolder.get(convertView,R.id.v_history_recrod_info_line);
        TextView date = ViewHolder.get(convertView,R.id.tv_seats_history_date_name);
        TextView times = ViewHolder.get(convertView,R.id.tv_seats_history_stock_on_rank_name);
        TextView buy = ViewHolder.get(convertView,R.id.tv_seats_buy_history_name);
        TextView sell = ViewHolder.get(convertView,R.id.tv_seats_sell_history_name);
        // The first row hides its top divider and every later row shows it. The view shown here
        // may have been row 0 before, so both cases are set each time, or a reused view would keep
        // the wrong divider state.
        if(position == 0){
            line.setVisibility(View.GONE);
        }else{
            line.setVisibility(View.VISIBLE);
        }
        date.setText(mdoel.period);
        times.setText(mdoel.times);
        buy.setText(mdoel.buy);
        sell.setText(mdoel.sell);
        return convertView;
    }


}
