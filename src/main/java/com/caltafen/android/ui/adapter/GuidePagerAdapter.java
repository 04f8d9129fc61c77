/*
 * Supplies a fixed set of five guide pages, each a GuidePageFragment created for its position.
 */
package com.caltafen.android.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caltafen.android.ui.fragment.GuidePageFragment;

public class GuidePagerAdapter extends FragmentPagerAdapter {

    private int pageCount = 5;

    public GuidePagerAdapter(FragmentManager fm){
        super(fm);
    }
    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a page only when it has no fragment for that position yet,
        // passing positions 0 to 4.
        return GuidePageFragment.newInstance(position);
    }
}
