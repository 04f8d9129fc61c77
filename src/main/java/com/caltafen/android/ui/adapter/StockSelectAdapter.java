/*
 * Binds StockBase entries to selection rows that show the name and, beside it, the code wrapped in
 * parentheses.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.stock.StockBase;

import java.util.List;

public class StockSelectAdapter extends QuBaseAdapter<StockBase> {


    public StockSelectAdapter(Context cxt, List<StockBase> stocks) {
        super(cxt, stocks);
    }

    @Override
    protected int setViewResource() {
        return R.layout.select_stock_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, StockBase model) {
        TextView nameText = ViewHolder.get(convertView, R.id.stock_desktop_item_name);
        TextView codeText = ViewHolder.get(convertView, R.id.stock_desktop_item_code);

        nameText.setText(model.name);
        // Code 600000 reads "(600000)"; a null code shows "(null)" through string concatenation.
        codeText.setText("(" + model.code + ")");
        return convertView;
    }
}
