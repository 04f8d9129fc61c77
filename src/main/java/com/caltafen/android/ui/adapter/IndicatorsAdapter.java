/*
 * Shows each string of the list in the indicator_text view of an indicator_list_item row, with the
 * string set as the row's text exactly as given.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.R;

import java.util.List;

/**
 * indicators list binding adapter
 */
public class IndicatorsAdapter extends QuBaseAdapter<String> {

    public IndicatorsAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public View bindConvertView(int position, View convertView, String model) {
        TextView text_status = ViewHolder.get(convertView, R.id.indicator_text);
        // The view is looked up on every bind through ViewHolder.get, and this is the only text
        // the row shows.
        text_status.setText(model);
        return convertView;
    }

    @Override
    protected int setViewResource() {
        return R.layout.indicator_list_item;
    }
}
