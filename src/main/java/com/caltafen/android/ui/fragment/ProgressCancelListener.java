/*
 * Cancel callback for a progress dialog: on each cancel it fetches the AnimationDrawable of the
 * fragment's mProgressImageView and stops it.
 */
package com.caltafen.android.ui.fragment;

import android.content.DialogInterface;

/**
 * 进度条点击取消
 */
class ProgressCancelListener implements DialogInterface.OnCancelListener {

    final BaseQuDialogFragment fragment;

    ProgressCancelListener(BaseQuDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.getAnimationDrawable(fragment.mProgressImageView).stop();
    }

}
