/*
 * Binds StockInfo entries to ranking rows through QuBaseAdapter, showing name, code, price and a
 * right-hand column that holds either turnover or percent change. The showTurnover flag, set
 * through setShwoTurnover, picks the column's content at bind time. In both modes the price and
 * the right-hand column are colored by the sign of p_change.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.stock.StockInfo;
import com.caltafen.library.utils.NumberUtils;
import com.caltafen.library.utils.stock.StockPriceUtil;

import java.util.List;

public class StockRankListAdapter extends QuBaseAdapter<StockInfo> {


    /**
     * Index 0 red for a positive change, index 1 green for zero or a negative change.
     */
    private int[] colors = {
            Color.parseColor("#ef5350"),
            Color.parseColor("#009944"),
            Color.parseColor("#ffffff"),
            Color.parseColor("#666666")
    };

    /**
     * False by default, so rows show percent change until setShwoTurnover(true) is called.
     */
    private boolean showTurnover = false;


    public StockRankListAdapter(Context cxt, List<StockInfo> stocks) {
        super(cxt, stocks);
    }

    @Override
    protected int setViewResource() {
        return R.layout.stock_rank_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, StockInfo model) {

        TextView stock_rank_item_name = ViewHolder.get(convertView, R.id.stock_rank_item_name);
        TextView stock_rank_item_code = ViewHolder.get(convertView, R.id.stock_rank_item_code);
        TextView stock_rank_item_close = ViewHolder.get(convertView, R.id.stock_rank_item_close);
        TextView stock_rank_item_pchange = ViewHolder.get(convertView, R.id.stock_rank_item_pchange);

        stock_rank_item_name.setText(model.getName());
        stock_rank_item_code.setText(model.getCode());
        stock_rank_item_close.setText(String.valueOf(model.getPrice()));

        if (showTurnover){
            stock_rank_item_pchange.setText(NumberUtils.formatNumberWith2Digits(model.turnover) + "%");
        }else{
            // The * 1.0 keeps the division by 100 in floating point even if p_change is an
            // integral type; for example 345 becomes 3.45 before StockPriceUtil formats it.
            stock_rank_item_pchange.setText(StockPriceUtil.formatPercentWith2Digits(model.getP_change() * 1.0 / 100, true));
        }

        // Zero counts as a fall here, so an unchanged stock is drawn green; the color follows
        // p_change even while the column shows turnover.
        if (model.getP_change() <= 0) {
            stock_rank_item_close.setTextColor(colors[1]);
            stock_rank_item_pchange.setTextColor(colors[1]);
        } else {
            stock_rank_item_close.setTextColor(colors[0]);
            stock_rank_item_pchange.setTextColor(colors[0]);
        }
        return convertView;
    }

    /**
     * Takes effect on the next bind; rows already on screen keep their old text until they are
     * bound again.
     */
    public void setShwoTurnover(boolean showTurnover) {
        this.showTurnover = showTurnover;
    }


}
