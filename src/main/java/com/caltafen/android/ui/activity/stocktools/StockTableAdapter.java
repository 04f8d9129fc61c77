/*
 * Adapter for the oversold stock table. Each row shows a fixed stock cell with name and code, plus
 * a horizontally scrolling strip of value cells built from the titles. A row's cell views are
 * looked up once when it is inflated and kept as an array in the row's tag. Each bind writes the
 * row index into the clickable cells' tags for the activity's click listener. It then realigns
 * every registered scroll strip to the activity's shared scroll offset.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.ui.view.CHTableScrollView;

import java.util.List;

class StockTableAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each row is a list of strings: the code at index 0, the name at index 1, and the value for
     * slot j at index j+1.
     */
    private List<List<String>> rows;
    private String[] titles;
    private final StockOverSoldActivity activity;

    public StockTableAdapter(StockOverSoldActivity activity, Context context, List rows, String[] titles) {
        this.activity = activity;
        this.context = context;
        this.rows = rows;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int i) {
        return rows.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        TextView tv;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.table_row, null);
            // Each newly inflated row overwrites the activity's "title" header entry with its own
            // name view.
            activity.headerViews.put("title", (TextView) convertView.findViewById(R.id.tv_stock_name));
            View inner_scroll = convertView.findViewById(R.id.table_view);
            LinearLayout val_linear = (LinearLayout) inner_scroll.findViewById(R.id.ll_val);
            // Slot 0 holds the fixed stock cell, slots 1 to titles.length-1 hold value cells
            // created for titles[1] onward, and the last slot holds the trailing cell; titles[0]
            // gets no created column.
            View[] view_arr = new View[titles.length + 1];
            for (int j = 0; j < titles.length + 1; j++) {
                if (j == 0) {
                    view_arr[j] = convertView.findViewById(R.id.ll_stock);
                    view_arr[j].setOnClickListener(activity.clickListener);
                } else if (j == titles.length) {
                    view_arr[titles.length] = convertView.findViewById(R.id.tv_last_exponent);
                } else {
                    View view = activity.createTaggedRow(R.layout.content_column, titles[j]);
                    tv = (TextView) view.findViewById(R.id.tv_exponent);
                    tv.setOnClickListener(activity.clickListener);
                    val_linear.addView(view);
                    view_arr[j] = tv;
                }
            }
            // The array is kept as the row's tag so recycled rows skip the view lookups, and each
            // inflated row's inner scroll strip is registered with the activity only here, once.
            convertView.setTag(view_arr);
            activity.addHViews((CHTableScrollView) inner_scroll);
        }

        View[] views = (View[]) convertView.getTag();
        // val_len comes to titles.length-1; with 5 titles the array has 6 slots and the loop below
        // fills slots 1 to 3 from row entries 2 to 4.
        int val_len = views.length;
        val_len -= 2;
        // The row index is set as the tag of the stock cell, each filled value cell and the
        // trailing cell; the click listeners read it back as the position.
        List<String> temp = rows.get(i);
        ((LinearLayout) views[0]).setTag(i);
        TextView stock_name = (TextView) views[0].findViewById(R.id.tv_stock_name);
        TextView stock_code = (TextView) views[0].findViewById(R.id.tv_stock_code);
        stock_name.setText(temp.get(1).toString());
        stock_code.setText(temp.get(0).toString());

        views[views.length - 1].setTag(i);
        views[views.length - 1].setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        for (int j = 1; j < val_len; j++) {
            String val = temp.get(j + 1).toString();
            ((TextView) views[j]).setTag(i);
            ((TextView) views[j]).setWidth(activity.cellWidth);
            // Slots flagged 1 in the activity's column flags (0 when absent) are formatted by
            // bindPercentText; all other slots get the raw string in a fixed color.
            if (activity.columnFlags.get(j, 0) == 1) {
                activity.bindPercentText((TextView) views[j], val);
            } else {
                ((TextView) views[j]).setText(val);
                ((TextView) views[j]).setTextColor(Color.parseColor("#dfe0e1"));
            }
        }
        // Every registered strip except the one being touched is smooth-scrolled to the shared
        // offset, so a newly bound or recycled row lines up with the others while the touched
        // strip keeps its own scroll.
        for (CHTableScrollView scrollView : activity.mHScrollViews) {
            if (activity.mTouchView != scrollView) {
                scrollView.smoothScrollTo(activity.scrollX, activity.scrollY);
            }
        }
        return convertView;
    }
}
