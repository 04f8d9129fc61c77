/*
 * Builds a title bar in code from styled attributes: a left LinearLayout, a centred TextView and a
 * right LinearLayout inside this RelativeLayout, plus an optional thin line at the bottom. The
 * package-private constructor takes a styleable array and an index table whose order is fixed by
 * the LEFT_TYPE to BOTTOM_LINE constants, so a subclass can reuse the whole build with other
 * attribute names. All side views share one click listener from clickListener(), which subclasses
 * override and which is built with this layout. onMeasure makes the height exact so that the bar
 * keeps its minimum height.
 */
package com.caltafen.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.listener.TitleBarListener;

/**
 * A title bar: up to two views on the left (image and/or text, by default the back image), a
 * centre title, up to two views on the right; clicks on the side views go to the TitleBarListener
 * as position 1 or 2 on each side. Attributes: the *_cus names.
 */
public class CusTitleBarLayout extends RelativeLayout {

	/**
	 * Values of the left and right type attributes. The left side defaults to TYPE_IMAGE and the
	 * right side to TYPE_NONE; any other value leaves that side empty.
	 */
	private static final int TYPE_NONE = 0;
	private static final int TYPE_IMAGE = 1;
	private static final int TYPE_TEXT = 2;

	// Index order of the attribute tables passed to the constructor.
	private static final int LEFT_TYPE = 0, LEFT_IMAGE = 1, LEFT_TEXT = 2, CENTER_TEXT = 3, RIGHT_TYPE = 4,
			RIGHT_IMAGE = 5, RIGHT_TEXT = 6, RIGHT_TEXT_COLOR = 7, BACK_GROUND = 8, TEXT_COLOR = 9,
			BOTTOM_LINE = 10;

	/**
	 * Set by setTitleBarListener and null until it is called.
	 */
	TitleBarListener onTitleClickListener;
	/**
	 * Each side view stays null when its type or text does not ask for it; addSide skips null
	 * views.
	 */
	View leftFirstView;
	View leftSecondView;
	View rightFirstView;
	View rightSecondView;
	View comeInTarget;
	/**
	 * Only created when the left type is TYPE_IMAGE, so it is null for a text or empty left side.
	 */
	ImageView leftImageView;
	TextView centerTextView;

	public CusTitleBarLayout(Context context) {
		this(context, null);
	}

	public CusTitleBarLayout(Context context, AttributeSet attrs) {
		this(context, attrs, R.styleable.CusTitleBarLayout, new int[] { R.styleable.CusTitleBarLayout_left_type_cus,
				R.styleable.CusTitleBarLayout_left_image_cus, R.styleable.CusTitleBarLayout_left_text_cus,
				R.styleable.CusTitleBarLayout_center_text_cus, R.styleable.CusTitleBarLayout_right_type_cus,
				R.styleable.CusTitleBarLayout_right_image_cus, R.styleable.CusTitleBarLayout_right_text_cus,
				R.styleable.CusTitleBarLayout_right_text_color_cus, R.styleable.CusTitleBarLayout_back_ground_cus,
				R.styleable.CusTitleBarLayout_text_color_cus,
				R.styleable.CusTitleBarLayout_bottom_line_visiable_cus });
	}

	/**
	 * index must hold eleven attribute indices in the order of the constants above; for example,
	 * index[TEXT_COLOR] is index[9] and must point at the text colour attribute of the given
	 * styleable.
	 */
	CusTitleBarLayout(Context context, AttributeSet attrs, int[] styleable, int[] index) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		// Side padding is 10dp in pixels; at density 2 it is 20px on every edge of each side view.
		int pad = (int) (10 * density);
		TypedArray a = context.obtainStyledAttributes(attrs, styleable);
		int textColor = a.getColor(index[TEXT_COLOR], 0xFF333333);
		if (a.hasValue(index[BACK_GROUND])) {
			TypedValue v = new TypedValue();
			a.getValue(index[BACK_GROUND], v);
			// A colour literal or resolved colour is applied directly from its ARGB data; any
			// other value is applied as a resource by its id.
			if (v.type >= TypedValue.TYPE_FIRST_COLOR_INT && v.type <= TypedValue.TYPE_LAST_COLOR_INT) {
				setBackgroundColor(v.data);
			} else {
				setBackgroundResource(v.resourceId);
			}
		} else if (getBackground() == null) {
			setBackgroundColor(0xFFFFFFFF);
		}
		// 48dp; onMeasure turns this into the exact height when the parent does not fix it.
		setMinimumHeight((int) (48 * density));
		View.OnClickListener click = clickListener();

		LinearLayout left = new LinearLayout(context);
		left.setGravity(Gravity.CENTER_VERTICAL);
		int leftType = a.getInt(index[LEFT_TYPE], TYPE_IMAGE);
		String leftText = a.getString(index[LEFT_TEXT]);
		if (leftType == TYPE_IMAGE) {
			leftImageView = new ImageView(context);
			leftImageView.setImageResource(a.getResourceId(index[LEFT_IMAGE], R.drawable.back_botton));
			leftFirstView = leftImageView;
			// With an image on the left, a left text adds a second view after it. With TYPE_TEXT
			// the text becomes the first view instead, and a missing text gives an empty TextView.
			if (leftText != null) {
				leftSecondView = sideText(context, leftText, textColor);
			}
		} else if (leftType == TYPE_TEXT) {
			leftFirstView = sideText(context, leftText, textColor);
		}
		// First view then second view, so the image sits left of the text.
		addSide(left, leftFirstView, click, pad);
		addSide(left, leftSecondView, click, pad);
		// A MATCH_PARENT height with a centre-vertical gravity keeps the side views vertically
		// centred in the whole bar.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);
		lp.addRule(ALIGN_PARENT_LEFT);
		lp.addRule(CENTER_VERTICAL);
		addView(left, lp);

		// The title is centred in the whole bar, no matter how wide the side groups are.
		centerTextView = new TextView(context);
		centerTextView.setTextColor(textColor);
		centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		centerTextView.setSingleLine(true);
		centerTextView.setText(a.getString(index[CENTER_TEXT]));
		lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(CENTER_IN_PARENT);
		addView(centerTextView, lp);

		LinearLayout right = new LinearLayout(context);
		right.setGravity(Gravity.CENTER_VERTICAL);
		int rightType = a.getInt(index[RIGHT_TYPE], TYPE_NONE);
		String rightText = a.getString(index[RIGHT_TEXT]);
		// The right-side text colour falls back to the shared text colour.
		int rightColor = a.getColor(index[RIGHT_TEXT_COLOR], textColor);
		if (rightType == TYPE_IMAGE) {
			ImageView image = new ImageView(context);
			image.setImageResource(a.getResourceId(index[RIGHT_IMAGE], R.drawable.back_botton));
			rightFirstView = image;
			if (rightText != null) {
				rightSecondView = sideText(context, rightText, rightColor);
			}
		} else if (rightType == TYPE_TEXT) {
			rightFirstView = sideText(context, rightText, rightColor);
		}
		addSide(right, rightFirstView, click, pad);
		addSide(right, rightSecondView, click, pad);
		lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		lp.addRule(ALIGN_PARENT_RIGHT);
		lp.addRule(CENTER_VERTICAL);
		addView(right, lp);

		// The bottom line is shown unless the attribute turns it off. Its height is the density in
		// whole pixels, at least 1: density 1.5 gives 1px and density 3 gives 3px.
		if (a.getBoolean(index[BOTTOM_LINE], true)) {
			View line = new View(context);
			line.setBackgroundColor(0xFFDDDDDD);
			lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) density));
			lp.addRule(ALIGN_PARENT_BOTTOM);
			addView(line, lp);
		}
		// Every attribute read happens before the TypedArray is recycled.
		a.recycle();
	}

	/** A wrap_content bar keeps its minimum height: the bottom-aligned line would stretch it to the parent. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// WRAP_CONTENT and AT_MOST specs are replaced by an exact spec at the suggested minimum
		// height, which is the larger of the 48dp minimum and the background's minimum. For
		// example, at density 2 the bar is 96px tall.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight(), MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Called once in the constructor, before any child is added. An override therefore runs before
	 * the subclass's own fields are initialised.
	 */
	View.OnClickListener clickListener() {
		return new CusTitleBarClickListener(this);
	}

	/**
	 * The text is 15sp and has no padding until addSide applies it.
	 */
	private static TextView sideText(Context context, String text, int color) {
		TextView tv = new TextView(context);
		tv.setText(text);
		tv.setTextColor(color);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		return tv;
	}

	/**
	 * Null views are skipped, so an absent second view adds nothing. The 10dp padding on every
	 * edge enlarges the touch area of each side view.
	 */
	private static void addSide(LinearLayout side, View view, View.OnClickListener click, int pad) {
		if (view != null) {
			view.setPadding(pad, pad, pad, pad);
			view.setOnClickListener(click);
			side.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * centerTextView is always created in the constructor, so this call can be made at any time
	 * after construction.
	 */
	public void setCenterTextView(String text) {
		centerTextView.setText(text);
	}

	public void setTitleBarListener(TitleBarListener listener) {
		onTitleClickListener = listener;
	}

	/** Fades the target view in. */
	void playComeInAnimation(View target) {
		// A null target is ignored.
		if (target == null) {
			return;
		}
		// The target is made visible before the fade starts, so the 300ms alpha change from 0 to 1
		// is seen.
		target.setVisibility(View.VISIBLE);
		AlphaAnimation in = new AlphaAnimation(0f, 1f);
		in.setDuration(300);
		target.startAnimation(in);
	}
}
