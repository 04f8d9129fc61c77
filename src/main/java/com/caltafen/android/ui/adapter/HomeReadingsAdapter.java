/*
 * Binds each HomeReadingsList group into a header title plus a nested ListView of articles. The
 * title colors come from StyleReadingsConfig. The group's article list is handed to a new
 * HomeReadingsItemAdapter together with readIds, so the child rows can mark articles as already
 * read.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.constant.StyleReadingsConfig;
import com.caltafen.android.entity.readings.HomeReadingsList;

import java.util.List;

/**
 * home page readings of adapter
 */
public class HomeReadingsAdapter extends QuBaseAdapter<HomeReadingsList> {

    /**
     * This holds only the child adapter created by the latest bind; each bind overwrites it with a
     * new one.
     */
    private HomeReadingsItemAdapter adapter;

    /**
     * This string is passed unchanged to every child adapter.
     */
    private String readIds;

    public HomeReadingsAdapter(Context context, List<HomeReadingsList> datas, String readIds) {
        super(context, datas);
        this.readIds = readIds;
    }

    @Override
    public View bindConvertView(int position, View convertView, HomeReadingsList model) {
        TextView title = ViewHolder.get(convertView, R.id.readings_cell_title);
        ListView listView = ViewHolder.get(convertView, R.id.group_listView);
        title.setText(model.title);
        title.setBackgroundColor(Color.parseColor(StyleReadingsConfig.titleBgColor));
        title.setTextColor(Color.parseColor(StyleReadingsConfig.titleTextColor));
        // A fresh child adapter is built on every bind, so the nested list always reflects the
        // current model.list.
        adapter = new HomeReadingsItemAdapter(context, model.list, readIds);
        listView.setAdapter(adapter);
        return convertView;
    }

    @Override
    protected int setViewResource() {
        return R.layout.home_readings_group;
    }

}
