/*
 * Pages through stock detail views with a ViewPager. The pages come from a stock list passed in
 * the intent or, failing that, a one-stock list built from the code and name extras, with a fixed
 * default when the code is blank. Opens at STOCK_INDEX, locks portrait, rebinds the adapter when a
 * StockBase event arrives, and gives back a special path when the page was opened from a push.
 */
package com.caltafen.android.ui.activity.stock;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.caltafen.android.R;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.manager.ActivityStackManager;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.activity.MainActivity;
import com.caltafen.android.ui.adapter.StockDetailPagerAdapter;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.StrUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class StockDetailActivity extends BaseQuActivity {

    /**
     * STOCK_CODE and STOCK_NAME are also read by StockChartActivity.
     */
    public static final String STOCK_CODE = "stock_code";

    public static final String STOCK_NAME = "stock_name";

    public static final String STOCK_LIST = "STOCK_LIST";

    public static final String STOCK_INDEX = "STOCK_INDEX";

    /**
     * Boolean extra; true means this page was opened from a push notification.
     */
    public static final String PUSH_ACTIVITY = "PUSH_ACTIVITY";

    private ViewPager viewPager;

    private List<StockBase> stockList;

    private int currentIndex = 0;

    private StockDetailPagerAdapter pagerAdapter;

    /**
     * 是否是从推送进入该页面
     */
    private boolean fromPush;

    @Override
    protected void buildContentView() {
        viewPager = (ViewPager) findViewById(R.id.activity_stock_detail_layout_stock_view_pager
        );
        int initialStockIndex = 0;
        Intent intent = getIntent();
        // fromPush stays false when there is no intent or no extra.
        fromPush = intent != null && intent.getBooleanExtra(PUSH_ACTIVITY, false);
        if (intent != null) {
            stockList = intent.getParcelableArrayListExtra(
                    STOCK_LIST);
            initialStockIndex = intent.getIntExtra(STOCK_INDEX, 0);
        }

        // Without a list, a single-entry list is built; a blank code is replaced by a fixed
        // default code and name.
        if (stockList == null) {
            String code = getIntent().getStringExtra(STOCK_CODE);
            String name = getIntent().getStringExtra(STOCK_NAME);
            stockList = new ArrayList<StockBase>();
            StockBase base = new StockBase();
            if (StrUtils.isBlank(code)) {
                base.code = "601998";
                base.name = "中国神华";
                stockList.add(base);
            } else {
                base.code = code;
                base.name = name;
                stockList.add(base);
            }
        }

        pagerAdapter = new StockDetailPagerAdapter(
                getSupportFragmentManager(),
                stockList
        );
        viewPager.setAdapter(pagerAdapter);

        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2); // 前后各两页
        viewPager.setCurrentItem(initialStockIndex);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public void onBackPressed() {
        if (fromPush) { // 从推送进入
            // From a push, back just finishes when other activities are on the stack; otherwise it
            // opens MainActivity first so the app does not close.
            if (ActivityStackManager.getInstance().getSize() > 1) { // 如果堆栈中还有activity，直接退出
                finish();
            } else { // 如果是第一个activity，进入主页
                activitySwitch(MainActivity.class);
                finish();
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }

    private View.OnClickListener clickListener = new RemoveStockClickListener(this);

    /**
     * The StockBase payload is ignored; the whole adapter is asked to rebind its pages.
     */
    @Subscribe
    public void onStockChange(StockBase stock) {
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_stock_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    QuRequestListener<RequestTResult> stockDataListener = new StockDetailRequestListener(this);

}
