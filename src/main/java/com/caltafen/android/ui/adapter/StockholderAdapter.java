/*
 * Binds StockHolderInfo records to rows showing the company, a holding percentage and a status
 * text from StockHolderInfo.getStatusDesc.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.stock.StockHolderInfo;
import com.caltafen.library.utils.NumberUtils;

import java.util.List;

public class StockholderAdapter extends QuBaseAdapter<StockHolderInfo> {

    public StockholderAdapter(Context cxt, List<StockHolderInfo> modelList) {
        super(cxt, modelList);
    }

    @Override
    protected int setViewResource() {
        return R.layout.stock_holder_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, StockHolderInfo model) {

        TextView stock_holder_item_name = ViewHolder.get(convertView, R.id.stock_holder_item_name);
        TextView stock_holder_item_code = ViewHolder.get(convertView, R.id.stock_rank_item_pchange);
        TextView add_to_zixuan = ViewHolder.get(convertView, R.id.add_to_zixuan);

        stock_holder_item_name.setText(model.company);
        // percent is divided by 100 in floating point, so a stored 1234 becomes 12.34, which goes
        // to NumberUtils.formatNumber with 2 before the percent sign is appended.
        stock_holder_item_code.setText(NumberUtils.formatNumber(model.percent * 1.0 / 100, 2) + "%");

        add_to_zixuan.setText(StockHolderInfo.getStatusDesc(model.status));
        return convertView;
    }
}
