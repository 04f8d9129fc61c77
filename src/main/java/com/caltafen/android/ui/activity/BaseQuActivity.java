/*
 * A base activity that subclasses fill in through three hooks: setContentLayout supplies the
 * layout, buildContentView runs right after the content view is set, and initViewData is declared
 * for later setup. onCreate registers the activity with ActivityStackManager, the event bus and a
 * ScreenObserver, and onDestroy undoes each of these. It also owns shared dialogs: an error
 * message panel, a menu dialog, a progress dialog and a success dialog. Each is built on first use
 * and reused afterwards. A single-thread scheduler times the automatic dismissals. mainReportUrl
 * names the screen for analytics and is reported when the activity is destroyed, paired with the
 * previous activity's value.
 */
package com.caltafen.android.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caltafen.android.R;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.listener.iCallBack;
import com.caltafen.android.manager.ActivityStackManager;
import com.caltafen.android.manager.ServiceAnalyticsReport;
import com.caltafen.android.service.ScreenObserver;
import com.caltafen.android.ui.widget.CustomAppleDialog;
import com.caltafen.android.ui.widget.swipeback.SwipeBackActivity;
import com.caltafen.library.http.converter.UrlConverter;
import com.caltafen.library.utils.LogUtils;
import com.caltafen.library.utils.ScreenUtils;
import com.caltafen.library.utils.StrUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class BaseQuActivity extends SwipeBackActivity {
    /**
     * Shared paging values for subclasses: loadType starts as TYPE_REFRESH, and NUM_PER_PAGE is
     * the page size.
     */
    public static final int TYPE_REFRESH = 1;
    public static final int TYPE_LOAD_MORE = 2;
    public static final int NUM_PER_PAGE = 10;
    /**
     * Empty until onCreate sets it to the class name. setMainReportUrlIfEmpty may replace it and
     * setMainReportEmpty blanks it. reportAnalysis sends nothing while it is blank.
     */
    private String mainReportUrl = "";
    /**
     * Copied from alwaysShow on every showProgressDialog call. While it is true,
     * dismissProgressDialog does nothing.
     */
    private boolean progressKeepShowing = false;
    private Handler handler = new Handler();
    /**
     * Pages are counted from 1, not 0.
     */
    public int currentPage = 1;
    protected int loadType = TYPE_REFRESH;
    public Context mContext;
    protected AlertDialog mErrorDialog;
    protected AlertDialog mMenuDialog;
    protected AlertDialog mProgressDialog;
    protected ImageView mProgressImageView;
    private LinearLayout progressView;
    ImageView progressSpinner;
    private TextView progressTextView;
    private View errorView;
    /**
     * Dismiss tasks run on this executor's own background thread, not on the UI thread.
     * shutdownNow in onDestroy drops any task still waiting.
     */
    private final ScheduledExecutorService scheduler =
            Executors.newSingleThreadScheduledExecutor();
    /**
     * Holds the pending error auto-dismiss so that the next showErrorDialog call can cancel it
     * before scheduling a new one.
     */
    private ScheduledFuture<?> dismissErrorFuture;
    private ScreenObserver screenObserver;


    protected abstract void buildContentView();

    //设置Activity内容布局
    protected abstract int setContentLayout();

    protected abstract void initViewData();

    /**
     * These helpers build intents from mContext, which is only set in onCreate. They work from
     * buildContentView onward.
     */
    protected void activitySwitchForResult(Class<?> targetActivityClass, int requestCode) {
        Intent intent = new Intent(mContext, targetActivityClass);
        startActivityForResult(intent, requestCode);
    }

    protected void activitySwitchForResultWithBundle(Class<?> targetActivityClass, int requestCode, Bundle bundle) {
        Intent intent = new Intent(mContext, targetActivityClass);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void activitySwitch(Class<?> targetActivityClass) {
        Intent intent = new Intent(mContext, targetActivityClass);
        startActivity(intent);
    }

    public void activitySwitchWithBundle(Class<?> targetActivityClass, Bundle bundle) {
        Intent intent = new Intent(mContext, targetActivityClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public String getMainReportUrl() {
        return mainReportUrl;
    }

    /**
     * Each call starts a new transaction, which the caller must commit.
     */
    protected FragmentTransaction getFragmentTransaction() {
        return getSupportFragmentManager().beginTransaction();
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the activities above
     * it are finished and it comes to the front. The call does nothing when this activity is
     * itself MainActivity.
     */
    protected void gotoHomePage() {
        if (!(this instanceof MainActivity)) {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLocalClassName gives the class name relative to the app package. That name is the
        // default report id.
        this.mainReportUrl = this.getLocalClassName();
        View contentView = getLayoutInflater().inflate(setContentLayout(), null);
        setContentView(contentView);
        // The soft keyboard starts hidden, even when the layout has a focusable input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // This activity is added to the stack here and removed only in onDestroy. reportAnalysis
        // looks up the previous activity in this stack.
        ActivityStackManager.getInstance().add(this);
        // Set before buildContentView, so subclass code there can use mContext and the
        // activitySwitch helpers.
        mContext = this;
        buildContentView();
        fixLollipopWindow();
        // Posted to the content view with a 300 ms delay, so it runs on the UI thread after
        // onCreate has returned.
        contentView.postDelayed(new BaseQuInitViewRunnable(this), 300);
        BusProvider.getInstance().register(this);
        screenObserver = new ScreenObserver(this);
        // The observer is stopped in onDestroy. A subclass that overrides onDestroy must still
        // call super so this observer and the bus registration are released.
        screenObserver.requestScreenStateUpdate(new BaseQuScreenStateListener(this));
    }

    @Override
    protected void onDestroy() {
        // Runs first, while this activity is still in ActivityStackManager (it is removed below),
        // so the stack lookup in reportAnalysis still sees it.
        reportAnalysis();
        dismissMenuDialog();
        // progressKeepShowing is cleared first, so a dialog shown with alwaysShow is closed too.
        progressKeepShowing = false;
        dismissProgressDialog();
        // After shutdownNow, success and error dismiss tasks still waiting never run against the
        // destroyed activity.
        scheduler.shutdownNow();
        ActivityStackManager.getInstance().remove(this);
        BusProvider.getInstance().unregister(this);
        screenObserver.stopScreenStateUpdate();
        super.onDestroy();
    }

    private void fixLollipopWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
    }

    /**
     * With a blank value, reportAnalysis skips reporting. Because "" contains no "http", a later
     * setMainReportUrlIfEmpty call can fill it again.
     */
    public void setMainReportEmpty() {
        mainReportUrl = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng's onResume and onPause are called in pairs in every activity so that it can time
        // each page session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * A null or empty number shows the error message panel instead of the dial dialog.
     */
    public void callMobile(final String moblile, iCallBack callBack) {
        if (moblile == null || moblile.isEmpty()) {
            showErrorMessage("电话号码为空.");
        } else {
            showDialPhoneDialog(moblile, callBack);
        }
    }

    /**
     * show toast message
     *
     * @param text
     */
    public void showSuccMsg(String text) {
        // Unlike showToast below, this is a real Android Toast.
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
    // for hide the input type

    /**
     * Hide soft input keyboard call this method when you need.
     */
    public void hideSoftInputKeyboard() {
        // The keyboard is hidden only when some view has focus, that view has a window token, and
        // the input method manager reports active. Otherwise the call does nothing.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        View focusedView = this.getCurrentFocus();
        if (focusedView != null) {
            IBinder iBinder = focusedView.getWindowToken();
            if (iBinder != null) {
                // Display hidden.
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(iBinder, 0);
                }
            }
        }
    }

    /**
     * The text passed as btnCancel labels the positive button, which gets BaseQuCallPhoneListener.
     * btnSave labels the negative button, which gets BaseQuDismissClickListener.
     */
    public void showContactDialog(String contactContain, String contactName, String btnCancel, String btnSave) {

        CustomAppleDialog.Builder builder = new CustomAppleDialog.Builder(this);
        builder.setTitle(contactContain);
        builder.setMessage(contactName);
        builder.setPositiveButton(btnCancel,
                new BaseQuCallPhoneListener(this)
        );

        builder.setNegativeButton(btnSave,
                new BaseQuDismissClickListener(this));
        builder.create(false).show();

    }

    /**
     * The builder is kept across calls. phoneDialog is kept so a second call can tell whether a
     * dial dialog is already on screen.
     */
    private CustomAppleDialog.Builder phoneDialogBuilder = null;

    private CustomAppleDialog phoneDialog = null;

    /**
     * 拨打电话对话框
     */
    private void showDialPhoneDialog(String phone, iCallBack callBack) {
        if (phoneDialogBuilder == null) {
            phoneDialogBuilder = new CustomAppleDialog.Builder(this);
        }
        // Title, message and both buttons are set again on every call, so the builder always
        // carries the latest number and callback.
        phoneDialogBuilder.setTitle("拨打电话");
        phoneDialogBuilder.setMessage(phone);
        phoneDialogBuilder.setTitleVisibiliby(true);
        phoneDialogBuilder
                .setPositiveButton(R.string.call_mobile,
                        phone,
                        new BaseQuCallDialogListener(this, phone, callBack)
                );
        phoneDialogBuilder
                .setNegativeButton(R.string.global_cancel,
                        new BaseQuDismissDialogListener(this));

        // A new dialog is built and shown only when none is showing. If one is visible, this call
        // updates the builder but leaves the visible dialog unchanged.
        if (phoneDialog == null || !phoneDialog.isShowing()) {
            phoneDialog = phoneDialogBuilder.create(false);
            // The message view is styled after create(false), on the dialog that was just built.
            phoneDialogBuilder.getTxtMsg().setGravity(Gravity.CENTER);
            phoneDialogBuilder.getTxtMsg().setTextSize(14);
            phoneDialog.show();
        }
    }

    public void showBlankToast(String showString) {
        // Both variants use the bottom error panel, not an Android Toast. showBlankToast hides its
        // icon and showToast shows it.
        showErrorMessage(showString, true);
    }

    public void showToast(String showString) {
        showErrorMessage(showString, false);
    }

    protected void showToast(int resourceId) {
        showToast(getString(resourceId));
    }


    /**
     * Does nothing if the menu dialog was never built or is already hidden.
     */
    public void dismissMenuDialog() {
        if (mMenuDialog != null && mMenuDialog.isShowing()) {
            mMenuDialog.dismiss();
        }
    }

    private LinearLayout successView = null;
    private TextView successTextView = null;
    AlertDialog successDialog;

    /**
     * Uses a default display time of 1500 ms.
     */
    public void showSuccDialog(boolean dialogCancelable, String ContainString, iCallBack callBack) {
        showSuccDialogBase(dialogCancelable, ContainString, 1500, callBack);
    }

    public void showSuccDialogBase(boolean dialogCancelable, String ContainString, int millis, final iCallBack callBack) {
        // No dialog may be shown on a finishing activity, so the call returns without doing
        // anything.
        if (isFinishing()) {
            return;
        }
        // The dialog and its view are built once. The cancelable flag therefore comes from the
        // first call only.
        if (successDialog == null) {
            successDialog = new AlertDialog.Builder(this, R.style.ProgressDialogStyle).create();
            successDialog.setCancelable(dialogCancelable);
            successDialog.setCanceledOnTouchOutside(false);
            LayoutInflater inflater = getLayoutInflater();
            successView = (LinearLayout) inflater.inflate(R.layout.dialog_loading, null);
        }
        // A null text keeps the text from the previous call.
        if (ContainString != null) {
            successTextView = (TextView) successView.findViewById(R.id.loading_text);
            successTextView.setText(ContainString);
        }
        // When the dialog is already showing, only the text changes. No new timer is scheduled, so
        // the earlier timer still closes it.
        if (successDialog.isShowing()) {
            //don't process.
        } else {
            //if not showing, do show.
            successDialog.show();
            //show success bg
            Window window = successDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setContentView(successView);

            int w = ScreenUtils.dip2px(this, 142);
            int h = ScreenUtils.dip2px(this, 130);

            WindowManager.LayoutParams margin = window.getAttributes();
            margin.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // The attributes object is edited in place and applies through setLayout below.
            // Gravity becomes bottom-centre, raised by 2/5 of the screen height; for example, a
            // 1920 px screen gives 3840 / 5 = 768 px.
            margin.y = ScreenUtils.getScreenH(this) * 2 / 5;

            window.setLayout(w, h);
            //set the dismiss timer here
            scheduler.schedule(new BaseQuDismissCallbackRunnable(this, callBack), millis, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * The dialog is horizontal and cannot be cancelled. It is shown before the download thread
     * starts and is handed to that thread, and nothing in this method dismisses it.
     */
    protected void downLoadApk(String apkUrl) {
        final ProgressDialog pd;
        pd = new ProgressDialog(mContext);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setCancelable(false);
        pd.setMessage("正在下载更新");
        pd.show();
        new BaseQuApkDownloadThread(this, apkUrl, pd).start();
    }

    protected void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction(android.content.Intent.ACTION_VIEW);
        // The APK file is opened through a file Uri with the Android package MIME type. The system
        // decides which installer handles it.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Does nothing if the error dialog was never built or is not showing.
     */
    protected void dismissErrorDialog() {
        if (mErrorDialog != null && mErrorDialog.isShowing()) {
            mErrorDialog.dismiss();
        }
    }

    /**
     * Built once, so the cancel flags come from the first call only. Every call that reaches show
     * replaces the pending dismiss with a new one 5 seconds out, even when the dialog is already
     * showing.
     */
    protected void showErrorDialog(View view, boolean dialogCancelable) {
        if (!isFinishing() && mErrorDialog == null) {
            mErrorDialog = new AlertDialog.Builder(this, R.style.ErrorDialogStyle).create();
            mErrorDialog.setCancelable(dialogCancelable);
            mErrorDialog.setCanceledOnTouchOutside(dialogCancelable);
        }
        // On a finishing activity the method returns before touching the window or the timer.
        if (!isFinishing()) {
            mErrorDialog.show();
        } else {
            return;
        }

        Window window = mErrorDialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The content view is set after show() on every call, so the latest view is the one
        // displayed.
        window.setContentView(view);

        window.setWindowAnimations(R.style.ErrorDialogAnimationStyle);

        // The width is 5/6 of the screen width: 1080 px gives 1080 * 5 / 6.0 = 900 px.
        int screenW = (int) (ScreenUtils.getScreenW(this) * 5 / 6.0f);


        WindowManager.LayoutParams margin = window.getAttributes();
        margin.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The panel sits 200 px above the bottom edge.
        margin.y = 200;

        window.setLayout(screenW, WindowManager.LayoutParams.WRAP_CONTENT);

        if (dismissErrorFuture != null) {
            // cancel(false) does not interrupt a dismiss that is already running. It only stops
            // one still waiting.
            dismissErrorFuture.cancel(false);
        }
        dismissErrorFuture = scheduler.schedule(new BaseQuDismissErrorRunnable(this), 5, TimeUnit.SECONDS);

    }


    public void showErrorMessage(String msg) {
        showErrorMessage(msg, false);
    }

    /**
     * errorView is inflated once and shared. Its text and icon visibility are reset on every call,
     * and the panel is always requested as cancelable.
     */
    public void showErrorMessage(String msg, boolean noImg) {
        if (errorView == null) {
            LayoutInflater inflater = getLayoutInflater();
            errorView = inflater.inflate(R.layout.dialog_toast_error, null);
        }
        TextView tv = (TextView) errorView.findViewById(R.id.error_msg);
        ImageView iv = (ImageView) errorView.findViewById(R.id.error_msg_img);
        if (noImg) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
        }
        tv.setText(msg);
        showErrorDialog(errorView, true);
    }

    protected void showMenuDialog(View view) {
        showMenuDialog(view, false);
    }

    protected void showMenuDialog(View view, boolean dialogCancelable) {
        // Built once, so the cancel flags come from the first call. Each later call shows the same
        // dialog with the new content view.
        if (mMenuDialog == null) {
            mMenuDialog = new AlertDialog.Builder(this, 3).create();
            mMenuDialog.setCancelable(dialogCancelable);
            mMenuDialog.setCanceledOnTouchOutside(dialogCancelable);
        }
        mMenuDialog.show();

        Window window = mMenuDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(view);
        window.setWindowAnimations(R.style.MenuDialogAnimationStyle);

        int screenW = (int) (ScreenUtils.getScreenW(this) * 5 / 6.0f);

        window.setLayout(screenW, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void showProgressDialog(boolean dialogCancelable) {
        // This form passes alwaysShow as false, which also clears an alwaysShow set by an earlier
        // call.
        showProgressDialog(dialogCancelable, null, false);
    }

    public void dismissProgressDialog() {
        dismissProgressDialog(false);
    }

    public void dismissProgressDialog(boolean keepShowing) {
        // While progressKeepShowing is true, the progress dialog stays up. The rotate animation is
        // cleared before dismiss so that it stops with the dialog.
        if (!progressKeepShowing) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                if (progressSpinner != null) {
                    progressSpinner.clearAnimation();
                }

                mProgressDialog.dismiss();
            }
        }
    }


    public void showProgressDialog(boolean dialogCancelable, String containString, boolean alwaysShow) {
        if (isFinishing()) {
            return;
        }

        // Set on every call, even when the dialog is already showing. The latest call therefore
        // decides whether dismissProgressDialog may close it.
        progressKeepShowing = alwaysShow;

        // Views and listeners are created once, and the cancelable flag comes from the first call
        // only.
        if (mProgressDialog == null) {
            mProgressDialog = new AlertDialog.Builder(this, R.style.ProgressDialogStyle).create();
            mProgressDialog.setCancelable(dialogCancelable);
            mProgressDialog.setCanceledOnTouchOutside(false);

            mProgressDialog.setOnCancelListener(new BaseQuCancelAnimListener(this));
            mProgressDialog.setOnDismissListener(new BaseQuDismissAnimListener(this));

            LayoutInflater inflater = getLayoutInflater();
            progressView = (LinearLayout) inflater.inflate(R.layout.dilog_get_data_anim, null);

            progressSpinner = (ImageView) progressView.findViewById(R.id.loadingIv);
            progressTextView = (TextView) progressView.findViewById(R.id.loadingTv);
        }

        // A blank or null text keeps the text from the previous call.
        if (!StrUtils.isBlank(containString)) {
            progressTextView.setText(containString);
        }

        // When the dialog is already showing, only the text may change. The layout and animation
        // are set up only when it is shown.
        if (mProgressDialog.isShowing()) {
            //don't process.
        } else {
            mProgressDialog.show();

            // get the window
            Window window = mProgressDialog.getWindow();
            window.setGravity(Gravity.CENTER);

            window.setContentView(progressView);
            // On a 1080 px wide screen, w = 360 and h = (int) (360 * 5 / 6.0) = 300.
            int w = (int) (ScreenUtils.getScreenW(this) * 1 / 3.0f); // 宽度为屏幕的1/3
            int h = (int) (w * 5 / 6.0f); // 高度为宽度的5/6
            window.setLayout(w, h);

            progressSpinner.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.rotate));
        }
    }

    /**
     * Returns "" for a null view, and otherwise the trimmed text.
     */
    public String getTextViewValue(TextView editText) {
        String result = "";
        if (editText != null) {
            result = editText.getText().toString().trim();
        }
        return result;
    }


    /**
     * The ext, device_id and apiversion parameters are removed and the rest are rebuilt into a
     * parameter string. If only those three were present, the map is empty and "" is returned.
     */
    public String urlCompress(String url) {
        String urlStr = "";
        HashMap<String, String> urlMap = UrlConverter.parseUrlParams(url);
        urlMap.remove("ext");
        urlMap.remove("device_id");
        urlMap.remove("apiversion");
        if (urlMap.size() > 0) {
            urlStr = UrlConverter.getUrlParamString(urlMap);
        }
        return urlStr;
    }

    public void setMainReportUrlIfEmpty(String mainUrl) {
        // Replaces the value only when mainUrl is not blank and the current value contains no
        // "http". Once a value with "http" is stored, later calls keep it; a default class-name
        // value is replaced.
        if (!StrUtils.isBlank(mainUrl) &&
                this.mainReportUrl.indexOf("http") == -1) {
            this.mainReportUrl = mainUrl;
        }
    }

    //Method for analysis
    public void reportAnalysis() {
        // A blank mainReportUrl means no report. Otherwise the previous activity's mainReportUrl
        // and this one are sent as a pair, and nothing is sent if there is no previous activity.
        if (!StrUtils.isBlank(mainReportUrl)) {
            BaseQuActivity previous
                    = ActivityStackManager.getInstance().getLast2();
            if (previous != null) {
                ServiceAnalyticsReport.reportAnalysis(previous.mainReportUrl, this.mainReportUrl);
            }
        }
    }

    public void showUpdateDialog() {
        // When GlobalConfig.upgrade equals 1, the dialog has one button and no title. Any other
        // value gives a titled dialog with a cancel button as well.
        if (GlobalConfig.upgrade == 1) {
            CustomAppleDialog.Builder builder = new CustomAppleDialog.Builder(this);
            builder.setMessage(GlobalConfig.upgrade_text);
            builder.setTitleVisibiliby(false);
            builder.setPositiveButton(R.string.title_new_update_dialog,
                    new BaseQuDownloadApkClickListener(this));
            builder.createOneBtn(false).show();

        } else {
            CustomAppleDialog.Builder builder = new CustomAppleDialog.Builder(this);
            builder.setTitle(GlobalConfig.upgrade_title);
            builder.setMessage(GlobalConfig.upgrade_text);
            LogUtils.d("upgrade", GlobalConfig.upgrade_text + "," + GlobalConfig.upgrade_title);
            builder.setPositiveButton(R.string.title_new_update_dialog,
                    new BaseQuDownloadApkDialogListener(this));
            builder.setNegativeButton(R.string.global_cancel,
                    new BaseQuDismissOnlyListener(this));
            builder.create(false).show();
        }
    }

}
