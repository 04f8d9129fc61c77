/*
 * Binds SubDigest entries into rows showing time span, stock name, time and a description. The
 * description is red when desc_color is "red" and green otherwise. As the item-click listener it
 * opens StockDetailActivity for the tapped entry, passing its stock_name and stock_code.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.index.SubDigest;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;

import java.util.List;

public class HomeJZJDStockAdapter extends QuBaseAdapter<SubDigest> implements AdapterView.OnItemClickListener {

    public HomeJZJDStockAdapter(Context context, List<SubDigest> subDigestBeans){
        super(context, subDigestBeans);
    }

    @Override
    protected int setViewResource() {
        return R.layout.home_jzjdstock_item_layout;
    }

    @Override
    public View bindConvertView(int position, View convertView, SubDigest model) {

        TextView timeSpan = (TextView) convertView.findViewById(R.id.jzjdstock_time_span);
        TextView stockName = (TextView) convertView.findViewById(R.id.jzjdstock_name);
        TextView time = (TextView) convertView.findViewById(R.id.jzjdstock_time);
        TextView desc = (TextView) convertView.findViewById(R.id.jzjdstock_desc);

        timeSpan.setText(model.time_span);
        stockName.setText(model.stock_name);
        time.setText(model.time);
        // Only the exact string "red" selects red; any other color name, such as "green" or
        // "blue", gives green.
        if(model.desc_color.equals("red")){
            desc.setTextColor(context.getResources().getColor(R.color.red));
        }else{
            desc.setTextColor(context.getResources().getColor(R.color.green));
        }
        desc.setText(model.desc);
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes modelList directly, so list positions must line up with model indexes.
        Intent i = new Intent(this.context, StockDetailActivity.class);
        i.putExtra("stock_name", this.modelList.get(position).stock_name);
        i.putExtra("stock_code", this.modelList.get(position).stock_code);
        context.startActivity(i);
    }
}
