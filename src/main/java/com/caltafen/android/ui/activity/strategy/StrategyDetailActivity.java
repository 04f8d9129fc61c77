/*
 * Shows one strategy's detail, identified by the STRATEGY_ID intent extra, and lets the user
 * rename, collect or uncollect it and open related actions. The detail is requested on every
 * resume and after a login event, and bindData copies the stored detailBean into the views, so
 * detailBean must be set before bindData runs. Clicks on the six action views go through onClick
 * to ClickManager, keyed by the view ids registered in registerClickHandlers and released in
 * onDestroy. Rename, collect and uncollect each send a request with their own render and failure
 * callbacks and no progress indicator. The rename dialog and its view are built once and reused on
 * each opening.
 */
package com.caltafen.android.ui.activity.strategy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.QuApplication;
import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.bus.event.LoginSuccEvent;
import com.caltafen.android.entity.strategy.ChooseList;
import com.caltafen.android.entity.strategy.StrategyDetailBean;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.manager.ClickManager;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.ChooseReportAdapter;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.android.ui.widget.MultipleTextViewGroup;
import com.caltafen.android.ui.widget.xlistview.XScrollView;
import com.caltafen.library.utils.NetWorkUtils;
import com.caltafen.library.utils.ScreenUtils;
import com.caltafen.library.utils.TimeUtils;
import com.caltafen.library.utils.ViewUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 策略详情
 */
public class StrategyDetailActivity extends BaseQuActivity implements View.OnClickListener {

    /**
     * Intent extra key for the strategy id; buildContentView reads it once, and every request in
     * this screen sends that id.
     */
    public static final String STRATEGY_ID = "strategy_id";

    String strategyId;

    RelativeLayout contentLayout;
    private CusTitleBarLayout titleBar;
    XScrollView scrollView;
    private ImageView collectIcon;
    private LinearLayout headerLayout;
    TextView nameView;
    private ImageView goldIcon;
    private TextView timeView;
    private LinearLayout bottomLayout;
    private ListView indicatorListView;
    private LinearLayout indicatorLayout;
    private LinearLayout stockRangeLayout;
    private MultipleTextViewGroup stockRangeGroup;
    private ImageView reportIcon;
    private TextView regPeriodView;
    private LinearLayout reportLayout;
    TextView totalTimesView;
    private TextView winRateView;
    private TextView avgProfitView;
    private TextView avgDrawbackView;
    private LinearLayout chooseLayout;
    private ListView chooseListView;

    // 列表数据
    List<String> indicators = new ArrayList<>();
    List<String> stockRange = new ArrayList<>();
    List<ChooseList> chooseList = new ArrayList<>();
    /**
     * Collect state from the last bound detail; isCollected uses it only when the device is online
     * and the user is logged in.
     */
    boolean favorite = false;

    // 选股报告适配器
    private ChooseReportAdapter chooseAdapter;

    // 弹窗相关
    AlertDialog alertDialog;
    /**
     * Rename dialog, created on first use in showModifyNameDialog and reused after that.
     */
    protected AlertDialog mDialog;
    EditText nameEdit;
    private View modifyNameView;

    // 延时
    Handler handler = new Handler();
    // 策略详情数据
    StrategyDetailBean detailBean;

    // 静默刷新
    boolean silentRefresh = false;
    TextView favoriteView;

    @Override
    protected void buildContentView() {
        Intent intent = getIntent();
        // With no extra, strategyId is null, and that value is what the detail, collect and
        // uncollect requests send.
        strategyId = intent.getStringExtra(STRATEGY_ID);

        contentLayout = (RelativeLayout) findViewById(R.id.wrong_page_layout);
        // Kept invisible here; nothing in this file shows it again.
        contentLayout.setVisibility(View.INVISIBLE);

        titleBar = (CusTitleBarLayout) findViewById(R.id.details_title_bar);
        titleBar.setTitleBarListener(new StrategyDetailTitleBarListener(this));

        scrollView = (XScrollView) findViewById(R.id.pull_list);
        // Only pull-to-refresh is offered, since a single detail has no further pages.
        scrollView.setPullLoadEnable(false);
        scrollView.setPullRefreshEnable(true);
        scrollView.setAutoLoadEnable(false);

        // The detail views live in this inflated layout inside the scroll view; the findViewById
        // calls below are made after setContentView so they can locate them.
        LinearLayout contentView = (LinearLayout) getLayoutInflater().inflate(R.layout.pager_strategy_detail, null);
        scrollView.setContentView(contentView);
        scrollView.setIXScrollViewListener(new StrategyDetailScrollListener(this));

        goldIcon = (ImageView) findViewById(R.id.gold_icon);
        goldIcon.setVisibility(View.GONE);

        nameView = (TextView) findViewById(R.id.indicator_name);

        headerLayout = (LinearLayout) findViewById(R.id.header);

        collectIcon = (ImageView) findViewById(R.id.edit);
        // Hidden until bindData decides, through updateCollectIcon, that the strategy is
        // collected.
        collectIcon.setVisibility(View.GONE);
        collectIcon.setOnClickListener(this);

        timeView = (TextView) findViewById(R.id.strategy_time);
        indicatorLayout = (LinearLayout)findViewById(R.id.indicator_layout);
        indicatorLayout.setVisibility(View.GONE);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom);

        indicatorListView = (ListView) findViewById(R.id.multi_item_group);

        stockRangeLayout = (LinearLayout) findViewById(R.id.linearlayout_range);
        stockRangeGroup = (MultipleTextViewGroup) findViewById(R.id.stock_range_view);

        reportIcon = (ImageView) findViewById(R.id.regression_image);
        reportIcon.setOnClickListener(this);

        regPeriodView = (TextView) findViewById(R.id.regression_period);
        totalTimesView = (TextView) findViewById(R.id.total_times);
        reportLayout = (LinearLayout) findViewById(R.id.linearlayout_ten_day);
        reportLayout.setOnClickListener(this);

        winRateView = (TextView) findViewById(R.id.win_rate);
        avgProfitView = (TextView) findViewById(R.id.avg_profit);
        avgDrawbackView = (TextView) findViewById(R.id.avg_drawback);

        chooseLayout = (LinearLayout) findViewById(R.id.layout_choose_report);
        chooseListView = (ListView) findViewById(R.id.choosereport_list);

        RelativeLayout buy = (RelativeLayout) findViewById(R.id.buy_layout);
        buy.setOnClickListener(this);
        RelativeLayout execute = (RelativeLayout) findViewById(R.id.execute);
        execute.setOnClickListener(this);

        RelativeLayout collect = (RelativeLayout) findViewById(R.id.collect_layout);
        collect.setOnClickListener(this);
        favoriteView = (TextView) findViewById(R.id.favorite);

        // Must run while the views exist, because onClick forwards only ids and ClickManager
        // matches them against these registrations.
        registerClickHandlers();
    }

    @Override
    protected void initViewData() {
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_baidu_details;
    }

    @Override
    protected void onDestroy() {
        // The rename dialog is dismissed before the activity goes away so its window is not left
        // attached to a destroyed activity.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();

        // Releases every id that registerClickHandlers registered on the shared ClickManager
        // instance; a new id needs a matching line in both places.
        ClickManager.instance().unRegister(R.id.linearlayout_ten_day);
        ClickManager.instance().unRegister(R.id.edit);
        ClickManager.instance().unRegister(R.id.regression_image);
        ClickManager.instance().unRegister(R.id.buy_layout);
        ClickManager.instance().unRegister(R.id.execute);
        ClickManager.instance().unRegister(R.id.collect_layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The details are requested on every resume, including the first, so name and collect
        // state reload after returning from another screen.
        requestDetail();
    }

    /**
     * 登录成功后取回数据
     */
    @Subscribe
    public void loginSecc(LoginSuccEvent event) {
        // After login the detail is reloaded, because the collect state depends on the user.
        requestDetail();
    }

    /**
     * 请求策略详情
     */
    final void requestDetail() {
        ResponseCallback callback = new ResponseCallback<>(
                (BaseQuActivity) mContext, new StrategyDetailLoadRenderCallback(this));

        // silentRefresh suppresses the progress indicator for this load; requests made with it
        // false show one.
        if (silentRefresh) {
            callback.setShowProgress(false);
        }

        ReqServerBus.reqStrategyDetail((BaseQuActivity) mContext, strategyId, callback);
    }

    /**
     * 填充策略详情
     */
    final void bindData() {
        // Only the exact string "1" shows the gold badge; any other value or null hides it.
        if ("1".equals(detailBean.is_gold)) {
            goldIcon.setVisibility(View.VISIBLE);
        } else {
            goldIcon.setVisibility(View.GONE);
        }

        nameView.setText(detailBean.strategy_name);
        // ctime is parsed as a long and passed to TimeUtils.formatTime.
        timeView.setText(TimeUtils.formatTime(Long.valueOf(detailBean.ctime)));

        // The saved lists are replaced only by a non-empty reply list, so an empty or null one
        // leaves earlier values: a load with tags A and B followed by one with no tags still shows
        // A and B.
        if (detailBean.indicators != null && detailBean.indicators.size() > 0) {
            indicators.clear();
            indicators.addAll(detailBean.indicators);
        }
        if (indicators != null && indicators.size() != 0) {
            indicatorLayout.setVisibility(View.VISIBLE);
            // Tags are rebuilt from scratch because bindData runs again on every resume and would
            // otherwise add duplicates.
            indicatorLayout.removeAllViews();
            for (int i = 0; i < indicators.size(); i++) {
                TextView textView = new TextView(this);
                textView.setText(indicators.get(i));

                // setBackground exists only from API level 16, so older devices use the deprecated
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= 16) {
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.blue_background));
                } else {
                    textView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.blue_background));
                }
                // 8 dp horizontal and 4 dp vertical padding converted to pixels; each tag also
                // gets a 7 dp top margin below.
                textView.setPadding(ScreenUtils.dip2px(mContext, 8), ScreenUtils.dip2px(mContext, 4), ScreenUtils.dip2px(mContext, 8), ScreenUtils.dip2px(mContext, 4));

                LinearLayout.LayoutParams lpTemp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lpTemp.setMargins(0, ScreenUtils.dip2px(mContext, 7), 0, 0);

                textView.setLayoutParams(lpTemp);
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setTextSize(10);
                indicatorLayout.addView(textView);
            }
        }

        if (detailBean.stock_range != null && detailBean.stock_range.size() > 0) {
            stockRange.clear();
            stockRange.addAll(detailBean.stock_range);
        }
        // Same keep-previous rule as the indicator tags; the section hides only when nothing has
        // ever been received.
        if (stockRange == null || stockRange.size() == 0) {
            stockRangeLayout.setVisibility(View.GONE);
        } else {
            stockRangeLayout.setVisibility(View.VISIBLE);
            stockRangeGroup.setTextViews(stockRange, false, 0);
        }

        regPeriodView.setText(detailBean.reg_period);
        totalTimesView.setText(detailBean.total_times);
        winRateView.setText(detailBean.win_rate);
        avgProfitView.setText(detailBean.avg_profit);
        avgDrawbackView.setText(detailBean.avg_drawback);

        // Unlike the two lists above, the choose list is taken directly from the reply, so an
        // empty reply hides the section.
        chooseList = detailBean.choose_list;
        if (chooseList == null || chooseList.size() == 0) {
            chooseLayout.setVisibility(View.GONE);
        } else {
            chooseLayout.setVisibility(View.VISIBLE);
            bindChooseList();
        }

        // Only "1" counts as collected; any other value sets the uncollected icon and clears
        // favorite.
        if (detailBean.favorite.equals("1")){
            Drawable drawable= getResources().getDrawable(R.mipmap.collected_icon);
            // setCompoundDrawables uses the drawable's bounds as they stand, so they are set to
            // its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            favoriteView.setCompoundDrawables(drawable,null,null,null);
            favorite = true;

        }else {
            Drawable drawable= getResources().getDrawable(R.mipmap.collect_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            favoriteView.setCompoundDrawables(drawable,null,null,null);
            favorite = false;
        }
        // Runs after favorite is updated, since isCollected reads it.
        updateCollectIcon();
    }

    /**
     * 更新收藏图标
     */
    private void updateCollectIcon() {

        // isCollected also checks network and login, so the icon is hidden when offline or logged
        // out even for a collected strategy.
        if (isCollected()) {

            collectIcon.setVisibility(View.VISIBLE);

        } else {

            collectIcon.setVisibility(View.GONE);
        }
    }

    private void bindChooseList() {
        if (chooseAdapter == null) {
            // The adapter is built once with the strategy id; later binds hand it the new list
            // through refreshListView.
            chooseAdapter = new ChooseReportAdapter(mContext, chooseList, strategyId);
            chooseListView.setAdapter(chooseAdapter);
            // The list height is recomputed from its rows after each bind so the rows fit inside
            // the enclosing scroll view.
            ViewUtils.setListViewHeightBasedOnChildren(chooseListView);
        } else {
            chooseAdapter.refreshListView(chooseList);
            ViewUtils.setListViewHeightBasedOnChildren(chooseListView);
        }
    }

    /**
     * 注册点击事件响应
     */
    private void registerClickHandlers() {

        ClickManager.instance().Register(R.id.linearlayout_ten_day, new StrategyDetailTenDayClicker(this));

        ClickManager.instance().Register(R.id.edit, new StrategyDetailEditClicker(this));

        ClickManager.instance().Register(R.id.regression_image, new StrategyDetailRegressionHelpClicker(this));

        ClickManager.instance().Register(R.id.buy_layout, new StrategyDetailTipDialogClicker(this));

        ClickManager.instance().Register(R.id.execute, new StrategyDetailExecuteClicker(this));

        ClickManager.instance().Register(R.id.collect_layout, new StrategyDetailCollectClicker(this));
    }

    /**
     * 编辑策略名弹窗
     */
    final void showModifyName() {
        // The dialog view and its buttons are built once; nameEdit is set here, so it stays null
        // until the first call.
        if (modifyNameView == null) {
            modifyNameView = getLayoutInflater().inflate(R.layout.modify_strategy_name, null);
            Button confirmBtn = (Button) modifyNameView.findViewById(R.id.modify_confirm);
            Button cancelBtn = (Button) modifyNameView.findViewById(R.id.modify_cancel);
            nameEdit = (EditText) modifyNameView.findViewById(R.id.modify_name_edit);

            confirmBtn.setOnClickListener(buttonClickListener);
            cancelBtn.setOnClickListener(buttonClickListener);
        }

        // The current name, when not blank, becomes the edit box's hint rather than its text, so
        // the box opens empty.
        if (!TextUtils.isEmpty(nameView.getText().toString().trim())) {
            nameEdit.setHint(nameView.getText().toString().trim());
        }

        showModifyNameDialog(modifyNameView);
    }

    /**
     * 编辑策略名弹窗按钮点击监听
     */
    private View.OnClickListener buttonClickListener = new StrategyDetailNameDialogClickListener(this);

    /**
     * 显示编辑策略名弹窗
     */
    private void showModifyNameDialog(View view) {

        if (mDialog == null) {
            // Built once with a cancelable, tap-outside-to-close setup and reused for later
            // renames.
            mDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).create();
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);

            EditText editText = new EditText(this);
            // An AlertDialog whose view has no EditText blocks the soft keyboard in its window;
            // this placeholder EditText keeps the keyboard available for nameEdit after the
            // content is replaced below.
            mDialog.setView(editText);
        }

        nameEdit.setFocusable(true);
        nameEdit.setFocusableInTouchMode(true);
        nameEdit.requestFocus();

        InputMethodManager imManager = (InputMethodManager) nameEdit.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        // 弹窗显示后延时弹出键盘
        nameEdit.postDelayed(new StrategyDetailShowKeyboardTask(this, imManager), 300);

        // Window attributes, gravity, content and size are applied after show(), once the dialog's
        // window has been built.
        mDialog.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.9f;
        window.setAttributes(lp);
        // 弹窗居中
        window.setGravity(Gravity.CENTER);
        window.setContentView(view);
        // Width is five sixths of the screen: a 1080 px wide screen gives a 900 px dialog.
        window.setLayout((int) (ScreenUtils.getScreenW(this) * 5 / 6.0f),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

   /**
    * 修改策略名
    */
    final void modifyName(String strategy_id, String strategy_name) {

        // The new name goes to the render callback as well as to the request;
        // StrategyDetailFailCallback handles failures.
        ResponseCallback callback = new ResponseCallback<>((BaseQuActivity) mContext,
                new StrategyDetailRenameRenderCallback(this, strategy_name));

        callback.setFailure(new StrategyDetailFailCallback(this));
        callback.setShowProgress(false);

        ReqServerBus.reqModifyName((BaseQuActivity) mContext, strategy_id, strategy_name, callback);

    }
    /**
     * Sends a collect request for the current strategy, with StrategyDetailCollectRenderCallback
     * and StrategyDetailCollectFailCallback handling the reply.
     */
    final void collectStrategy() {

        ResponseCallback callback = new ResponseCallback<>((BaseQuActivity) mContext,
                new StrategyDetailCollectRenderCallback(this));

        callback.setFailure(new StrategyDetailCollectFailCallback(this));
        callback.setShowProgress(false);


        ReqServerBus.reqCollectStrategy((BaseQuActivity) mContext, strategyId, callback);
    }

    /**
     * Sends an uncollect request for the current strategy, with
     * StrategyDetailUncollectRenderCallback and StrategyDetailUncollectFailCallback handling the
     * reply.
     */
    final void cancelCollect() {

        ResponseCallback callback = new ResponseCallback<>((BaseQuActivity) mContext,
                new StrategyDetailUncollectRenderCallback(this));

        callback.setFailure(new StrategyDetailUncollectFailCallback(this));
        callback.setShowProgress(false);

        ReqServerBus.reqNotCollectStrategy((BaseQuActivity) mContext, strategyId, callback);
    }

    protected void dismissModifyNameDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            // Clearing the text means the next opening starts empty with only the hint.
            nameEdit.setText("");
            mDialog.dismiss();
        }
    }


    @Override
    public void onClick(View v) {

        // Each case passes the clicked view's id to ClickManager's DelayClick; an id not
        // registered in registerClickHandlers falls to the default branch and does nothing.
        switch (v.getId()) {
            case R.id.execute:
                ClickManager.instance().DelayClick(R.id.execute);
                break;

            case R.id.collect_layout:
                ClickManager.instance().DelayClick(R.id.collect_layout);
                break;

            case R.id.linearlayout_ten_day:
                ClickManager.instance().DelayClick(R.id.linearlayout_ten_day);
                break;

            case R.id.buy_layout:
                ClickManager.instance().DelayClick(R.id.buy_layout);
                break;

            case R.id.regression_image:
                ClickManager.instance().DelayClick(R.id.regression_image);
                break;

            case R.id.edit:
                ClickManager.instance().DelayClick(R.id.edit);
                break;

            default:
                break;
        }
    }

    /**
     * 判断当前是否收藏状态
     * @return 是否已经收藏了策略
     */
    private boolean isCollected() {

        // Defaults to not collected; offline shows a toast and returns false, logged out returns
        // false, and only an online, logged-in user gets the favorite flag.
        boolean result = false;
        if (NetWorkUtils.isNetWorkConnected((BaseQuActivity) mContext)) {
            if (QuApplication.instance().isLogin()) {
                result = favorite;
            } else {
                result = false;
            }
        } else {
            showToast("请检查您的网络");
        }

        return result;
    }
}
