/*
 * Shows StraTendayItemBean rows, each with the item's date and count. Each row also gets a
 * CusRoundRect colored from the item's hex color string and a line drawable picked by whether the
 * row is first, last or in between. The bar width is scaled from the item's count against maxTimes
 * and the width given at construction. Rows are inflated fresh on every getView call, so no view
 * state carries over between rows.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.strategy.StraTendayItemBean;
import com.caltafen.android.ui.view.CusRoundRect;

import java.util.List;

public class StrategyTendayAdapter extends BaseAdapter {
    private Context context;
    private List<StraTendayItemBean> dataList;
    /**
     * Count that maps to the full bar width; larger counts are capped there. It must be non-zero,
     * or the integer division in getView throws ArithmeticException.
     */
    private int maxTimes;
    /**
     * Width from the caller; 15/32 of it is the widest a bar can be.
     */
    private int width;

    public StrategyTendayAdapter(Context context, List<StraTendayItemBean> dataList, int width, int maxTimes) {
        this.context = context;
        this.dataList = dataList;
        this.width = width;
        this.maxTimes = maxTimes;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; each call builds a new row from the layout.
        View view = View.inflate(context, R.layout.strategy_tenday_item, null);
        TextView dateText = (TextView) view.findViewById(R.id.stockDate_tv);
        CusRoundRect solidImage = (CusRoundRect) view.findViewById(R.id.solid_iv);
        TextView timesText = (TextView) view.findViewById(R.id.count_tv);
        LinearLayout barLayout = (LinearLayout) view.findViewById(R.id.bar_layout);
        ImageView lineShort = (ImageView) view.findViewById(R.id.line_iv);

        StraTendayItemBean thisItem = dataList.get(position);
        dateText.setText(thisItem.date);
        timesText.setText(String.valueOf(maxTimes));
        barLayout.getMeasuredWidth();
        timesText.setText(thisItem.times);
        // The item's color must be hex digits that Color.parseColor accepts after "#", or it
        // throws IllegalArgumentException.
        solidImage.setSolidColor(Color.parseColor("#" + thisItem.color));

        // With a single row, position 0 is checked first, so that row gets the top drawable rather
        // than the bottom one.
        if (position == 0) {
            lineShort.setBackgroundResource(R.drawable.line_top_short);
        } else if (position == dataList.size() - 1) {
            lineShort.setBackgroundResource(R.drawable.line_bottom_short);
        } else {
            lineShort.setBackgroundResource(R.drawable.line_middle_short);
        }
        int barTotalWidth = (width - 72 - 20) * 45 / 58;
        // Integer math truncates: width 1080 gives 16200 / 32 = 506.
        int maxViewWidth = width * 15 / 32;
        // times must be a decimal int string, or Integer.valueOf throws NumberFormatException.
        int currentTime = Integer.valueOf(thisItem.times);
        int resultTime = Math.min(currentTime * maxViewWidth / maxTimes, maxViewWidth);
        // e.g. times 3 with maxTimes 6 gives 3 * 506 / 6 = 253, times 9 is capped at 506, and
        // times 0 gives 0, which is raised to 2.
        solidImage.setViewWidth(Math.max(resultTime, 2));
        return view;
    }
}
