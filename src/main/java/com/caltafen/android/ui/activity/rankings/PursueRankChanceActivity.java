/*
 * Lists chance entries for one date fetched from the server, with a date picker and
 * pull-to-refresh. requestChances builds a ResponseCallback with separate render, failure and
 * cancel handlers, each given this activity. It copies requestDate into loadedDate and sends it.
 * initViewData issues the first request; the picker result goes to
 * PursueRankChanceDatePickListener and pull gestures to PursueRankChanceRefreshListener.
 */
package com.caltafen.android.ui.activity.rankings;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.entity.stocktools.StockChanceBean;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.manager.ServiceAnalyticsReport;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.PursueRankChanceAdapter;
import com.caltafen.android.ui.widget.pickerview.dialog.DatePickerDialog;
import com.caltafen.android.ui.widget.xlistview.XListView;

import java.util.List;

/**
 * 机会
 * 
 */
public class PursueRankChanceActivity extends BaseQuActivity implements View.OnClickListener {

    TextView dateView;
    XListView listView;

    private PursueRankChanceAdapter adapter;

    /**
     * Date sent with each request; it is copied into selectedDate when the picker opens.
     */
    String requestDate;
    /**
     * Set just before each send, so it holds the date of the latest request.
     */
    String loadedDate;
    /**
     * Set once the first chance list is shown. The pull-refresh listener sends a request on
     * every pull.
     */
    boolean loading = false;

    String selectedDate;


    int currentYear = 2050;

    String pendingDate = "";

    void showChances(List<StockChanceBean> list) {

        // Only the first list creates the adapter; later lists go through refreshListView.
        if (adapter == null) {
            adapter = new PursueRankChanceAdapter(mContext, list);
            listView.setAdapter(adapter);
        } else {
            adapter.refreshListView(list);
        }
    }

    /**
     * Converts yyyyMMdd to yyyy-MM-dd; the input needs at least eight characters or substring
     * throws.
     */
    final String formatDate(String s) {
        return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8);
    }

    final void requestChances() {
        // mContext is cast to BaseQuActivity for the callback, while the request itself receives
        // this.
        ResponseCallback cb = new ResponseCallback<>((BaseQuActivity) mContext, new PursueRankChanceRenderCallback(this));
        cb.setFailure(new PursueRankChanceFailedCallback(this));
        cb.setCancel(new PursueRankChanceCancelCallback(this));
        loadedDate = requestDate;
        ReqServerBus.reqLhgChanse(this, requestDate, cb);
    }

    private String formatDotDate(String s) {

        return s.replace("-", ".");
    }

    private void showDatePicker() {
        selectedDate = requestDate;
        // The picker is seeded from the visible text with dashes turned into dots, not from
        // requestDate.
        String startDate = formatDotDate(dateView.getText().toString().trim());
        // Nothing opens when the date view is empty.
        if (!TextUtils.isEmpty(startDate)) {
            DatePickerDialog.Builder dateStartBuilder = new DatePickerDialog.Builder(this, new PursueRankChanceDatePickListener(this))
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


    private XListView.IXListViewListener listViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {

            if (loading == false) {
                loading = true;
                requestChances();
            }
        }

        @Override
        public void onLoadMore() {
        }
    };

    @Override
    protected void buildContentView() {
        ((ImageView) findViewById(2131624064)).setOnClickListener(this);
        ((LinearLayout) findViewById(2131624066)).setOnClickListener(this);
        dateView = (TextView) findViewById(2131624067);
        listView = (XListView) findViewById(2131624068);
        listView.setPullLoadEnable(false);
        // Pull-refresh is the only list gesture enabled. It reloads the shown date.
        listView.setPullRefreshEnable(true);
        listView.setAutoLoadEnable(false);
        // Pull gestures go to this listener, which gets the activity.
        listView.setXListViewListener(new PursueRankChanceRefreshListener(this));
    }

    @Override
    protected void initViewData() {
        // The first load sends requestDate as it stands when the activity starts.
        requestChances();
    }

    @Override
    public void onClick(View view) {
        // The back control finishes the activity. The date row logs a click event and then opens
        // the picker.
        switch (view.getId()) {
            case 2131624064:
                finish();
                break;
            case 2131624066:
                ServiceAnalyticsReport.reportClickedEvent("riqi_chaxun");
                showDatePicker();
                break;
            default:
                break;
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_celue_pursuerank_chance;
    }
}
