/*
 * Shows SubExpmaBean quotes with name, price and percent. A direction of "-1" colors price and
 * percent green with a down icon; any other direction colors them red with an up icon. The divider
 * under the last row is hidden. As the list's item-click listener, it opens StockDetailActivity
 * with the tapped bean's name and code as "stock_name" and "stock_code" extras.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.index.SubExpmaBean;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;

import java.util.List;

public class ExpmaAdapter extends QuBaseAdapter<SubExpmaBean> implements AdapterView.OnItemClickListener {

    /**
     * These fields are overwritten on each bind, so they only hold the views of the row bound
     * last.
     */
    private TextView nameView;
    private TextView priceView;
    private TextView percentView;
    private View dividerView;

    public ExpmaAdapter(Context context, List<SubExpmaBean> subExpmaBeans){
        super(context, subExpmaBeans);
    }

    @Override
    protected int setViewResource() {
        return R.layout.expma_item_layout;
    }

    @Override
    public View bindConvertView(int position, View convertView, SubExpmaBean model) {
        nameView = (TextView) convertView.findViewById(R.id.expma_item_name);
        priceView = (TextView) convertView.findViewById(R.id.expma_item_price);
        percentView = (TextView) convertView.findViewById(R.id.expma_item_percent);
        dividerView = convertView.findViewById(R.id.expma_divider);

        SubExpmaBean model1 = getItem(position);
        nameView.setText(model1.name);
        priceView.setText(model1.price);
        percentView.setText(model1.percent);
        // Only the exact string "-1" selects the green style; every other value, such as "0" or
        // "1", gets red.
        if(model1.direction.equals("-1")){
            priceView.setTextColor(context.getResources().getColor(R.color.green));
            percentView.setTextColor(context.getResources().getColor(R.color.green));
            Drawable drawable=context.getResources().getDrawable(R.drawable.stock_detail_down);
            // setCompoundDrawables draws a drawable only within its bounds, so they are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            percentView.setCompoundDrawables(null, null, drawable, null);
        }else{
            priceView.setTextColor(context.getResources().getColor(R.color.red));
            percentView.setTextColor(context.getResources().getColor(R.color.red));
            Drawable drawable=context.getResources().getDrawable(R.drawable.stock_detail_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            percentView.setCompoundDrawables(null, null, drawable, null);
        }

        // INVISIBLE keeps the divider's space, unlike GONE, so the last row keeps the same height;
        // with 4 items only position 3 hides it.
        if(position == modelList.size()-1){
            dividerView.setVisibility(View.INVISIBLE);
        }else{
            dividerView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes modelList directly, so list positions must match model indexes with no
        // extra rows in front.
        Intent i = new Intent(this.context, StockDetailActivity.class);
        i.putExtra("stock_name", this.modelList.get(position).name);
        i.putExtra("stock_code", this.modelList.get(position).code);
        context.startActivity(i);
    }

}
