/*
 * Binds StrategyListBean rows into the strategy_list_item layout. Each bind looks up the row's
 * views and attaches new click listeners that hold that row's bean. It then sets the gold icon and
 * report block visibility, lays out up to three indicator labels plus an ellipsis, and formats win
 * rate, average profit and report date through the string helpers below. The width given at
 * construction caps the third indicator label when there are more than three indicators.
 * refreshData swaps the contents of modelList and asks the list to redraw.
 */
package com.caltafen.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.entity.strategy.StrategyListBean;
import com.caltafen.library.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class StrategyFragmentAdapter extends QuBaseAdapter<StrategyListBean> {
    /**
     * Width from the caller; only its 5/16 share is used, as the third indicator label's maximum
     * width.
     */
    private int width;

    public StrategyFragmentAdapter(Context context, List<StrategyListBean> dataList, int width) {
        super(context, dataList);
        this.width = width;
    }

    @Override
    protected int setViewResource() {
        return R.layout.strategy_list_item;
    }

    /**
     * Sets visibility on every branch, because the row view may be a recycled one still showing
     * another bean's state.
     */
    @Override
    public View bindConvertView(int position, View convertView, final StrategyListBean thisStrategy) {
        final LinearLayout detailLayout = (LinearLayout) convertView.findViewById(R.id.left_strategy_layout);
        final LinearLayout strategyLayout = (LinearLayout) convertView.findViewById(R.id.strategy_layout);
        final TextView strategyIdText = (TextView) convertView.findViewById(R.id.strategyId_tv);
        final ImageView goldIcon = (ImageView) convertView.findViewById(R.id.gold_iv);
        goldIcon.setVisibility(View.GONE);

        TextView createTimeText = (TextView) convertView.findViewById(R.id.createTime_tv);
        final TextView indicatorText1 = (TextView) convertView.findViewById(R.id.indicator1_tv);
        TextView indicatorText2 = (TextView) convertView.findViewById(R.id.indicate2_tv);
        TextView indicatorText3 = (TextView) convertView.findViewById(R.id.indicate3_tv);
        TextView indicatorMore = (TextView) convertView.findViewById(R.id.indicateMore_tv);
        indicatorMore.setText("...");
        TextView winRateText = (TextView) convertView.findViewById(R.id.winrateValue_tv);
        TextView avgProfitText = (TextView) convertView.findViewById(R.id.profitValue_tv);
        final RelativeLayout reportLayout = (RelativeLayout) convertView.findViewById(R.id.report_rl);
        reportLayout.setVisibility(View.VISIBLE);

        final TextView reportDateText = (TextView) convertView.findViewById(R.id.reportDate_tv);
        TextView reportCntText = (TextView) convertView.findViewById(R.id.reportCnt_tv);

        strategyLayout.setOnClickListener(new StrategyFragmentClickListener(this, thisStrategy));
        detailLayout.setOnClickListener(new StrategyFragmentDetailClickListener(this, thisStrategy));
        // A non-empty recommend_cnt must parse as an int or Integer.valueOf throws
        // NumberFormatException; e.g. "2" shows the report block, "0" hides it, "" or null hides
        // it.
        if (!TextUtils.isEmpty(thisStrategy.recommend_cnt)) {
            if (Integer.valueOf(thisStrategy.recommend_cnt) > 0) {
                reportLayout.setVisibility(View.VISIBLE);
            } else {
                reportLayout.setVisibility(View.GONE);
            }
        } else {
            reportLayout.setVisibility(View.GONE);
        }
        reportLayout.setOnClickListener(new StrategyFragmentReportClickListener(this, thisStrategy));

        strategyIdText.setText(thisStrategy.strategy_id);
        // is_gold must be non-null; only the exact string "1" shows the icon, so "0", "" or "true"
        // all hide it.
        if (thisStrategy.is_gold.equals("1")) {
            goldIcon.setVisibility(View.VISIBLE);
        } else {
            goldIcon.setVisibility(View.GONE);
        }
        // ctime must be a decimal long string; otherwise, null included, Long.valueOf throws
        // NumberFormatException before formatting.
        createTimeText.setText(TimeUtils.formatTime(Long.valueOf(thisStrategy.ctime)));
        List<String> indicatorList = new ArrayList<>();
        // enter_indicator must be non-null, since ArrayList.addAll throws NullPointerException on
        // null.
        indicatorList.addAll(thisStrategy.enter_indicator);
        int indicatorNum = 0;
        // The layout follows this count, not the list size, so the list must hold at least
        // min(count, 3) entries or get throws IndexOutOfBoundsException; a non-numeric count
        // throws NumberFormatException.
        if (!TextUtils.isEmpty(thisStrategy.indicator_cnt)) {
            indicatorNum = Integer.valueOf(thisStrategy.indicator_cnt);
        }

        // An empty or zero count hides every indicator view, so a recycled row keeps no old labels.
        if (indicatorList != null) {
            if (indicatorNum > 3) {
                // The product is taken in int before the float divide: width 1080 gives 5400 / 16f
                // = 337.5, cast to 337.
                indicatorText3.setMaxWidth((int) (width * 5 / 16f));
                indicatorText1.setVisibility(View.VISIBLE);
                indicatorText2.setVisibility(View.VISIBLE);
                indicatorText3.setVisibility(View.VISIBLE);
                indicatorMore.setVisibility(View.VISIBLE);
                indicatorText1.setText(indicatorList.get(0));
                indicatorText2.setText(indicatorList.get(1));
                indicatorText3.setText(indicatorList.get(2));
            } else if (indicatorNum == 3) {
                // Undoes the cap from the more-than-three branch, which a recycled row may still
                // carry.
                indicatorText3.setMaxWidth(Integer.MAX_VALUE);
                indicatorText1.setVisibility(View.VISIBLE);
                indicatorText2.setVisibility(View.VISIBLE);
                indicatorText3.setVisibility(View.VISIBLE);
                // GONE removes the ellipsis's space; the two- and one-indicator branches use
                // INVISIBLE, which keeps it.
                indicatorMore.setVisibility(View.GONE);
                indicatorText1.setText(indicatorList.get(0));
                indicatorText2.setText(indicatorList.get(1));
                indicatorText3.setText(indicatorList.get(2));
            } else if (indicatorNum == 2) {
                indicatorMore.setVisibility(View.INVISIBLE);
                indicatorText3.setVisibility(View.INVISIBLE);
                indicatorText1.setText(indicatorList.get(0));
                indicatorText2.setText(indicatorList.get(1));
                indicatorText1.setVisibility(View.VISIBLE);
                indicatorText2.setVisibility(View.VISIBLE);
            } else if (indicatorNum == 1) {
                indicatorMore.setVisibility(View.INVISIBLE);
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
                indicatorMore.setVisibility(View.INVISIBLE);
            }
        }

        // win_rate and avg_profit must be non-null; e.g. "62.90" shows "62%" and "3.456" shows
        // "3.4%".
        winRateText.setText(removeDot(thisStrategy.win_rate));
        avgProfitText.setText(remainOneDot(thisStrategy.avg_profit));
        // recommend_date must be non-null with at least three dash parts, even when the report
        // block is hidden.
        reportDateText.setText(getDateFromString(thisStrategy.recommend_date));
        reportCntText.setText(thisStrategy.recommend_cnt);

        convertView.setTag(thisStrategy);
        return convertView;
    }

    /**
     * Replaces modelList's contents in place, then notifyDataSetChanged makes the list rebind its
     * rows.
     */
    public void refreshData(List<StrategyListBean> dataList) {
        modelList.clear();
        modelList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Uses only the second and third dash parts: "yyyy-07-09" splits to "yyyy", "07", "09" and
     * gives "7月9日". Fewer than three parts throws ArrayIndexOutOfBoundsException.
     */
    public String getDateFromString(String timeString) {
        String result;
        String[] ss = timeString.split("-");
        result = removeZero(ss[1]) + "月" + removeZero(ss[2]) + "日";
        return result;
    }

    /**
     * Truncates rather than rounds: "62.90" gives "62%". A string with no dot comes back
     * unchanged, without "%".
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
     * Keeps one decimal, truncated: "3.456" gives "3.4%". A dot as the last character makes
     * substring run past the end and throw.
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

    /**
     * Drops at most one leading zero: "07" gives "7", "00" gives "0", "10" is unchanged. An empty
     * string throws at charAt.
     */
    public String removeZero(String date) {
        String result;
        if (date.charAt(0) == '0') {
            result = date.substring(1);
        } else {
            result = date;
        }
        return result;
    }

    /**
     * Joins the dash-separated parts without separators: "yyyy-07-09" gives "yyyy0709".
     */
    public String transString(String timeString) {
        String result = "";
        String[] ss = timeString.split("-");
        for (int i = 0; i < ss.length; i++) {
            result += ss[i];
        }
        return result;
    }
}
