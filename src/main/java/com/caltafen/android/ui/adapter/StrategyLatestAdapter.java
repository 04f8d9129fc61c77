/*
 * Binds StrategyListBean rows into strategy_list_item, the same layout the fragment strategy
 * adapter uses, and passes the base adapter a copy of the caller's list. Each bind attaches three
 * listeners holding the row's bean, toggles the gold icon and report block, lays out the
 * indicators from indicator_cnt, and fills win rate, average profit and report date. Here the
 * number helpers return digits without a percent sign. The date helper returns an empty string for
 * a missing date instead of failing.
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

public class StrategyLatestAdapter extends QuBaseAdapter<StrategyListBean> {
    /**
     * Width from the caller; its 5/16 share caps the third indicator label when the count is above
     * three.
     */
    private int width;

    public StrategyLatestAdapter(Context context, List<StrategyListBean> dataList, int width) {
        // The base constructor gets a new ArrayList, not the caller's list object.
        super(context, new ArrayList<>(dataList));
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

        View winRateView = convertView.findViewById(R.id.win_rate_ll);
        View avgProfitView = convertView.findViewById(R.id.avg_profit_ll);
        // Both rate containers get a software layer with a null Paint, set again on every bind.
        winRateView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        avgProfitView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // New listeners on every bind, so a recycled row's clicks reach the bean it now shows.
        strategyLayout.setOnClickListener(new StrategyLatestDetailClickListener(this, thisStrategy));
        detailLayout.setOnClickListener(new StrategyLatestOpenClickListener(this, thisStrategy));
        // A non-empty recommend_cnt must parse as an int or NumberFormatException is thrown; e.g.
        // "3" shows the report block, while "0", "" or null hide it.
        if (!TextUtils.isEmpty(thisStrategy.recommend_cnt)) {
            if (Integer.valueOf(thisStrategy.recommend_cnt) > 0) {
                reportLayout.setVisibility(View.VISIBLE);
            } else {
                reportLayout.setVisibility(View.GONE);
            }
        } else {
            reportLayout.setVisibility(View.GONE);
        }
        reportLayout.setOnClickListener(new StrategyLatestReportClickListener(this, thisStrategy));


        strategyIdText.setText(thisStrategy.strategy_id);
        // is_gold must be non-null; only the exact string "1" shows the icon.
        if (thisStrategy.is_gold.equals("1")) {
            goldIcon.setVisibility(View.VISIBLE);
        } else {
            goldIcon.setVisibility(View.GONE);
        }
        // ctime must be a decimal long string, or Long.valueOf throws NumberFormatException.
        createTimeText.setText(TimeUtils.formatTime(Long.valueOf(thisStrategy.ctime)));
        List<String> indicatorList = new ArrayList<>();
        // enter_indicator must be non-null, since ArrayList.addAll throws NullPointerException on
        // null.
        indicatorList.addAll(thisStrategy.enter_indicator);
        int indicatorNum = 0;
        // A non-numeric count throws NumberFormatException. The layout follows this count, not the
        // list size, so the list needs at least min(count, 3) entries or get throws.
        if (!TextUtils.isEmpty(thisStrategy.indicator_cnt)) {
            indicatorNum = Integer.valueOf(thisStrategy.indicator_cnt);
        }

        // indicator_cnt must be non-null. An empty, zero or negative count hides every indicator
        // view.
        if (thisStrategy.indicator_cnt.length() > 0 && indicatorNum > 0 && indicatorList != null) {
            if (indicatorNum > 3) {
                // The int product is divided as float: width 1080 gives 5400 / 16f = 337.5, cast
                // to 337.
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
        } else {
            indicatorText1.setVisibility(View.INVISIBLE);
            indicatorText2.setVisibility(View.INVISIBLE);
            indicatorText3.setVisibility(View.INVISIBLE);
            indicatorMore.setVisibility(View.INVISIBLE);
        }

        // No percent sign in this adapter: "62.90" shows "62" and "3.456" shows "3.4". Both values
        // must be non-null.
        winRateText.setText(removeDot(thisStrategy.win_rate));
        avgProfitText.setText(remainOneDot(thisStrategy.avg_profit));
        // An empty or null recommend_date shows as an empty string here rather than throwing.
        reportDateText.setText(getDateFromString(thisStrategy.recommend_date));
        reportCntText.setText(thisStrategy.recommend_cnt);

        convertView.setTag(thisStrategy);
        return convertView;
    }

    /**
     * Replaces modelList's contents in place, then notifyDataSetChanged makes the list rebind.
     */
    public void refreshData(List<StrategyListBean> dataList) {
        modelList.clear();
        modelList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Empty or null input gives "". Otherwise "yyyy-07-09" gives "7月9日", and a non-empty string
     * with fewer than three dash parts throws ArrayIndexOutOfBoundsException.
     */
    public String getDateFromString(String timeString) {
        String result;
        if (!TextUtils.isEmpty(timeString)) {
            String[] ss = timeString.split("-");
            result = removeZero(ss[1]) + "月" + removeZero(ss[2]) + "日";
        } else {
            result = "";
        }
        return result;
    }

    /**
     * Integer part only, truncated, with no "%": "62.90" gives "62". A string without a dot is
     * returned as is.
     */
    public String removeDot(String number) {
        String result;
        int index = number.indexOf('.');
        if (index != -1) {
            result = number.substring(0, index);
        } else {
            result = number;
        }
        return result;
    }

    /**
     * One truncated decimal, with no "%": "3.456" gives "3.4". A dot as the last character makes
     * substring throw.
     */
    public String remainOneDot(String number) {
        String result;
        int index = number.indexOf('.');
        if (index != -1) {
            result = number.substring(0, index + 2);
        } else {
            result = number;
        }
        return result;

    }

    /**
     * Drops at most one leading zero: "07" gives "7", "00" gives "0". An empty string throws at
     * charAt.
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
