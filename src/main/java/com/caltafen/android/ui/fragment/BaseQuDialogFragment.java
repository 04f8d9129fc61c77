/*
 * Base dialog fragment that subclasses fill through a layout id, a buildContentView hook and a
 * shared loading spinner. onCreateView inflates the layout from setContentLayout and makes the
 * dialog untitled, transparent-backed and not closable by an outside touch, then hands the view to
 * buildContentView. showProgressDialog builds one progress AlertDialog with an animated image on
 * first use and reuses it afterwards. dismissProgressDialog stops that animation and hides the
 * dialog, and onDetach calls it.
 */
package com.caltafen.android.ui.fragment;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.caltafen.android.R;
import com.caltafen.library.utils.ScreenUtils;

public abstract class BaseQuDialogFragment extends DialogFragment {

    protected Context mContext;
    protected LayoutInflater mInflater;
    private android.view.View contentView;
    protected ImageView mProgressImageView;
    protected AlertDialog mProgressDialog;

    /**
     * The image's drawable must be an AnimationDrawable, or this cast throws ClassCastException.
     */
    final AnimationDrawable getAnimationDrawable(ImageView imageView) {
        return (AnimationDrawable) imageView.getDrawable();
    }

    protected abstract void buildContentView(View contentView, Bundle savedInstanceState);

    protected void dismissProgressDialog() {
        // Acts only while the dialog is showing; mProgressImageView is set in the same branch that
        // creates mProgressDialog, so it is non-null here.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            ((AnimationDrawable) mProgressImageView.getDrawable()).stop();
            mProgressDialog.dismiss();
        }
    }

    protected abstract void initViewData();

    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // The host activity becomes the context later used to build the progress dialog.
        mContext = getActivity();
    }

    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        contentView = mInflater.inflate(setContentLayout(), container, false);
        getDialog().setCanceledOnTouchOutside(false);
        // requestFeature has to run before the dialog's content is set, which is why it happens
        // here, before the view is returned to the framework.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        buildContentView(contentView, savedInstanceState);
        return contentView;
    }

    public void onDetach() {
        dismissProgressDialog();
        super.onDetach();
    }

    protected abstract int setContentLayout();

    protected void showProgressDialog(boolean cancelable) {
        // The dialog, its listeners and its image view are built only once, so the cancelable flag
        // from the first call stays in force for later calls.
        if (mProgressDialog == null) {

            mProgressDialog = new AlertDialog.Builder(mContext, R.style.dialog_progress_transparent).create();
            mProgressDialog.setCancelable(cancelable);// 设置是否可以通过点击Back键取消
            mProgressDialog.setCanceledOnTouchOutside(cancelable);// 设置在点击Dialog外是否取消Dialog进度条
            mProgressDialog.setOnCancelListener(new ProgressCancelListener(this));// 添加一个取消该dialog时触发的deleget
            mProgressDialog.setOnDismissListener(new ProgressDialogDismissListener(this));
            mProgressImageView = (ImageView) mInflater.inflate(2130968730, null);
        }
        mProgressDialog.show();
        Window window = mProgressDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(mProgressImageView);// 设置布局
        // The width is a third of the screen; for example, a 1080 px screen gives 360 px, and the
        // height wraps the image.
        window.setLayout((int) (ScreenUtils.getScreenW(mContext) * 1 / 3.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The frame animation restarts on every show, and dismissProgressDialog stops it.
        getAnimationDrawable(mProgressImageView).start();
    }
}
