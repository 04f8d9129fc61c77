/*
 * Wraps the ScrollView's single child, a vertical LinearLayout, around a PullHeader, a holder for
 * the caller's view, and a footer shown only while pull load is on. Touch handling follows
 * XListView: a downward drag at scroll position 0 grows the header and releasing past its content
 * height refreshes, while an upward drag at the bottom counts toward a load. Here a header drag
 * consumes the move so the view doesn't scroll under it, and auto load fires from onScrollChanged
 * on reaching the bottom. refreshing and loading stay set until stopRefresh or stopLoadMore.
 */
package com.caltafen.android.ui.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caltafen.android.R;

/**
 * A ScrollView whose content (set by setContentView) sits between a pull-down header (refresh)
 * and a footer (load more: pull up at the bottom, or reach it when auto load is on).
 */
public class XScrollView extends ScrollView {

	private static final float OFFSET_RADIO = 1.8f;
	private static final int PULL_LOAD_MORE_DELTA = 50;

	public interface IXScrollViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXScrollViewListener listener;
	private final LinearLayout layout;
	private final LinearLayout content;
	private final PullHeader header;
	private final LinearLayout footerView;
	private final TextView footerHint;

	private boolean pullRefresh = true;
	private boolean pullLoad;
	private boolean autoLoad;
	private boolean refreshing;
	private boolean loading;
	private float lastY = -1;
	private int footerPull;

	public XScrollView(Context context) {
		this(context, null);
	}

	public XScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The layout fills the viewport even when its content is shorter.
		setFillViewport(true);
		int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
		layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);

		header = new PullHeader(context, pad);
		layout.addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));

		content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		layout.addView(content, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));

		footerView = new LinearLayout(context);
		footerView.setGravity(Gravity.CENTER);
		footerView.setPadding(pad, pad, pad, pad);
		footerHint = new TextView(context);
		footerHint.setText(R.string.xlistview_footer_hint_normal);
		footerView.addView(footerHint);
		footerView.setOnClickListener(new XScrollViewClickListener(this));
		// Hidden until setPullLoadEnable(true).
		footerView.setVisibility(View.GONE);
		layout.addView(footerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));

		addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setContentView(View view) {
		// Holds one view at a time; a new call replaces the previous one.
		content.removeAllViews();
		content.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void setIXScrollViewListener(IXScrollViewListener l) {
		listener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
		header.setEnabledLook(enable);
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
		if (!enable) {
			loading = false;
		}
		footerView.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setAutoLoadEnable(boolean enable) {
		autoLoad = enable;
	}

	public void setRefreshTime(String time) {
		header.setRefreshTime(time);
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			header.setHint(R.string.xlistview_header_hint_normal);
			header.setPulledHeight(0);
		}
	}

	public void stopLoadMore() {
		if (loading) {
			loading = false;
			footerHint.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	private void startRefresh() {
		refreshing = true;
		header.setHint(R.string.xlistview_header_hint_loading);
		header.setPulledHeight(header.contentHeight());
		// Posted, so it runs on a later turn of the message queue rather than inside this touch
		// event.
		post(new ScrollToTopTask(this));
		if (listener != null) {
			listener.onRefresh();
		}
	}

	private void startLoadMore() {
		if (!pullLoad || loading || refreshing) {
			return;
		}
		loading = true;
		footerHint.setText(R.string.xlistview_footer_hint_loading);
		post(new ScrollToBottomTask(this));
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	private boolean atBottom() {
		// The layout is the only child, so its height is the full scroll range; e.g. an 800px view
		// over a 2000px layout is at the bottom from scrollY 1200, and content shorter than the
		// view is always at the bottom.
		return getScrollY() + getHeight() >= layout.getHeight();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			footerPull = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Returning true keeps the move from ScrollView, so the header grows instead of the
			// content scrolling.
			if (pullRefresh && !refreshing && getScrollY() == 0 && (header.pulledHeight() > 0 || deltaY > 0)) {
				header.pull(deltaY, OFFSET_RADIO);
				return true;
			} else if (pullLoad && !loading && atBottom() && deltaY < 0) {
				footerPull += (int) (-deltaY / OFFSET_RADIO);
				footerHint.setText(footerPull > PULL_LOAD_MORE_DELTA
						? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
			}
			break;
		default:
			lastY = -1;
			// Header release comes first: e.g. content height 120 pulled to 130 refreshes and
			// holds at 120, while 100 closes it.
			if (pullRefresh && !refreshing && header.pulledHeight() > 0) {
				if (header.pulledHeight() > header.contentHeight()) {
					startRefresh();
				} else {
					header.setPulledHeight(0);
				}
			} else if (footerPull > PULL_LOAD_MORE_DELTA) {
				startLoadMore();
			} else if (!loading) {
				// Clears a "ready" text left by a short footer pull.
				footerHint.setText(R.string.xlistview_footer_hint_normal);
			}
			footerPull = 0;
			break;
		}
		// Down, footer pulls and every release still reach ScrollView.
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// t > oldt: only scrolling further down triggers, and startLoadMore ignores repeats while
		// a load runs.
		if (autoLoad && t > oldt && atBottom()) {
			startLoadMore();
		}
	}
}
