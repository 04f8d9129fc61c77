/*
 * Supplies one detail page per entry of a stock list to a view pager. For each position a new
 * fragment is built and given the entry's name and code as arguments. The isIndex flag picks the
 * type: index entries get the index page, and all others, null entries included, get the stock
 * page. setPrimaryItem keeps the last primary fragment in shownPage, so only a change of page
 * flips the visibility hints.
 */
package com.caltafen.android.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.ui.fragment.BaseQuFragment;
import com.caltafen.android.ui.fragment.StockDetailFragment;
import com.caltafen.android.ui.fragment.StockIndexDetailFragment;

import java.util.List;

public class StockDetailPagerAdapter extends FragmentStatePagerAdapter {
	
	private List<StockBase> stocks = null;

	public StockDetailPagerAdapter(FragmentManager fm, List<StockBase> stocks) {
		super(fm);
		this.stocks = stocks;
	}

	@Override
	public Fragment getItem(int arg0) {
		return createFragment(arg0);
	}
	
	/**
	 * A null entry still yields a page: both arguments become empty strings and the stock page is
	 * chosen.
	 */
	private Fragment createFragment(int position) {
		BaseQuFragment fragment = null;
		Bundle bundle = new Bundle();
		StockBase jsonObject = stocks.get(position);
		bundle.putString("stock_name", jsonObject != null ? jsonObject.getStockName() : "");
		bundle.putString("stock_code", jsonObject != null ? jsonObject.getStockCode() : "");
		if (jsonObject != null && jsonObject.isIndex()) {
			fragment = new StockIndexDetailFragment();
			fragment.setArguments(bundle);
		} else {
			fragment = new StockDetailFragment();
			fragment.setArguments(bundle);
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return stocks.size();
	}

	private Object shownPage;

	/**
	 * The pages start loading when told they are shown; the support library in use (r7) never
	 * tells them, so the shown page is told here.
	 */
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		// setPrimaryItem is called again on each layout pass with the same object, so the identity
		// check keeps the hints from being re-sent; the old page is hidden before the new one is
		// shown.
		if (object != shownPage) {
			if (shownPage != null) {
				((Fragment) shownPage).setUserVisibleHint(false);
			}
			shownPage = object;
			((Fragment) object).setUserVisibleHint(true);
		}
	}

}
