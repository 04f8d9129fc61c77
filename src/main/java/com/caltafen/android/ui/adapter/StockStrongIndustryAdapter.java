/*
 * Builds a list of titled sections, each holding a GridView of StockStrongHotInfo cells backed by
 * a fresh StockStrongHotAdapter. titles sets the row count and groups is read at the same index,
 * so groups needs at least as many entries as titles. Every bind also gives the grid a
 * StrongIndustryItemClickListener built with that section's group list.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.stocktools.StockStrongHotInfo;

import java.util.ArrayList;
import java.util.List;

public class StockStrongIndustryAdapter extends BaseAdapter {

    Context context;
    private List<String> titles;
    /**
     * The constructor replaces this initial empty list with its argument.
     */
    private List<List<StockStrongHotInfo>> groups = new ArrayList<List<StockStrongHotInfo>>();

    public StockStrongIndustryAdapter(Context context, List<String> titles, List<List<StockStrongHotInfo>> groups) {
        this.context = context;
        this.titles = titles;
        this.groups = groups;
    }

    @Override
    public int getCount() {
        // A null titles list gives zero rows; with non-null titles, getView still needs a non-null
        // groups list.
        return this.titles == null ? 0 : this.titles.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        GridItemHolder holder = null;


        if (convertView == null) {

            holder = new GridItemHolder();

            convertView = View.inflate(this.context, R.layout.stock_strong_industry_item, null);

            holder.titleText = (TextView) convertView.findViewById(R.id.stock_strong_industry_item_title);
            holder.gridView = (GridView) convertView.findViewById(R.id.stock_strong_industry_item_grid);

            convertView.setTag(holder);
        } else {
            holder = (GridItemHolder) convertView.getTag();
        }
        holder.titleText.setText(this.titles.get(i));


        // groups.get(i) throws IndexOutOfBoundsException when groups is shorter than titles. A
        // null or empty group clears the grid's adapter so a recycled row does not keep another
        // section's cells.
        List<StockStrongHotInfo> groupInfo = this.groups.get(i);
        if (groupInfo != null && groupInfo.size() > 0) {
            // A new child adapter on each bind, so the grid always reflects the group at this
            // position.
            StockStrongHotAdapter gridAdapter = new StockStrongHotAdapter(this.context, groupInfo);
            holder.gridView.setAdapter(gridAdapter);
        } else {
            holder.gridView.setAdapter(null);
        }
        // Set even for an empty group, in which case groupInfo may be null.
        holder.gridView.setOnItemClickListener(new StrongIndustryItemClickListener(this, groupInfo));
        return convertView;
    }
}
