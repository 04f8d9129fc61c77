/*
 * Lists Filters entries with their text and an icon chosen by value, reusing the recycled row view
 * when one is passed. Every row's layout gets the same click listener, set through
 * setClicListener, and the row position is stored as its tag so the listener can tell which row
 * was tapped. For rows 0 and 1, a bind also reports an analytics event through
 * ServiceAnalyticsReport that depends on the filter value.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.rank.Filters;
import com.caltafen.android.manager.ServiceAnalyticsReport;

import java.util.List;

public class FiltersAdapter extends BaseAdapter {

    private List<Filters> filters;
    private Context context;
    /**
     * Holds only the icon of the row bound last, since each bind overwrites it.
     */
    private ImageView iconView;
    /**
     * Shared by all rows and read at bind time, so it must be set before rows are bound; rows
     * bound earlier keep the listener they got.
     */
    private View.OnClickListener clickListener;

    public FiltersAdapter(Context context,List<Filters> filters){
        this.filters = filters;
        this.context = context;
    }


    @Override
    public int getCount() {
        return filters == null ? 0 : filters.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused, so each property below is set on every bind rather than left
        // from a previous position.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.filters_item_layout, null);
        }

        RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.filters_item_layout);
        View topline = convertView.findViewById(R.id.filters_topline);
        TextView tv = (TextView) convertView.findViewById(R.id.filter_item_tv);
        iconView = (ImageView) convertView.findViewById(R.id.filter_item_icon);

        layout.setOnClickListener(clickListener);
        // The tag is the Integer position, e.g. the third row carries 2.
        layout.setTag(position);

        if(position == 0){
            topline.setVisibility(View.GONE);
        }else{
            topline.setVisibility(View.VISIBLE);
        }

        Filters filter = filters.get(position);
        tv.setText(filter.text);

        // Only values 0 and 1 set an icon and may report an event.
        if (filter.value == 0){
            iconView.setImageResource(R.drawable.icon_ack_help);
            // Events fire whenever row 0 or 1 is bound, so each rebind of those rows reports
            // again.
            if (position == 0) {
                ServiceAnalyticsReport.reportClickedEvent("jinri_buxian");
            } else if (position == 1) {
                ServiceAnalyticsReport.reportClickedEvent("ci_buxian");
            }
        } else if (filter.value == 1){
            iconView.setImageResource(R.drawable.icon_ack_good);
            if (position == 0) {
                ServiceAnalyticsReport.reportClickedEvent("jinri_zhumai");
            } else if (position == 1) {
                ServiceAnalyticsReport.reportClickedEvent("ci_3");
            }
        }

        return convertView;
    }

    /**
     * Replaces the listener that getView attaches to rows bound afterwards.
     */
    public void setClicListener(View.OnClickListener listener) {
        clickListener = listener;
    }
}
