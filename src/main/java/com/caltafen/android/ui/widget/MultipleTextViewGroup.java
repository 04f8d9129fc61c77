/*
 * A ViewGroup of text chips. setTextViews rebuilds the children as styled TextViews. onMeasure
 * measures each child, either up to the free width or at a fixed column width, and adds up the
 * line heights. onLayout repeats the same line-break walk to place the children. Both passes break
 * a line when the next child would pass the available width, so a change to that rule has to be
 * made in both. Style values are read once in the constructor and only apply to TextViews built
 * afterwards.
 */
package com.caltafen.android.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltafen.android.R;

import java.util.List;

/**
 * Lays out one TextView per string, left to right, wrapping into lines (or in columnNum equal
 * columns when that is set); one of them can be marked as selected.
 */
public class MultipleTextViewGroup extends ViewGroup {

	/**
	 * The selected chip uses this fixed colour instead of textColor, so the textColor selector
	 * does not drive it.
	 */
	private static final int SELECTED_COLOR = 0xFFE03C31;

	private final ColorStateList textColor;
	private final float textSize;
	private final int wordMargin;
	private final int lineMargin;
	private final Drawable textBackground;
	private final int padLeft, padTop, padRight, padBottom;
	private final int columnNum;

	public MultipleTextViewGroup(Context context) {
		this(context, null);
	}

	public MultipleTextViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultipleTextViewGroup);
		ColorStateList color = a.getColorStateList(R.styleable.MultipleTextViewGroup_textColor);
		textColor = color != null ? color : ColorStateList.valueOf(0xFF333333);
		// Kept in pixels and applied with COMPLEX_UNIT_PX, so it is not scaled a second time.
		textSize = a.getDimension(R.styleable.MultipleTextViewGroup_textSize, 14 * density);
		wordMargin = a.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textWordMargin, (int) (8 * density));
		lineMargin = a.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textLineMargin, (int) (8 * density));
		textBackground = a.getDrawable(R.styleable.MultipleTextViewGroup_textBackground);
		int pad = (int) (4 * density);
		padLeft = a.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textPaddingLeft, pad);
		padTop = a.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textPaddingTop, pad);
		padRight = a.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textPaddingRight, pad);
		padBottom = a.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textPaddingBottom, pad);
		columnNum = a.getInt(R.styleable.MultipleTextViewGroup_columnNum, 0);
		a.recycle();
	}

	/**
	 * Shows one TextView per text; with markSelected the one at selectedIndex is selected.
	 */
	public void setTextViews(List<String> texts, boolean markSelected, int selectedIndex) {
		// All previous children are discarded before the new list is built.
		removeAllViews();
		for (int i = 0; i < texts.size(); i++) {
			TextView tv = new TextView(getContext());
			tv.setText(texts.get(i));
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			tv.setPadding(padLeft, padTop, padRight, padBottom);
			// newDrawable gives each TextView its own drawable instance, so state changes on one
			// chip do not show on the others. A drawable without constant state leaves the default
			// background.
			if (textBackground != null && textBackground.getConstantState() != null) {
				tv.setBackgroundDrawable(textBackground.getConstantState().newDrawable());
			}
			// With markSelected false, or a selectedIndex outside the list, no chip is selected.
			boolean selected = markSelected && i == selectedIndex;
			tv.setSelected(selected);
			if (selected) {
				tv.setTextColor(SELECTED_COLOR);
			} else {
				tv.setTextColor(textColor);
			}
			addView(tv);
		}
	}

	/**
	 * Only called when columnNum > 0, so there is no division by zero. For example, available 300,
	 * columnNum 3 and wordMargin 8 give (300-16)/3=94.
	 */
	private int columnWidth(int available) {
		return (available - (columnNum - 1) * wordMargin) / columnNum;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// An unspecified width becomes very large so that every chip fits on one line; halving
		// MAX_VALUE keeps the later sums from overflowing.
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			width = Integer.MAX_VALUE / 2;
		}
		int available = width - getPaddingLeft() - getPaddingRight();
		int x = 0, lineHeight = 0, height = 0, maxX = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (columnNum > 0) {
				child.measure(MeasureSpec.makeMeasureSpec(columnWidth(available), MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			} else {
				child.measure(MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			}
			int w = child.getMeasuredWidth();
			// The x > 0 test puts a chip wider than the row on a line of its own rather than first
			// leaving an empty line. With the column example, x reaches 3*(94+8)=306 after three
			// chips, so the fourth wraps.
			if (x > 0 && x + w > available) {
				height += lineHeight + lineMargin;
				x = 0;
				lineHeight = 0;
			}
			// x includes a trailing margin after each chip; maxX subtracts it so the widest line
			// is measured without it.
			x += w + wordMargin;
			maxX = Math.max(maxX, x - wordMargin);
			lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
		}
		// The last line is only added here, after the loop. An empty group measures as padding
		// alone.
		height += lineHeight + getPaddingTop() + getPaddingBottom();
		// An exact width is kept as given; otherwise the width is the widest line plus horizontal
		// padding.
		int measuredWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
				? width : maxX + getPaddingLeft() + getPaddingRight();
		setMeasuredDimension(measuredWidth, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Uses the laid-out width. This matches the measure pass when the width was exact, or when
		// it was the widest line plus padding.
		int available = r - l - getPaddingLeft() - getPaddingRight();
		int x = 0, y = getPaddingTop(), lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth();
			// The same break rule as onMeasure, so chips land on the lines that were measured.
			if (x > 0 && x + w > available) {
				y += lineHeight + lineMargin;
				x = 0;
				lineHeight = 0;
			}
			// Chips are aligned to the top of their line; a shorter chip does not get centred
			// within a taller line.
			child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + child.getMeasuredHeight());
			x += w + wordMargin;
			lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
		}
	}
}
