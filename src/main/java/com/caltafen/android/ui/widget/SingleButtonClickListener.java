package com.caltafen.android.ui.widget;

import android.content.DialogInterface;
import android.view.View;

/** Passes a click on the dialog's button to the listener given to the builder. */
class SingleButtonClickListener implements View.OnClickListener {
    private final CustomAppleDialog.Builder builder;
    private final CustomAppleDialog dialog;

    SingleButtonClickListener(CustomAppleDialog.Builder builder, CustomAppleDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
