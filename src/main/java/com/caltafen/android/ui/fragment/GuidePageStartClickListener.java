/*
 * Handles the start button on the guide page by storing show_guide_page as false, opening
 * MainActivity from the hosting activity and then finishing that activity, so the guide screen is
 * removed from the back stack.
 */
package com.caltafen.android.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.activity.MainActivity;
import com.caltafen.library.utils.PreferencesUtils;

class GuidePageStartClickListener implements View.OnClickListener {
    final GuidePageFragment fragment;

    GuidePageStartClickListener(GuidePageFragment guidePageFragment) {
        this.fragment = guidePageFragment;
    }

    @Override
    public void onClick(View view) {
        PreferencesUtils.setBoolean("show_guide_page", false);
        // The host must be a BaseQuActivity, or this cast throws ClassCastException.
        BaseQuActivity currentActivity = (BaseQuActivity) this.fragment.getActivity();
        currentActivity.startActivity(new Intent(currentActivity, MainActivity.class));
        currentActivity.finish();
    }
}
