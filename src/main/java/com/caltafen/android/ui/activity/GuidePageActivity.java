/*
 * Hosts the guide pages: a ViewPager is filled by GuidePagerAdapter through the support fragment
 * manager, and a CircleIndicator is bound to that pager so it tracks the current page.
 */
package com.caltafen.android.ui.activity;

import android.support.v4.view.ViewPager;

import com.caltafen.android.R;
import com.caltafen.android.ui.adapter.GuidePagerAdapter;
import com.caltafen.android.ui.widget.CircleIndicator;

/**
 * @ClassName: GuidePageActivity
 */
public class GuidePageActivity extends BaseQuActivity {

    @Override
    protected void initViewData() {

    }

    @Override
    protected void buildContentView() {
        ViewPager viewpager = (ViewPager) findViewById(R.id.guide_viewpager);
        CircleIndicator indicator = (CircleIndicator) findViewById(R.id.guide_indicator);
        viewpager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager()));
        indicator.setViewPager(viewpager);
    }

    @Override
    protected int setContentLayout() {

        return R.layout.activity_guidepage;
    }
}
