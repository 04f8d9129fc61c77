/*
 * Shows plain strings, one per item_sales_depart_search row, and lets a caller replace the whole
 * list in place and redraw.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.R;

import java.util.List;

public class SalesDepartSearchAdapter extends QuBaseAdapter<String>{

    /**
     * Holds the same context that the constructor also passes to the superclass.
     */
    private  Context context;
    public SalesDepartSearchAdapter(Context context, List<String> models) {
        super(context, models);
        this.context = context;
    }

    @Override
    protected int setViewResource() {
        return R.layout.item_sales_depart_search;
    }

    @Override
    public View bindConvertView(int position, View convertView, String mdoel) {
        TextView textView = ViewHolder.get(convertView, R.id.tv_search_name);
        textView.setText(mdoel);
        return convertView;
    }

    /**
     * Empties modelList and refills it from models, then notifies the list to redraw. If models is
     * the same object as modelList, the clear empties it first and nothing is copied back.
     */
    public void refreshListview(List<String> models){
        this.modelList.clear();
        this.modelList.addAll(models);
        notifyDataSetChanged();
    }

    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener){
        this.clickListener = clickListener;
    }

}
