package com.caltafen.android.ui.widget;

import android.content.DialogInterface;
import android.view.View;

/** Passes a click on the dialog's button to the listener given to the builder. */
class NegativeClickListener implements View.OnClickListener {
    private final CustomAppleDialog.Builder builder;
    private final CustomAppleDialog dialog;

    NegativeClickListener(CustomAppleDialog.Builder builder, CustomAppleDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
