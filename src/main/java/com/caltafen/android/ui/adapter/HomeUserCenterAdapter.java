/*
 * A BaseAdapter that uses the view-holder pattern. A row view is inflated and its children are
 * looked up only when no recycled view is passed in; the holder is then kept in the view's tag.
 * Each bind shows the strategy id, a gold badge, the creation time, and two groups of four cells
 * (indicators and stock ranges) whose visibility follows the count strings. refreshData replaces
 * the list contents in place. The header listener set through setClickListener is read on each
 * bind, with the row position stored as the header's tag.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.strategy.UserCenterItemBean;
import com.caltafen.library.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeUserCenterAdapter extends BaseAdapter {

    /**
     * 头部点击事件
     */
    private View.OnClickListener clickListener;

    Context context;

    /**
     * The caller's list is kept by reference, so refreshData and outside changes act on the same
     * list.
     */
    List<UserCenterItemBean> items;

    public HomeUserCenterAdapter(Context ctx, List<UserCenterItemBean> data) {
        context = ctx;
        items = data;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        HomeStrategyItemHolder holder = null;
        // Inflating and looking up children happen only for new views; recycled views get the
        // holder back from their tag.
        if (convertView == null) {
            holder = new HomeStrategyItemHolder();

            convertView = View.inflate(context, R.layout.home_user_center_list_item, null);

            holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.home_strategy_ll_detail_click);

            holder.nameText = (TextView) convertView.findViewById(R.id.tv_label_name);
            holder.codeText = (TextView) convertView.findViewById(R.id.hs_stock_code);
            holder.priceText = (TextView) convertView.findViewById(R.id.hs_stock_body);//策略id
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.iv_image_arrow);//是否加V
            holder.changeText = (TextView) convertView.findViewById(R.id.tv_date);//创建日期
            holder.volumeText = (TextView) convertView.findViewById(R.id.hs_tv_volume);
            holder.turnoverText = (TextView) convertView.findViewById(R.id.hs_tv_turnover);
            holder.peText = (TextView) convertView.findViewById(R.id.hs_tv_pe);
            holder.pbText = (TextView) convertView.findViewById(R.id.hs_tv_pb);
            holder.marketCapText = (TextView) convertView.findViewById(R.id.hs_tv_market_cap);
            holder.highText = (TextView) convertView.findViewById(R.id.hs_tv_high);
            holder.lowText = (TextView) convertView.findViewById(R.id.hs_tv_low);
            holder.openText = (TextView) convertView.findViewById(R.id.hs_tv_open);

            holder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.rl_par_bg_header);


            convertView.setTag(holder);
        } else {
            holder = (HomeStrategyItemHolder) convertView.getTag();
        }
        // This listener is rebuilt each bind, so it carries the current position rather than the
        // recycled view's old one.
        holder.detailLayout.setOnClickListener(new HomeUserCenterClickListener(this,position));
        UserCenterItemBean bean = items.get(position);
        // The name label appears only above the first row.
        if(position == 0){
            holder.nameText.setVisibility(View.VISIBLE);
        }else{
            holder.nameText.setVisibility(View.GONE);
        }

        holder.priceText.setText(bean.strategy_id);

        // is_gold must be non-null; any value other than "1" hides the badge.
        if(bean.is_gold.equals("1")){//是否大V(1:大V)
            holder.arrowImage.setVisibility(View.VISIBLE);
        }else{
            holder.arrowImage.setVisibility(View.GONE);
        }

        // ctime must be a numeric string for Long.valueOf.
        holder.changeText.setText(TimeUtils.formatTime(Long.valueOf(bean.ctime)));

        // 指标最多显示三个，超过三个时显示第四个占位
        List indicatorStrList = new ArrayList();
        indicatorStrList.addAll(bean.indicators);
        int indicator_cnt = 0;
        if (!TextUtils.isEmpty(bean.indicator_cnt)) {
            // The count string, not the list size, drives the branches below, and a non-numeric
            // value makes Integer.valueOf throw. The list must hold at least min(count, 3)
            // entries; for example, indicator_cnt "3" with only two indicators throws on get(2).
            indicator_cnt = Integer.valueOf(bean.indicator_cnt);
        }
        // When the count is 0 or less, the else branch hides all four cells of the recycled row.
        if (indicatorStrList != null) {

            // For more than three indicators, the first three texts are filled and the fourth cell
            // is shown with its layout text unchanged. For example, a count of 5 shows three names
            // plus the placeholder.
            if (indicator_cnt > 3) {
              holder.volumeText.setVisibility(View.VISIBLE);
              holder.turnoverText.setVisibility(View.VISIBLE);
              holder.peText.setVisibility(View.VISIBLE);
              holder.pbText.setVisibility(View.VISIBLE);

              holder.volumeText.setText((CharSequence)indicatorStrList.get(0));
              holder.turnoverText.setText((CharSequence)indicatorStrList.get(1));
              holder.peText.setText((CharSequence)indicatorStrList.get(2));

            } else if (indicator_cnt == 3) {
              holder.volumeText.setVisibility(View.VISIBLE);
              holder.turnoverText.setVisibility(View.VISIBLE);
              holder.peText.setVisibility(View.VISIBLE);
              holder.pbText.setVisibility(View.INVISIBLE);

              holder.volumeText.setText((CharSequence)indicatorStrList.get(0));
              holder.turnoverText.setText((CharSequence)indicatorStrList.get(1));
              holder.peText.setText((CharSequence)indicatorStrList.get(2));

            } else if (indicator_cnt == 2) {
              // Cells are set to INVISIBLE rather than GONE, so they keep their space and the
              // visible cells do not shift.
              holder.pbText.setVisibility(View.INVISIBLE);
              holder.peText.setVisibility(View.INVISIBLE);

              holder.volumeText.setText((CharSequence)indicatorStrList.get(0));
              holder.turnoverText.setText((CharSequence)indicatorStrList.get(1));

              holder.volumeText.setVisibility(View.VISIBLE);
              holder.turnoverText.setVisibility(View.VISIBLE);

            } else if (indicator_cnt == 1) {
              // A single indicator goes into the second cell (turnoverText), with the first cell
              // invisible but still taking its space.
              holder.pbText.setVisibility(View.INVISIBLE);
              holder.peText.setVisibility(View.INVISIBLE);
              holder.volumeText.setVisibility(View.INVISIBLE);

              holder.turnoverText.setText((CharSequence)indicatorStrList.get(0));
              holder.turnoverText.setVisibility(View.VISIBLE);

            } else {
              holder.volumeText.setVisibility(View.INVISIBLE);
              holder.turnoverText.setVisibility(View.INVISIBLE);
              holder.peText.setVisibility(View.INVISIBLE);
              holder.pbText.setVisibility(View.INVISIBLE);
            }
        }

        // The stock ranges follow the same scheme as the indicators, using stock_range_cnt and the
        // four cells marketCap, high, low and open. For example, a count of 1 puts the only range
        // into highText.
        List stockRangeList = new ArrayList();
        stockRangeList.addAll(bean.stock_range);
        int cur_size = 0;
        if (!TextUtils.isEmpty(bean.stock_range_cnt)) {
            cur_size = Integer.valueOf(bean.stock_range_cnt);
        }
        if (stockRangeList != null) {
            if (cur_size > 3) {
                holder.marketCapText.setVisibility(View.VISIBLE);
                holder.highText.setVisibility(View.VISIBLE);
                holder.lowText.setVisibility(View.VISIBLE);
                holder.openText.setVisibility(View.VISIBLE);

                holder.marketCapText.setText((CharSequence)stockRangeList.get(0));
                holder.highText.setText((CharSequence)stockRangeList.get(1));
                holder.lowText.setText((CharSequence)stockRangeList.get(2));
            } else if (cur_size == 3) {
                holder.marketCapText.setVisibility(View.VISIBLE);
                holder.highText.setVisibility(View.VISIBLE);
                holder.lowText.setVisibility(View.VISIBLE);
                holder.openText.setVisibility(View.INVISIBLE);

                holder.marketCapText.setText((CharSequence)stockRangeList.get(0));
                holder.highText.setText((CharSequence)stockRangeList.get(1));
                holder.lowText.setText((CharSequence)stockRangeList.get(2));
            } else if (cur_size == 2) {
                holder.openText.setVisibility(View.INVISIBLE);
                holder.lowText.setVisibility(View.INVISIBLE);

                holder.marketCapText.setText((CharSequence)stockRangeList.get(0));
                holder.highText.setText((CharSequence)stockRangeList.get(1));

                holder.marketCapText.setVisibility(View.VISIBLE);
                holder.highText.setVisibility(View.VISIBLE);
            } else if (cur_size == 1) {
                holder.openText.setVisibility(View.INVISIBLE);
                holder.lowText.setVisibility(View.INVISIBLE);
                holder.marketCapText.setVisibility(View.INVISIBLE);

                holder.highText.setText((CharSequence)stockRangeList.get(0));

                holder.highText.setVisibility(View.VISIBLE);
            } else {
                holder.marketCapText.setVisibility(View.INVISIBLE);
                holder.highText.setVisibility(View.INVISIBLE);
                holder.lowText.setVisibility(View.INVISIBLE);
                holder.openText.setVisibility(View.INVISIBLE);
            }
        }
        // The position is stored as the tag so the one shared header listener can tell which row
        // was tapped.
        holder.headerLayout.setTag(position);
        holder.headerLayout.setOnClickListener(clickListener);

        return convertView;
    }


    /**
     * 刷新数据
     * @param dataList
     */
    public void refreshData(List<UserCenterItemBean> dataList){
        // The list is cleared before copying. If dataList is the same list object as items, it
        // ends up empty.
        items.clear();
        items.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * The listener must be set before rows bind, because getView reads this field on each bind.
     */
    public void setClickListener(View.OnClickListener click){
        this.clickListener = click;
    }
}
