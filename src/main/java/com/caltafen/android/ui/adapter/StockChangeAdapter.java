/*
 * Lists stocks with name, code, price and one figure chosen by mode: percent change, turnover or
 * amplitude, each formatted to two digits with '%' appended. A suspended stock (is_tp == 1) shows
 * fixed text instead, using colors[3] and the rect_dashline background. setMode and
 * setClickListener only store values, so rows already on screen keep their look until they are
 * bound again.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.stock.StockDealInfo;
import com.caltafen.library.utils.NumberUtils;

import java.util.List;

/**
 * 个股异动
 *
 */
public class StockChangeAdapter extends QuBaseAdapter<StockDealInfo>{
    /**
     * Attached only to the range view of rows that are not suspended.
     */
    private View.OnClickListener clickListener;

    public static final int MODE_CHANGE_RANGE=1;//涨跌幅
    public static final int MODE_CHANGE_TURNOVER=2;//换手率
    public static final int MODE_CHANGE_AMP=3;//振幅
    /**
     * Starts at MODE_CHANGE_RANGE. Any value other than the three constants shows amplitude text
     * but skips both color branches for rows that are not suspended.
     */
    private int mode=MODE_CHANGE_RANGE;
    public StockChangeAdapter(Context context, List<StockDealInfo> models) {
        super(context, models);
    }

    /**
     * Index 0 is used for rising prices and 1 for falling ones, 2 in turnover and amplitude modes,
     * and 3 for suspended stocks.
     */
    private int[] colors = new int[]{Color.parseColor("#ef5350") ,Color.parseColor("#009944"),Color.parseColor("#ffffff"),Color.parseColor("#666666")};


    @Override
    protected int setViewResource() {
        return R.layout.item_stock_change_info;
    }

    @Override
    public View bindConvertView(int position, View convertView, StockDealInfo mdoel) {
        TextView name=ViewHolder.get(convertView,R.id.tv_stock_name);
        TextView code=ViewHolder.get(convertView,R.id.tv_stock_code);
        TextView price=ViewHolder.get(convertView,R.id.tv_stock_price);
        TextView range=ViewHolder.get(convertView,R.id.tv_stock_range);

        name.setText(mdoel.name);
        code.setText(mdoel.code);
        price.setText(NumberUtils.formatNumberWith2Digits(mdoel.price));

        // A suspended stock shows the fixed text instead of any figure, whatever the mode.
        if (mdoel.is_tp == 1){
            //停牌
            range.setText("停牌");
        }else{
            if(mode==MODE_CHANGE_RANGE){
                range.setText(NumberUtils.formatNumberWith2Digits(mdoel.p_change) + "%");
            }else if(mode==MODE_CHANGE_TURNOVER){
                range.setText(NumberUtils.formatNumberWith2Digits(mdoel.turnover) + "%");
            }else{
                range.setText(NumberUtils.formatNumberWith2Digits(mdoel.zf) + "%");
            }

            range.setOnClickListener(clickListener);
        }
        //停牌时颜色设置
        if (mdoel.is_tp == 1){
            range.setTextColor(colors[3]);
            price.setTextColor(colors[3]);
            // setBackground needs API 16, so older versions fall back to setBackgroundDrawable
            // with the same drawable.
            if (Build.VERSION.SDK_INT >= 16) {
                range.setBackground(context.getResources().getDrawable(R.drawable.rect_dashline));
            } else {
                range.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rect_dashline));
            }
        }else {
            // The range text is set to white first, and the mode branches below may then override
            // it.
            range.setTextColor(Color.parseColor("#FFFFFF"));
            //涨跌幅模式时颜色的实现
            if(mode==MODE_CHANGE_RANGE){
                // A change of exactly zero counts as falling: 0.0 gets the colors[1] price and the
                // down indicator, while 0.01 gets colors[0] and the up indicator.
                if(mdoel.p_change<=0){
                    price.setTextColor(colors[1]);
                    if (Build.VERSION.SDK_INT >= 16) {
                        range.setBackground(context.getResources().getDrawable(R.drawable.net_indicator_down__icon));
                    } else {
                        range.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.net_indicator_down__icon));
                    }
                }else{
                    price.setTextColor(colors[0]);
                    if (Build.VERSION.SDK_INT >= 16) {
                        range.setBackground(context.getResources().getDrawable(R.drawable.net_indicator_up_icon));
                    } else {
                        range.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.net_indicator_up_icon));
                    }
                }
            }else if(mode==MODE_CHANGE_TURNOVER||mode==MODE_CHANGE_AMP){//换手率和振幅的模式颜色实现
                // Turnover and amplitude have no direction, so price and range share colors[2]
                // over a flat background color instead of an indicator drawable.
                price.setTextColor(colors[2]);
                range.setTextColor(colors[2]);
                range.setBackgroundColor(Color.parseColor("#262834"));

            }
        }



        return convertView;
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener=onClickListener;
    }

    /**
     * Expects one of the MODE_ constants, and rows read it only when they are next bound.
     */
    public void setMode(int mode) {
        this.mode=mode;
    }
}
