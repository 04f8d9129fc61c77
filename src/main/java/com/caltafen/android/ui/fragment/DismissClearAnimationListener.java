/*
 * Clears any running animation on the fragment's progress image when the dialog this listener is
 * attached to is dismissed, and does nothing if progressImage is null.
 */
package com.caltafen.android.ui.fragment;

import android.content.DialogInterface;

class DismissClearAnimationListener implements DialogInterface.OnDismissListener {
    final BaseQuFragment fragment;

    DismissClearAnimationListener(BaseQuFragment baseQuFragment) {
        fragment = baseQuFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (fragment.progressImage != null) {
            fragment.progressImage.clearAnimation();
        }
    }
}
