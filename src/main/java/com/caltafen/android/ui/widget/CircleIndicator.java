/*
 * Shows one plain View per ViewPager page in a centred horizontal row and, as the pager's
 * page-change listener, repaints every dot whenever a page is selected. Dot size, margin and the
 * selected and unselected drawables come from attributes read once in the constructor.
 * setViewPager counts pages only when it is called, so an adapter set or changed later is not
 * reflected until it is called again.
 */
package com.caltafen.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.caltafen.android.R;

/**
 * A row of dots, one per page of a ViewPager; the dot of the current page is marked.
 */
public class CircleIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

	private final int dotWidth;
	private final int dotHeight;
	private final int dotMargin;
	private final int selectedRes;
	private final int unselectedRes;

	public CircleIndicator(Context context) {
		this(context, null);
	}

	public CircleIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		// 5dp rounded to pixels; at density 1.5 this gives 8px, so default dots are 16px wide and
		// high with 8px side margins.
		int dp5 = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);
		dotWidth = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_width, 2 * dp5);
		dotHeight = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_height, 2 * dp5);
		dotMargin = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_margin, dp5);
		// 0 means no drawable was given, which makes dot() fall back to a drawn oval.
		selectedRes = a.getResourceId(R.styleable.CircleIndicator_ci_drawable, 0);
		unselectedRes = a.getResourceId(R.styleable.CircleIndicator_ci_drawable_unselected, 0);
		a.recycle();
	}

	public void setViewPager(ViewPager viewPager) {
		// Old dots are removed, so repeated calls do not add extra dots.
		removeAllViews();
		int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			View dot = new View(getContext());
			LayoutParams lp = new LayoutParams(dotWidth, dotHeight);
			lp.leftMargin = dotMargin;
			lp.rightMargin = dotMargin;
			addView(dot, lp);
		}
		// This replaces any listener previously set on the pager this way.
		viewPager.setOnPageChangeListener(this);
		// Paints the starting state so the current page is marked before any swipe.
		onPageSelected(viewPager.getCurrentItem());
	}

	/**
	 * Returns a new drawable on each call so that no two dots share one drawable: orange for
	 * selected and grey otherwise when no resource is set.
	 */
	private Drawable dot(boolean selected) {
		int res = selected ? selectedRes : unselectedRes;
		if (res != 0) {
			return getResources().getDrawable(res);
		}
		GradientDrawable d = new GradientDrawable();
		d.setShape(GradientDrawable.OVAL);
		d.setColor(selected ? 0xFFFF5A00 : 0xFFCCCCCC);
		return d;
	}

	@Override
	public void onPageSelected(int position) {
		// A position outside 0 to childCount-1 leaves every dot unselected.
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.setBackgroundDrawable(dot(i == position));
			child.setSelected(i == position);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
