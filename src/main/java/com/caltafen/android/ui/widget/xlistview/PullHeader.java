package com.caltafen.android.ui.widget.xlistview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltafen.android.R;

/**
 * The pull-down header of XListView and XScrollView: a hint and the last refresh time. Its pulled
 * height sits on the inner content, since a ListView measures a header of height 0 unbounded.
 */
class PullHeader extends LinearLayout {
	private final LinearLayout content;
	private final TextView hint;
	private final TextView time;
	private int contentHeight;

	PullHeader(Context context, int pad) {
		super(context);
		content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setGravity(Gravity.CENTER);
		content.setPadding(pad, pad, pad, pad);
		hint = new TextView(context);
		hint.setText(R.string.xlistview_header_hint_normal);
		time = new TextView(context);
		content.addView(hint);
		content.addView(time);
		addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
	}

	void setEnabledLook(boolean enable) {
		content.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	void setHint(int text) {
		hint.setText(text);
	}

	void setRefreshTime(String text) {
		time.setText(getContext().getString(R.string.xlistview_header_last_time) + " " + text);
	}

	/** The content's natural height: pulled past it, a release refreshes. */
	int contentHeight() {
		if (contentHeight == 0) {
			content.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			contentHeight = content.getMeasuredHeight();
		}
		return contentHeight;
	}

	int pulledHeight() {
		return content.getLayoutParams().height;
	}

	void setPulledHeight(int height) {
		ViewGroup.LayoutParams lp = content.getLayoutParams();
		lp.height = Math.max(0, height);
		content.setLayoutParams(lp);
	}

	/** Follows a pull by deltaY, showing whether a release would refresh. */
	void pull(float deltaY, float offsetRatio) {
		setPulledHeight(pulledHeight() + (int) (deltaY / offsetRatio));
		hint.setText(pulledHeight() > contentHeight()
				? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
	}
}
