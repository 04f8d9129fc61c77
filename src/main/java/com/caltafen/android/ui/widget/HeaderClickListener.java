package com.caltafen.android.ui.widget;

import android.view.View;

/** A tap on the header opens the content when it is closed and closes it when it is open. */
class HeaderClickListener implements View.OnClickListener {
    private final ExpandableLayout layout;

    HeaderClickListener(ExpandableLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.opened) {
            layout.hide();
        } else {
            layout.show();
        }
    }
}
