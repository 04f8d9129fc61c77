/*
 * Shows a ranking list for one query date, with a header summarising a top seat, its win rate and
 * up to two starred names. initViewData sends the first request. requestDragonRank records the
 * asked-for date in requestDate and hands a DragonRankRenderCallback this activity; showRankList
 * and showChanceSummary are the package-level rendering methods. Tapping the date row logs a click
 * and opens a picker seeded from the shown date, whose result goes to DragonRankDatePickListener.
 * The two rank buttons switch to PursueRankChanceActivity and SalesDepartRankActivity.
 */
package com.caltafen.android.ui.activity.rankings;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.entity.rank.ChanceList;
import com.caltafen.android.entity.rank.DragonRankListInfo;
import com.caltafen.android.entity.rank.YYBTop;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.manager.ServiceAnalyticsReport;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.DragonRankAdapter;
import com.caltafen.android.ui.widget.pickerview.dialog.DatePickerDialog;
import com.caltafen.android.ui.widget.xlistview.XListView;

import java.util.List;

/**
 * 龙虎榜列表
 *
 *
 */
public class DragonRankActivity extends BaseQuActivity implements View.OnClickListener {
    /**
     * Handler bound to the thread that builds the activity, used here only to stop the refresh
     * indicator after a delay.
     */
    Handler handler = new Handler();
    LinearLayout contentLayout;
    TextView dateView;
    private TextView firstNameView;
    private TextView secondNameView;
    private RatingBar firstStarBar;
    private RatingBar secondStarBar;
    private TextView xiweiView;
    private TextView winRateView;
    private XListView listView;
    private DragonRankAdapter adapter;

    /**
     * Date sent by requestDragonRank and handed to a newly built adapter; getDateCurr returns it.
     */
    String queryDate;
    List<DragonRankListInfo> rankList;

    /**
     * onRefresh starts a request only while this is false, and sets it true when it does.
     */
    boolean loadingFlag = false;

    int currentYear = 2050;
    /**
     * Copy of queryDate taken when a request is sent, so it keeps the asked-for date even if
     * queryDate changes later.
     */
    String requestDate;
    /**
     * Set to queryDate each time the picker opens.
     */
    String selectedDate;

    String pendingDate = "";

    /**
     * A null yybTop leaves the seat and win-rate text untouched. A null or empty list hides both
     * names and both star bars. One entry hides only the second name and bar; a later list shows
     * them again.
     */
    final void showChanceSummary(YYBTop yybTop,List<ChanceList>  lst){
        if(yybTop!=null){
            xiweiView.setText(yybTop.xiwei);
            // win_rate is concatenated with a percent sign, so 62.5 shows as "62.5%".
            winRateView.setText(yybTop.win_rate+"%");
        }
        if(lst!=null&&lst.size()>0){
            // Visibility is restored first so the size branches below only need to hide views.
            firstNameView.setVisibility(View.VISIBLE);
            secondNameView.setVisibility(View.VISIBLE);
            firstStarBar.setVisibility(View.VISIBLE);
            secondStarBar.setVisibility(View.VISIBLE);
            if(lst.size()==1){
                firstNameView.setText(lst.get(0).name);
                secondNameView.setVisibility(View.GONE);
                firstStarBar.setRating(lst.get(0).star);
                secondStarBar.setVisibility(View.GONE);
            }else if(lst.size()>=2){
                firstNameView.setText(lst.get(0).name);
                secondNameView.setText(lst.get(1).name);
                firstStarBar.setRating(lst.get(0).star);
                secondStarBar.setRating(lst.get(1).star);
            }
        }else{
            firstNameView.setVisibility(View.GONE);
            secondNameView.setVisibility(View.GONE);
            firstStarBar.setVisibility(View.GONE);
            secondStarBar.setVisibility(View.GONE);
        }
    }

    /**
     * Refresh sends one request while the flag is clear and stops the spinner 1.8 s later, whether
     * or not a response has arrived.
     */
    XListView.IXListViewListener listViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            if (loadingFlag == false) {
                loadingFlag = true;
                requestDragonRank();
                // The fixed 1800 ms delay ends the indicator independently of the request.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.stopRefresh();
                    }
                }, 1800);
            }


        }

        @Override
        public void onLoadMore() {
        }
    };

    /**
     * The first call builds the adapter with the current queryDate; later calls reuse it and only
     * pass the new list.
     */
    void showRankList(List<DragonRankListInfo> list) {

        if (adapter == null) {
            adapter = new DragonRankAdapter(mContext, list, queryDate);
            listView.setAdapter(adapter);
        } else {
            adapter.refreshListView(list);
        }
    }

    /**
     * Turns an eight-character yyyyMMdd string into yyyy-MM-dd, e.g. "12345678" to "1234-56-78";
     * input shorter than eight characters throws StringIndexOutOfBoundsException.
     */
    final String formatDate(String s) {
        return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8);
    }

    final void requestDragonRank() {
        ResponseCallback cb = new ResponseCallback<>(this, new DragonRankRenderCallback(this));
        requestDate = queryDate;
        // mContext is cast to BaseQuActivity, so it must hold one for this call to succeed.
        ReqServerBus.reqDragonRank((BaseQuActivity) mContext, queryDate, cb);
    }

    public String getDateCurr() {
        return queryDate;
    }

    /**
     * Replaces every dash with a dot, e.g. "1234-56-78" to "1234.56.78", the form passed to
     * dateChose.
     */
    private String formatDotDate(String s) {

        return s.replace("-", ".");
    }

    private void showDatePicker() {
        selectedDate = queryDate;
        // The picker starts from the visible date text, not from queryDate.
        String startDate = formatDotDate(dateView.getText().toString().trim());
        // An empty date view opens no dialog.
        if (!TextUtils.isEmpty(startDate)) {
            DatePickerDialog.Builder dateStartBuilder = new DatePickerDialog.Builder(this, new DragonRankDatePickListener(this))
                    .textConfirm("确定")
                    .textCancel("取消")
                    .btnTextSize(12)
                    .viewTextSize(10)
                    .colorCancel(Color.parseColor("#424242"))
                    .colorConfirm(Color.parseColor("#ef5350"))
                    .minYear(2010)
                    .maxYear(currentYear + 1)
                    .dateChose(startDate);
            dateStartBuilder.build().showDialog(this);
        }
    }

    @Override
    protected void buildContentView() {
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        contentLayout.setVisibility(View.GONE);
        ((ImageView) findViewById(2131624073)).setOnClickListener(this);
        ((LinearLayout) findViewById(2131624083)).setOnClickListener(this);
        dateView = (TextView) findViewById(2131624084);
        findViewById(R.id.departRankButton).setOnClickListener(this);
        findViewById(R.id.stockRankButton).setOnClickListener(this);
        firstNameView = (TextView) findViewById(R.id.firstNameView);
        secondNameView = (TextView) findViewById(R.id.secondNameView);
        firstStarBar = (RatingBar) findViewById(R.id.firstStarBar);
        // Indicator mode makes both star bars display-only, so taps can't change a rating.
        firstStarBar.setIsIndicator(true);
        secondStarBar = (RatingBar) findViewById(R.id.secondStarBar);
        secondStarBar.setIsIndicator(true);
        xiweiView = (TextView) findViewById(R.id.xiweiView);
        winRateView = (TextView) findViewById(2131624082);
        listView = (XListView) findViewById(2131624085);
        // Pull gestures and auto-load are switched off; the listener is still attached for refresh
        // callbacks.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setAutoLoadEnable(false);
        listView.setXListViewListener(listViewListener);

    }

    @Override
    protected void initViewData() {
        // The first load uses queryDate as it stands when the activity starts.
        requestDragonRank();
    }

    @Override
    public void onClick(View view) {
        // Ids that match no case do nothing.
        switch (view.getId()) {
            case 2131624073:
                finish();
                break;
            case 2131624083:
                ServiceAnalyticsReport.reportClickedEvent("riqi_chaxun");
                showDatePicker();
                break;
            case R.id.stockRankButton:
                activitySwitch(PursueRankChanceActivity.class);
                break;
            case R.id.departRankButton:
                activitySwitch(SalesDepartRankActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.item_rank_dragon_new;
    }
}
