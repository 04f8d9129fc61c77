/*
 * Fragment that only supplies the fragment_self_stock_list layout; its view-building and data
 * hooks are left empty.
 */
package com.caltafen.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.caltafen.android.R;

public class SelfStockListFragment extends BaseQuFragment {

	@Override
	protected void buildContentView(View view, Bundle savedInstanceState) {

	}

	@Override
	protected void initViewData() {

	}

	@Override
	protected int setContentLayout() {
		return R.layout.fragment_self_stock_list;
	}
}
