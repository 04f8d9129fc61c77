/*
 * Reuses CusTitleBarLayout's whole build with the FlierTitleBarLayout attribute set. It passes
 * that set's indices in the order the parent's index constants expect, swaps the shared click
 * listener for a FlierTitleBarClickListener, and exposes the left image and centre title views so
 * they can be restyled.
 */
package com.caltafen.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltafen.android.R;

/**
 * The title bar of CusTitleBarLayout with the plain attribute names (left_type, center_text ...),
 * whose left image and centre text can be restyled by its owner (TitleBarBlurScrollView).
 */
public class FlierTitleBarLayout extends CusTitleBarLayout {

	public FlierTitleBarLayout(Context context) {
		this(context, null);
	}

	/**
	 * The order of this table must match LEFT_TYPE through BOTTOM_LINE in the parent; swapping two
	 * entries would read one attribute in place of another.
	 */
	public FlierTitleBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs, R.styleable.FlierTitleBarLayout, new int[] { R.styleable.FlierTitleBarLayout_left_type,
				R.styleable.FlierTitleBarLayout_left_image, R.styleable.FlierTitleBarLayout_left_text,
				R.styleable.FlierTitleBarLayout_center_text, R.styleable.FlierTitleBarLayout_right_type,
				R.styleable.FlierTitleBarLayout_right_image, R.styleable.FlierTitleBarLayout_right_text,
				R.styleable.FlierTitleBarLayout_right_text_color, R.styleable.FlierTitleBarLayout_back_ground,
				R.styleable.FlierTitleBarLayout_text_color, R.styleable.FlierTitleBarLayout_bottom_line_visiable });
	}

	/**
	 * The parent constructor calls this override before this class's constructor body has run.
	 */
	@Override
	View.OnClickListener clickListener() {
		return new FlierTitleBarClickListener(this);
	}

	/**
	 * Null unless the left type is image.
	 */
	public ImageView getLeftImageBtn() {
		return leftImageView;
	}

	public TextView getmCenterTextView() {
		return centerTextView;
	}
}
