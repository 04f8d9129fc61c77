/*
 * Shows each ChaseFactorBean as a titled group whose sub-items appear in a nested
 * HeightFixedListView. For every bound row, a new ChaseFactorSubAdapter is built over the bean's
 * items. It serves as both the nested list's adapter and its item-click listener, so taps on sub
 * rows reach that adapter's option menu.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.stocktools.ChaseFactorBean;
import com.caltafen.android.ui.view.HeightFixedListView;

import java.util.List;

public class ChaseFactorMainAdapter extends QuBaseAdapter<ChaseFactorBean> {

    public ChaseFactorMainAdapter(Context context, List<ChaseFactorBean> models){
        super(context, models);
    }

    @Override
    protected int setViewResource() {
        // Names the row layout whose title view and nested list bindConvertView looks up.
        return R.layout.chasefactor_item_main;
    }

    @Override
    public List<ChaseFactorBean> getData() {
        // Returns the adapter's own modelList, so a caller changing it changes what the adapter
        // binds.
        return modelList;
    }

    @Override
    public View bindConvertView(int position, View convertView, ChaseFactorBean model) {
        TextView titleView = (TextView)convertView.findViewById(R.id.chasefactor_item_title);
        HeightFixedListView list = (HeightFixedListView)convertView.findViewById(R.id.chasefactor_item_sub_list);
        titleView.setText(model.title);
        // One sub adapter per bind, so its currentBean and dialog state belong to this group only.
        ChaseFactorSubAdapter adapter = new ChaseFactorSubAdapter(context, model.items);
        list.setAdapter(adapter);
        list.setOnItemClickListener(adapter);
        return convertView;
    }

}
