/*
 * A TextView with a checked flag. It merges android state_checked into its drawable state while
 * checked, so state_checked selectors for background and text colour react to setChecked and
 * toggle.
 */
package com.caltafen.android.ui.widget.checkable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

/**
 * A TextView with a checked state, so that state_checked selectors apply to it.
 */
public class CheckableTextView extends TextView implements Checkable {

	private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

	private boolean checked;

	public CheckableTextView(Context context) {
		super(context);
	}

	public CheckableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setChecked(boolean checked) {
		// The drawable state is only refreshed when the value actually changes.
		if (this.checked != checked) {
			this.checked = checked;
			refreshDrawableState();
		}
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
		// Goes through setChecked so that the drawable state is refreshed.
		setChecked(!checked);
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// Reserves one extra slot for the merged checked state; mergeDrawableStates writes into
		// this array and needs that space.
		int[] state = super.onCreateDrawableState(extraSpace + 1);
		if (checked) {
			mergeDrawableStates(state, CHECKED_STATE_SET);
		}
		return state;
	}
}
