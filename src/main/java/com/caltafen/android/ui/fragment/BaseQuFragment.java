/*
 * Base support fragment that gives subclasses a layout hook, navigation helpers and three reusable
 * dialogs: a centered menu, a spinning progress box and a bottom error toast. onCreateView
 * registers the fragment on the event bus, inflates setContentLayout and passes the view to
 * buildContentView; onActivityCreated then posts an InitViewTask on that view 200 ms later. The
 * host activity is kept as mContext from onAttach and must be a BaseQuActivity. Each dialog is
 * built on first show and reused. onDetach closes the menu and progress dialogs, onDestroyView
 * unregisters from the bus, and onDestroy stops the scheduler that times out the error toast.
 */
package com.caltafen.android.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.library.utils.ScreenUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class BaseQuFragment extends Fragment {

    protected AlertDialog mProgressDialog;
    protected BaseQuActivity mContext;
    protected AlertDialog mMenuDialog;
    protected ImageView mProgressImageView;
    protected AlertDialog mErrorDialog;
    protected LayoutInflater mInflater;
    protected View mContentView;
    /**
     * Mirrors the user-visible hint; it is updated only in setUserVisibleHint.
     */
    protected boolean isVisiable;

    protected void activitySwitch(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    protected void activitySwitchForResult(Class<?> cls, int requestCode) {
        // Launched through the fragment, so the result reaches this fragment's onActivityResult.
        startActivityForResult(new Intent(mContext, cls), requestCode);
    }

    protected void activitySwitchForResultWithBundle(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        // Unlike the helper above, this launches through the host activity, so the result arrives
        // at the activity's onActivityResult.
        mContext.startActivityForResult(intent, requestCode);
    }

    protected void activitySwitchWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected abstract void buildContentView(View contentView, Bundle savedInstanceState);

    protected void dismissErrorDialog() {
        if ((mErrorDialog != null) && mErrorDialog.isShowing()) {
            mErrorDialog.dismiss();
        }
    }

    protected void dismissMenuDialog() {
        if ((mMenuDialog != null) && mMenuDialog.isShowing()) {
            mMenuDialog.dismiss();
        }
    }

    public void dismissProgressDialog() {
        if ((this.mProgressDialog != null) && this.mProgressDialog.isShowing()) {
            // Stops the rotation started in showProgressDialog before hiding the dialog.
            if (this.progressImage != null) {
                this.progressImage.clearAnimation();
            }
            this.mProgressDialog.dismiss();
        }
    }

    protected FragmentManager getSupportFragmentManager() {
        // This is the host's manager, not this fragment's child manager.
        return mContext.getSupportFragmentManager();
    }

    protected String getTextViewValue(TextView textView) {
        // A null view gives "", otherwise the text is trimmed at both ends; for example, "  42 "
        // gives "42".
        if (textView == null) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    /**
     * Empty hook reached from onHiddenChanged, both for framework hide and show and for the calls
     * made by setUserVisibleHint.
     */
    protected void hiddenChange(boolean pIsHidden) {
    }

    protected void hideSoftInputKeyboard() {
        Object systemService = mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        View currentFocused = getActivity().getCurrentFocus();
        // The keyboard is hidden only if some view has focus, that view has a window token and the
        // input method manager reports it is active; otherwise nothing happens.
        if (currentFocused != null) {
            IBinder windowToken = currentFocused.getWindowToken();
            if (windowToken != null && inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
            }
        }
    }

    protected abstract void initViewData();

    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The delayed post happens only while the fragment is added; InitViewTask gets this
        // fragment and runs from the content view's queue 200 ms later.
        if (isAdded()) {
            mContentView.postDelayed(new InitViewTask(this), 200L);
        }
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not a BaseQuActivity; the dialog and navigation
        // helpers all rely on this field.
        mContext = (BaseQuActivity) activity;
    }

    public boolean onBackPressed() {
        return false;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each registration here is paired with the unregister in onDestroyView.
        BusProvider.getInstance().register(this);

        mInflater = getActivity().getLayoutInflater();
        // With a null parent, the root's XML layout attributes are not resolved against any
        // container.
        mContentView = mInflater.inflate(setContentLayout(), null);
        buildContentView(mContentView, savedInstanceState);
        return mContentView;
    }

    public void onDestroyView() {
        super.onDestroyView();

        BusProvider.getInstance().unregister(this);
    }

    public void onDestroy() {
        // shutdownNow drops a pending toast timeout; after this, scheduling throws
        // RejectedExecutionException, so showErrorDialog must not run after onDestroy.
        scheduler.shutdownNow();
        super.onDestroy();
    }

    public void onDetach() {
        // Closes the menu and progress dialogs if they are showing.
        dismissMenuDialog();
        dismissProgressDialog();
        super.onDetach();
    }

    public void onHiddenChanged(boolean pIsHidden) {
        super.onHiddenChanged(pIsHidden);
        // Framework hide and show changes and setUserVisibleHint both pass through here into
        // hiddenChange.
        hiddenChange(pIsHidden);
    }

    protected abstract int setContentLayout();

    /**
     * Copies the map into a new Bundle, keeping only String, Integer, Double and Long values and
     * skipping nulls and other types. For example, {"id": 7, "name": "a", "flag": true} yields a
     * bundle with id and name only. The bundle is returned; it is not set as this fragment's
     * arguments.
     */
    public Bundle setFragmentArgs(Map<String, Object> pArgs) {
        Bundle localBundle = new Bundle();
        Iterator localIterator = pArgs.entrySet().iterator();
        while (true) {
            if (!localIterator.hasNext()) {
                return localBundle;
            }
            Map.Entry<String, Object> localEntry = (Map.Entry) localIterator.next();
            Object localObject = localEntry.getValue();
            if (localObject != null) {
                String str = localEntry.getKey();
                if ((localObject instanceof String)) {
                    localBundle.putString(str, (String) localObject);
                } else if ((localObject instanceof Integer)) {
                    localBundle.putInt(str, ((Integer) localObject).intValue());
                } else if ((localObject instanceof Double)) {
                    localBundle.putDouble(str, ((Double) localObject).doubleValue());
                } else if ((localObject instanceof Long)) {
                    localBundle.putLong(str, ((Long) localObject).longValue());
                }
            }
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back, then routes both cases through onHiddenChanged: becoming visible
        // calls hiddenChange(false), and becoming invisible calls hiddenChange(true).
        if (getUserVisibleHint()) {
            isVisiable = true;
            onHiddenChanged(false);
        } else {
            isVisiable = false;
            onHiddenChanged(true);
        }
    }

    public void showBlankToast(String message) {
        // Shows the error toast with its icon hidden.
        showErrorMessage(message, true);
    }

    protected void showErrorDialog(View view, boolean pIsCancelable) {
        // Nothing is shown once the activity is finishing. The dialog is built only once, so the
        // first call's cancelable flag stays in force.
        if (!getActivity().isFinishing()) {
            if (mErrorDialog == null) {

                mErrorDialog = new AlertDialog.Builder(mContext, R.style.error_dialog).create();
                mErrorDialog.setCancelable(pIsCancelable);// 设置是否可以通过点击Back键取消
                mErrorDialog.setCanceledOnTouchOutside(pIsCancelable);// 设置在点击Dialog外是否取消Dialog进度条
            }
            // The content view, animation and size are applied to the shown window on every call,
            // so a reused dialog takes the newest view.
            mErrorDialog.show();
            Window window = mErrorDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setContentView(view);// 设置布局
            window.setWindowAnimations(R.style.animation_error_dialog);

            // The width is five sixths of the screen; for example, a 1080 px screen gives 900 px.
            int x = (int) (ScreenUtils.getScreenW(mContext) * 5 / 6.0F);
            // lp is the window's own attribute object and is edited directly; with bottom gravity,
            // y = 200 lifts the dialog 200 px above the bottom edge.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            lp.y = 200;
            window.setLayout(x, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every call replaces the pending DismissErrorTask on the one scheduler thread with a
            // new one, 5 seconds out.
            if (dismissErrorFuture != null) {
                dismissErrorFuture.cancel(false);
            }
            dismissErrorFuture = scheduler.schedule(new DismissErrorTask(this), 5, TimeUnit.SECONDS);
        }
    }

    /**
     * A single thread serves only the error-toast timeouts, and it is shut down in onDestroy.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Handle to the latest timeout; cancel(false) lets a timeout that has already started run to
     * completion.
     */
    private ScheduledFuture<?> dismissErrorFuture;
    private LinearLayout progressView;
    private TextView progressText;
    private View errorView;
    /**
     * Package-private, and set only when the progress dialog is first built.
     */
    ImageView progressImage;

    protected void showErrorMessage(String message, boolean isBlankToast) {
        // The toast view is inflated once and reused; each call only changes its text and icon
        // visibility.
        if (errorView == null) {
            errorView = getActivity().getLayoutInflater().inflate(2130968701, null);
        }
        // The inflated layout must contain both ids, or findViewById returns null and the calls
        // below fail.
        TextView mTextView = (TextView) ((errorView).findViewById(R.id.view_error_toast_text));
        ImageView mImageView = (ImageView) (errorView.findViewById(R.id.view_error_toast_icon));
        // true comes from showBlankToast and hides the icon; false comes from showToast and shows
        // it.
        if (isBlankToast) {
            mImageView.setVisibility(View.GONE);
        } else {
            mImageView.setVisibility(View.VISIBLE);
        }
        mTextView.setText(message);
        showErrorDialog(errorView, true);
    }

    protected void showMenuDialog(View view) {
        showMenuDialog(view, false);
    }

    // 自己实现的dialog
    protected void showMenuDialog(View view, boolean pIsCancelable) {
        // Built only once, so the pIsCancelable of the first call stays in force; if the
        // one-argument overload runs first, the menu is never cancelable.
        if (mMenuDialog == null) {

            mMenuDialog = new AlertDialog.Builder(mContext, 3).create();
            mMenuDialog.setCancelable(pIsCancelable);// 设置是否可以通过点击Back键取消
            mMenuDialog.setCanceledOnTouchOutside(pIsCancelable);// 设置在点击Dialog外是否取消Dialog进度条
        }
        mMenuDialog.show();
        Window window = mMenuDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A window alpha of 0.9 makes the menu slightly see-through, and setAttributes applies it.
        lp.alpha = 0.9f;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setContentView(view);// 设置布局
        window.setWindowAnimations(R.style.animation_dialog);
        window.setLayout((int) (ScreenUtils.getScreenW(mContext) * 5 / 6.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showProgressDialog(boolean cancelable) {
        // Skips the dialog when there is no host activity or the host is finishing.
        if ((getActivity() == null) || getActivity().isFinishing()) {
            return;
        }
        // Built only once: Back cancels according to the first call's flag, an outside touch never
        // cancels, and the image and text views are looked up a single time.
        if (mProgressDialog == null) {

            mProgressDialog = new AlertDialog.Builder(mContext, R.style.dialog_progress_transparent).create();
            mProgressDialog.setCancelable(cancelable);// 设置是否可以通过点击Back键取消
            mProgressDialog.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条
            mProgressDialog.setOnCancelListener(new CancelAnimationListener(this));// 添加一个取消该dialog时触发的deleget
            mProgressDialog.setOnDismissListener(new DismissClearAnimationListener(this));

            progressView = (LinearLayout) mContext.getLayoutInflater().inflate(2130968731, null);
            progressImage = (ImageView) progressView.findViewById(R.id.view_progressimage);
            progressText = (TextView) progressView.findViewById(R.id.view_progresstext);
        }
        mProgressDialog.show();
        Window window = mProgressDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(progressView);// 设置布局
        int x = (int) (ScreenUtils.getScreenW(mContext) * 1 / 3.0F);
        // The width is a third of the screen and the height is five sixths of that width; for
        // example, a 1080 px screen gives 360 by 300 px.
        window.setLayout(x, (int) (x * 5 / 6.0F));
        // A fresh rotation is loaded and started on each show, and dismissProgressDialog clears
        // it.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rotating);
        progressImage.startAnimation(animation);
    }

    protected void showToast(int stringId) {
        // getString needs an attached fragment, so a detached fragment drops the toast.
        if (isAdded()) {
            showToast(getString(stringId));
        }
    }

    public void showToast(String message) {
        // The same error toast as showBlankToast, but with the icon visible.
        showErrorMessage(message, false);
    }

}
