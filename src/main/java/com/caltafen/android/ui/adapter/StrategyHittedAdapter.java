/*
 * Binds HittedStrategyBean rows into the hitted_strategy_item layout. Each row shows the strategy
 * id, the formatted creation time, up to three indicator labels with an overflow label, and win
 * rate and average profit with a percent sign. Unlike the strategy list adapters, the indicator
 * layout follows the size of the bean's indicators list. The row's only listener gets the adapter
 * but no bean. refreshData replaces modelList's contents and notifies the list.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.strategy.HittedStrategyBean;
import com.caltafen.library.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class StrategyHittedAdapter extends QuBaseAdapter<HittedStrategyBean> {
    /**
     * Width from the caller; its 5/16 share caps the third indicator label when there are more
     * than three indicators.
     */
    private int width;

    public StrategyHittedAdapter(Context context, List<HittedStrategyBean> dataList, int width) {
        super(context, dataList);
        this.width = width;
    }

    @Override
    protected int setViewResource() {
        return R.layout.hitted_strategy_item;
    }

    @Override
    public View bindConvertView(int position, View convertView, final HittedStrategyBean thisStrategy) {
        final LinearLayout detailLayout = (LinearLayout) convertView.findViewById(R.id.strategy_layout);
        final TextView strategyIdText = (TextView) convertView.findViewById(R.id.strategyId_tv);

        TextView createTimeText = (TextView) convertView.findViewById(R.id.createTime_tv);
        final TextView indicatorText1 = (TextView) convertView.findViewById(R.id.indicator1_tv);
        TextView indicatorText2 = (TextView) convertView.findViewById(R.id.indicate2_tv);
        TextView indicatorText3 = (TextView) convertView.findViewById(R.id.indicate3_tv);
        TextView indicatorText4 = (TextView) convertView.findViewById(R.id.indicateMore_tv);
        TextView winRateText = (TextView) convertView.findViewById(R.id.winrateValue_tv);
        TextView avgProfitText = (TextView) convertView.findViewById(R.id.profitValue_tv);

        detailLayout.setOnClickListener(new StrategyHittedEmptyClickListener(this));
        strategyIdText.setText(thisStrategy.strategy_id);
        // ctime must be a decimal long string, or Long.valueOf throws NumberFormatException.
        createTimeText.setText(TimeUtils.formatTime(Long.valueOf(thisStrategy.ctime)));

        List<String> indicatorList = new ArrayList<>();
        // indicators must be non-null, since ArrayList.addAll throws NullPointerException on null.
        indicatorList.addAll(thisStrategy.indicators);

        // indicator_cnt only gates this block and is never parsed. It must be non-null, and when
        // it is empty all four labels are hidden, whatever the list holds.
        if (thisStrategy.indicator_cnt.length() > 0 && indicatorList != null) {
            // Branching on the list's own size keeps every get index in range; e.g. five
            // indicators show the first three plus the overflow label.
            if (indicatorList.size() > 3) {
                // The int product is divided as float: width 720 gives 3600 / 16f = 225.
                indicatorText3.setMaxWidth((int) (width * 5 / 16f));
                indicatorText1.setVisibility(View.VISIBLE);
                indicatorText2.setVisibility(View.VISIBLE);
                indicatorText3.setVisibility(View.VISIBLE);
                indicatorText4.setVisibility(View.VISIBLE);
                indicatorText1.setText(indicatorList.get(0));
                indicatorText2.setText(indicatorList.get(1));
                indicatorText3.setText(indicatorList.get(2));
            } else if (indicatorList.size() == 3) {
                // Undoes the cap from the more-than-three branch, which a recycled row may still
                // carry.
                indicatorText3.setMaxWidth(Integer.MAX_VALUE);
                indicatorText1.setVisibility(View.VISIBLE);
                indicatorText2.setVisibility(View.VISIBLE);
                indicatorText3.setVisibility(View.VISIBLE);
                // GONE removes the overflow label's space; the smaller branches use INVISIBLE,
                // which keeps it.
                indicatorText4.setVisibility(View.GONE);
                indicatorText1.setText(indicatorList.get(0));
                indicatorText2.setText(indicatorList.get(1));
                indicatorText3.setText(indicatorList.get(2));
            } else if (indicatorList.size() == 2) {
                indicatorText4.setVisibility(View.INVISIBLE);
                indicatorText3.setVisibility(View.INVISIBLE);
                indicatorText1.setText(indicatorList.get(0));
                indicatorText2.setText(indicatorList.get(1));
                indicatorText1.setVisibility(View.VISIBLE);
                indicatorText2.setVisibility(View.VISIBLE);
            } else if (indicatorList.size() == 1) {
                indicatorText4.setVisibility(View.INVISIBLE);
                indicatorText3.setVisibility(View.INVISIBLE);
                // A single indicator goes in the second slot, and the first slot stays INVISIBLE
                // so the label keeps its place.
                indicatorText1.setVisibility(View.INVISIBLE);
                indicatorText2.setText(indicatorList.get(0));
                indicatorText2.setVisibility(View.VISIBLE);
            } else {
                indicatorText1.setVisibility(View.INVISIBLE);
                indicatorText2.setVisibility(View.INVISIBLE);
                indicatorText3.setVisibility(View.INVISIBLE);
                indicatorText4.setVisibility(View.INVISIBLE);
            }
        } else {
            indicatorText1.setVisibility(View.INVISIBLE);
            indicatorText2.setVisibility(View.INVISIBLE);
            indicatorText3.setVisibility(View.INVISIBLE);
            indicatorText4.setVisibility(View.INVISIBLE);
        }

        // Both values must be non-null; e.g. "55.5" shows "55%" and "7.25" shows "7.2%".
        winRateText.setText(removeDot(thisStrategy.win_rate));
        avgProfitText.setText(remainOneDot(thisStrategy.avg_profit));

        convertView.setTag(thisStrategy);
        return convertView;
    }

    /**
     * Replaces modelList's contents in place, then notifyDataSetChanged makes the list rebind.
     */
    public void refreshData(List<HittedStrategyBean> dataList) {
        modelList.clear();
        modelList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Keeps the integer part, truncated, and appends "%": "55.5" gives "55%". A string without a
     * dot is returned unchanged and gets no "%".
     */
    public String removeDot(String number) {
        String result;
        int index = number.indexOf('.');
        if (index != -1) {
            result = number.substring(0, index) + "%";
        } else {
            result = number;
        }
        return result;
    }

    /**
     * Keeps exactly one decimal, truncated, then "%": "7.25" gives "7.2%". There must be a digit
     * after the dot or substring throws.
     */
    public String remainOneDot(String number) {
        String result;
        int index = number.indexOf('.');
        if (index != -1) {
            result = number.substring(0, index + 2) + "%";
        } else {
            result = number;
        }
        return result;
    }
}
