/*
 * Lists StrategyHistoryBean rows in the strategy_history_item layout, one per entry. A holder kept
 * in each row's tag means views are looked up only when a row is first inflated. Each bind
 * attaches four click listeners bound to the current bean and shows the formatted date and the
 * count. It also spreads the bean's comma-separated value over five text views, coloring each from
 * its sign. refreshData rewrites the list handed to the constructor and tells the list to redraw.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.strategy.StrategyHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class StrategyHistoryAdapter extends BaseAdapter {
    private List<StrategyHistoryBean> historyList;
    Context context;

    public StrategyHistoryAdapter(Context context, List<StrategyHistoryBean> historyList) {
        this.context = context;
        this.historyList = historyList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return historyList == null ? 0 : historyList.size();
    }

    @Override
    public Object getItem(int position) {
        // Beans are not handed out here; each row's bean reaches its click listeners through their
        // constructors.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StrategyItemDetailHolder holder;
        // Only a newly inflated row does findViewById; a recycled row gets its holder back from
        // the tag set below.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.strategy_history_item, null);
            holder = new StrategyItemDetailHolder();
            holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.left_strategy_layout);
            holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.right_stock_layout);
            holder.nameText = (TextView) convertView.findViewById(R.id.stock_name_tv);
            holder.codeText = (TextView) convertView.findViewById(R.id.stock_code_tv);
            holder.priceText = (TextView) convertView.findViewById(R.id.session_price_tv);
            holder.changeText = (TextView) convertView.findViewById(R.id.opening_chang_range_tv);
            holder.volumeText = (TextView) convertView.findViewById(R.id.volume_ratio_tv);
            holder.timeText = (TextView) convertView.findViewById(R.id.selecting_time_tv);
            holder.tagText = (TextView) convertView.findViewById(R.id.institutional_holding_tv);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.code_icon_iv);
            convertView.setTag(holder);
        } else {
            holder = (StrategyItemDetailHolder) convertView.getTag();
        }

        StrategyHistoryBean historyStrategy = historyList.get(position);

        // New listeners on every bind, so a recycled row's clicks reach the bean it now shows, not
        // the earlier one.
        holder.leftLayout.setOnClickListener(new StrategyHistoryClickListener(this, historyStrategy));
        holder.rightLayout.setOnClickListener(new StrategyHistoryDetailClickListener(this, historyStrategy));
        holder.nameText.setOnClickListener(new StrategyHistoryOpenClickListener(this, historyStrategy));
        holder.iconImage.setOnClickListener(new StrategyHistoryViewClickListener(this, historyStrategy));

        // Order matches value's comma fields: field 0 goes to price, 1 to change, 2 to volume, 3
        // to time, 4 to tag.
        List<TextView> textList = new ArrayList<>();
        textList.add(holder.priceText);
        textList.add(holder.changeText);
        textList.add(holder.volumeText);
        textList.add(holder.timeText);
        textList.add(holder.tagText);
        // date needs at least seven characters; see getDateFromString.
        holder.nameText.setText(getDateFromString(historyStrategy.date));
        holder.codeText.setText(historyStrategy.count);

        // value needs at least five comma fields, or ss[i] throws. "--" is tested before "-", so a
        // "--" field shows grey, not green. A field matching no rule shows the layout's #333333.
        if (!TextUtils.isEmpty(historyStrategy.value)) {
            String[] ss = historyStrategy.value.split(",");
            for (int i = 0; i < textList.size(); i++) {
                if (ss[i].startsWith("--") || ss[i].equals("0.00%")) {
                    textList.get(i).setTextColor(Color.parseColor("#424242"));
                } else if (ss[i].startsWith("+")) {
                    textList.get(i).setTextColor(Color.parseColor("#ef5350"));
                } else if (ss[i].startsWith("-")) {
                    textList.get(i).setTextColor(Color.parseColor("#0f990f"));
                } else {
                    textList.get(i).setTextColor(Color.parseColor("#333333"));
                }
                textList.get(i).setText(ss[i]);
            }
        } else {
            // An empty or null value fills all five views with "--" in #424242, which also
            // replaces colors left by a recycled row.
            for (int i = 0; i < textList.size(); i++) {
                textList.get(i).setTextColor(Color.parseColor("#424242"));
                textList.get(i).setText("--");
            }
        }

        return convertView;
    }

    /**
     * historyList is the constructor's list object itself, so clearing and refilling it here also
     * changes the caller's list.
     */
    public void refreshData(List<StrategyHistoryBean> dataList) {
        historyList.clear();
        historyList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Strips one leading '0': "07" gives "7", "12" is unchanged. An empty string throws at charAt.
     */
    public String removeZero(String date) {
        String result = "";
        if (date.charAt(0) == '0') {
            result = date.substring(1);
        } else {
            result = date;
        }
        return result;
    }

    /**
     * Reads a compact date by position: "yyyy0709" drops four characters to "0709", splits into
     * "07" and "09", and gives "7月9日". Needs at least seven characters or substring or charAt
     * throws. Anything past the month stays in the day part.
     */
    public String getDateFromString(String timeString) {
        String result;
        timeString = timeString.substring(4);
        String str1 = timeString.substring(0, 2);
        String str2 = timeString.substring(2);
        result = removeZero(str1) + "月" + removeZero(str2) + "日";
        return result;
    }
}
