/*
 * Binds DragonRankItem entries to list rows through QuBaseAdapter, filling name, code, close price
 * and a percent figure, and hiding the separator line on the first row. The percent text is
 * colored by its sign only when the item's percent_type is the change mode; every other mode draws
 * it white. setClickListener stores a listener in the adapter.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.rank.DragonRankItem;

import java.util.List;

public class StockRankDragonItemAdapter extends QuBaseAdapter<DragonRankItem> {

    /**
     * Values compared against DragonRankItem.percent_type; only MODE_ZHANGDIEFU turns on sign
     * coloring in bindConvertView.
     */
    public static final String MODE_ZHANGDIEFU = "zhangdiefu";
    public static final String MODE_TURNOVER = "turnover";
    public static final String MODE_ZHENFU = "zhenfu";


    /**
     * Text colors read by index: 0 red for a rise, 1 green for a fall, 2 white for a neutral value
     * or a non-change mode.
     */
    private int[] colors = {
            Color.parseColor("#ef5350"),
            Color.parseColor("#009944"),
            Color.parseColor("#ffffff"),
            Color.parseColor("#666666")
    };

    private View.OnClickListener clickListener;

    public StockRankDragonItemAdapter(Context cxt, List<DragonRankItem> datas) {
        super(cxt, datas);
    }

    @Override
    protected int setViewResource() {
        return R.layout.dragon_base_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, DragonRankItem model) {
        View line = ViewHolder.get(convertView, R.id.dragon_base_item_line);
        TextView name = ViewHolder.get(convertView, R.id.dragon_base_item_name);
        TextView code = ViewHolder.get(convertView, R.id.dragon_base_item_code);
        TextView close = ViewHolder.get(convertView, R.id.dragon_base_item_close);
        TextView percent = ViewHolder.get(convertView, R.id.dragon_base_item_percent);

        // Row 0 has no separator above it; the else branch is needed because convertView may be a
        // recycled row that was left GONE by an earlier row 0.
        if (position == 0) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        name.setText(model.name);
        code.setText(model.code);
        close.setText(model.close);
        percent.setText(model.percent + "%");
        // equals is called on percent_type, so a null value throws NullPointerException. The '+'
        // test runs first: "+3.21" is red, "-1.05" is green, and "0.00" matches neither and falls
        // to white.
        if (model.percent_type.equals(MODE_ZHANGDIEFU)) {
            if (model.percent.indexOf('+') != -1) {
                percent.setTextColor(colors[0]);
            } else {
                if (model.percent.indexOf('-') != -1) {
                    percent.setTextColor(colors[1]);
                } else {
                    percent.setTextColor(colors[2]);
                }
            }
        } else {
            percent.setTextColor(colors[2]);
        }
        return convertView;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
