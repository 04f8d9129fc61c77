/*
 * Stops the animation on the fragment's progress image when the dialog is cancelled, so it does
 * not keep spinning after the user dismisses the dialog.
 */
package com.caltafen.android.ui.fragment;

import android.content.DialogInterface;

class CancelAnimationListener implements DialogInterface.OnCancelListener {
    final BaseQuFragment fragment;

    CancelAnimationListener(BaseQuFragment baseQuFragment) {
        this.fragment = baseQuFragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (fragment.progressImage != null) {
            fragment.progressImage.clearAnimation();
        }
    }
}
