package com.caltafen.android.ui.fragment;

import android.view.View;

import com.caltafen.android.R;
import com.caltafen.android.manager.ClickManager;

/** The popup's three buttons forward to the click keys registered in initViewData. */
class PopupClickListener implements View.OnClickListener {
    private final HomeUserCenterFragment fragment;

    PopupClickListener(HomeUserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popup_dialog_content_button_1:
                ClickManager.instance().DelayClick(8379213);
                break;
            case R.id.popup_dialog_content_button_2:
                ClickManager.instance().DelayClick(8328923);
                break;
            case R.id.popup_dialog_content_button_3:
                ClickManager.instance().DelayClick(687728);
                break;
            default:
        }
    }
}
