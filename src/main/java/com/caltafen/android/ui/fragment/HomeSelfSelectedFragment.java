/*
 * Fragment that only supplies the fragment_home_self_selected layout; both of its view-setup hooks
 * are empty and do nothing.
 */
package com.caltafen.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.caltafen.android.R;

public class HomeSelfSelectedFragment extends BaseQuFragment {

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_home_self_selected;
    }
}
