/*
 * A HorizontalScrollView that reports scrolling to its host Context. The Context must implement
 * OnTableToush, or each constructor's cast throws ClassCastException. Touching a view makes it the
 * listener's current touch view. Only that view passes its scroll offsets to the listener; the
 * other instances take the default handling.
 */
package com.caltafen.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class CHTableScrollView extends HorizontalScrollView {
	OnTableToush touchListener;

	public CHTableScrollView(Context context) {
		super(context);
		this.touchListener = (OnTableToush) context;
	}

	public CHTableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.touchListener = (OnTableToush) context;
	}

	public CHTableScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.touchListener = (OnTableToush) context;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The check is by identity, so only the instance last handed to setmTouchView forwards; it
		// then skips the superclass call.
		if (this.touchListener.getmTouchView() == this) {
			touchListener.onScrollChanged(l, t, oldl, oldt);
		} else {
			super.onScrollChanged(l, t, oldl, oldt);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// This is set before the event is handled, so scroll changes from this gesture already see
		// this view as the touch view.
		touchListener.setmTouchView(this);
		return super.onTouchEvent(ev);
	}

	public interface OnTableToush {
		public void setmTouchView(HorizontalScrollView mTouchView);
		public HorizontalScrollView getmTouchView();
		public void onScrollChanged(int l, int t, int oldl, int oldt);
	}
	
}
