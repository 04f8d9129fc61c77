/*
 * Binds SalesDepartDetailHistoryStocks rows: the stock name, a day formatted by
 * TimeUtils.formatTimeStr, close and zhangdiefu each with '%' appended, and the buy and sell text.
 * Both close and zhangdiefu are colored from the sign found in zhangdiefu alone.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.rank.SalesDepartDetailHistoryStocks;
import com.caltafen.android.util.TimeUtils;

import java.util.List;

public class SalesDepartDetailHistoryStocksAdapter extends QuBaseAdapter<SalesDepartDetailHistoryStocks> {


    public SalesDepartDetailHistoryStocksAdapter(Context context, List<SalesDepartDetailHistoryStocks> models) {
        super(context, models);
    }

    @Override
    protected int setViewResource() {
        return R.layout.item_sale_depart_detail_history_stocks_record;
    }

    @Override
    public View bindConvertView(int position, View convertView, SalesDepartDetailHistoryStocks mdoel) {
        View line = ViewHolder.get(convertView,R.id.v_history_recrod_line);
        TextView name = ViewHolder.get(convertView,R.id.tv_seats_history_name_name);
        TextView date = ViewHolder.get(convertView,R.id.tv_seats_history_date_name);
        TextView close = ViewHolder.get(convertView,R.id.tv_seats_close_history_name);
        TextView zhangdiefu = ViewHolder.get(convertView,R.id.tv_seats_zhangdiefu_history_name);
        TextView buy = ViewHolder.get(convertView,R.id.tv_seats_buy_history_name);
        TextView sell = ViewHolder.get(convertView,R.id.tv_seats_sell_history_name);
        // Hiding the divider at position 0 keeps a line off the top of the list. Later positions
        // show it again, since recycled views may arrive hidden.
        if(position == 0){
            line.setVisibility(View.GONE);
        }else{
            line.setVisibility(View.VISIBLE);
        }

        name.setText(mdoel.stock_name);
        // day is always passed to formatTimeStr, with no length check before it.
        date.setText(TimeUtils.formatTimeStr(mdoel.day));
        close.setText(mdoel.close+"%");
        // zhangdiefu must be non-null. Its first matching sign, '-' before '+', sets one color for
        // both fields, so a zhangdiefu of -1.2 makes close green too, whatever close holds. A
        // value with neither sign gives white.
        zhangdiefu.setText(mdoel.zhangdiefu+"%");
        //设置涨跌幅颜色
        if((mdoel.zhangdiefu.indexOf('-')!=-1)){
            close.setTextColor(Color.parseColor("#009944"));//绿色
            zhangdiefu.setTextColor(Color.parseColor("#009944"));//绿色
        }else if((mdoel.zhangdiefu.indexOf('+')!=-1)) {
            close.setTextColor(Color.parseColor("#ef5350"));//红色
            zhangdiefu.setTextColor(Color.parseColor("#ef5350"));//红色
        }else{
            close.setTextColor(Color.parseColor("#ffffff"));//白色
            zhangdiefu.setTextColor(Color.parseColor("#ffffff"));//白色
        }
        buy.setText(mdoel.buy);
        sell.setText(mdoel.sell);
        return convertView;
    }


}
