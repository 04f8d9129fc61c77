/*
 * Binds SubExpmaBean quotes into a non-clickable row layout with the same styling as ExpmaAdapter.
 * Direction "-1" gives green text and a down icon, and any other value gives red text and an up
 * icon. The last row's divider is invisible.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.index.SubExpmaBean;

import java.util.List;

/**
 * Adapter use in global data, not click
 */
public class ExpmaGlobalAdapter extends QuBaseAdapter<SubExpmaBean> {

    /**
     * Overwritten on every bind; they refer only to the views of the row bound last.
     */
    private TextView nameView;
    private TextView priceView;
    private TextView percentView;
    private View dividerView;

    public ExpmaGlobalAdapter(Context context, List<SubExpmaBean> subExpmaBeans){
        super(context, subExpmaBeans);
    }

    @Override
    protected int setViewResource() {
        return R.layout.expma_item_notclick_layout;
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
        // Only the exact string "-1" selects green; values like "0" or "1" fall to red.
        if(model1.direction.equals("-1")){
            priceView.setTextColor(context.getResources().getColor(R.color.green));
            percentView.setTextColor(context.getResources().getColor(R.color.green));
            Drawable drawable=context.getResources().getDrawable(R.drawable.stock_detail_down);
            // Bounds are set to the drawable's minimum size, because setCompoundDrawables needs
            // bounds to draw the icon.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            percentView.setCompoundDrawables(null, null, drawable, null);
        }else{
            priceView.setTextColor(context.getResources().getColor(R.color.red));
            percentView.setTextColor(context.getResources().getColor(R.color.red));
            Drawable drawable=context.getResources().getDrawable(R.drawable.stock_detail_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            percentView.setCompoundDrawables(null, null, drawable, null);
        }

        // INVISIBLE rather than GONE keeps the last row's height equal to the others; with 3 items
        // only position 2 hides its divider.
        if(position == modelList.size()-1){
            dividerView.setVisibility(View.INVISIBLE);
        }else{
            dividerView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

}
