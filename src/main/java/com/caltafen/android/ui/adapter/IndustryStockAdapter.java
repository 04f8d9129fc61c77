/*
 * Binds each StockDealInfo into an industry_stock_item row showing name, code, price, and a change
 * cell. If is_tp is 1, the change cell shows the suspended label in grey and the price is grey
 * too. Otherwise the change cell shows the percentage change on a red or green label, and the
 * price uses the matching color. Background drawables are applied with the call that the running
 * API level supports.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.stock.StockDealInfo;
import com.caltafen.library.utils.NumberUtils;

import java.util.List;

/**
 * description:行业个股列表
 */
public class IndustryStockAdapter extends QuBaseAdapter<StockDealInfo> {

    /**
     * Only the change cell of rows that are not suspended gets this listener. Since each bind
     * reads this field, it should be set before the list binds.
     */
    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Indices 0 and 1 color the price for rising and non-rising stocks, and index 3 colors both
     * texts of suspended rows.
     */
    private int[] priceColors = {
            Color.parseColor("#e02d2d"), //  up color
            Color.parseColor("#289a11"), //  fall color
            Color.parseColor("#f2eff0"),
            Color.parseColor("#666666")  //  suspended text color
    };

    public IndustryStockAdapter(Context context, List<StockDealInfo> datas) {
        super(context, datas);
    }

    @Override
    protected int setViewResource() {
        return R.layout.industry_stock_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, StockDealInfo model) {

        TextView stockName = ViewHolder.get(convertView, R.id.isi_stock_name);
        TextView stockCode = ViewHolder.get(convertView, R.id.isi_stock_code);
        TextView stockPrice = ViewHolder.get(convertView, R.id.isi_stock_price);
        TextView stockFall = ViewHolder.get(convertView, R.id.isi_stock_fall);

        stockName.setText(model.name);
        stockCode.setText(model.code);

        stockPrice.setText(NumberUtils.formatNumberWith2Digits(model.price));
        // is_tp == 1 marks a suspended stock, whose change cell shows the fixed label instead of a
        // percentage.
        if (model.is_tp == 1){
            stockFall.setText("停牌");
        }else {
            // The change is formatted by NumberUtils to two digits and then suffixed with "%".
            stockFall.setText(NumberUtils.formatNumberWith2Digits(model.p_change) + "%");
            stockFall.setOnClickListener(clickListener);
        }

        if (model.is_tp == 1){
            stockFall.setTextColor(priceColors[3]);
            stockPrice.setTextColor(priceColors[3]);
            // View.setBackground exists only from API 16, so older devices fall back to
            // setBackgroundDrawable with the same drawable.
            if (android.os.Build.VERSION.SDK_INT >= 16) {
                stockFall.setBackground(context.getResources().getDrawable(R.drawable.bg_pk));
            } else {
                stockFall.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_pk));
            }
        }else {
            // White text is used on the colored label backgrounds chosen below.
            stockFall.setTextColor(Color.parseColor("#FFFFFF"));

            final float pChange = model.p_change;
            // A change of exactly 0 counts as falling and gets green, and only a strictly positive
            // change gets red. Suspended rows never reach this branch; their price is grey.
            if (pChange <= 0f) {
                stockPrice.setTextColor(priceColors[1]);
                if (android.os.Build.VERSION.SDK_INT >= 16) {
                    stockFall.setBackground(context.getResources().getDrawable(R.drawable.bg_label_green));
                } else {
                    stockFall.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_label_green));
                }
            } else {
                stockPrice.setTextColor(priceColors[0]);
                if (android.os.Build.VERSION.SDK_INT >= 16) {
                    stockFall.setBackground(context.getResources().getDrawable(R.drawable.bg_label_red));
                } else {
                    stockFall.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_label_red));
                }
            }
        }

        return convertView;
    }
}
