/*
 * Adds pull-to-refresh and load-more to a ListView. A PullHeader is the first header row and grows
 * with a downward drag at the top; released past its content height it starts a refresh, otherwise
 * it closes. A footer row, added on the first setAdapter, loads more when dragged up past a
 * threshold, tapped, or reached at rest with auto load on. refreshing and loading block new starts
 * until the owner calls stopRefresh or stopLoadMore. The view is its own scroll listener and
 * forwards to the one set through setOnScrollListener.
 */
package com.caltafen.android.ui.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.R;

/**
 * A ListView with a pull-down header (refresh) and a footer (load more: pull up, reach the end
 * when auto load is on, or tap it).
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/** Footer text states set by setTxtStatus. */
	private static final int TXT_NO_MORE = 0;
	private static final int TXT_NORMAL = 1;
	private static final int TXT_FAILED = 2;

	/**
	 * Finger travel is divided by this, so a 90px drag moves the header, or the footer count, by
	 * 50px.
	 */
	private static final float OFFSET_RADIO = 1.8f;
	/**
	 * Footer pull, in divided pixels, that a release must exceed to load more.
	 */
	private static final int PULL_LOAD_MORE_DELTA = 50;

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener listener;
	private OnScrollListener scrollListener;

	private final PullHeader header;
	private final LinearLayout footerView;
	private final TextView footerHint;
	private boolean footerAdded;

	private boolean pullRefresh = true;
	private boolean pullLoad;
	private boolean autoLoad;
	private boolean refreshing;
	private boolean loading;
	private boolean loadMoreClickable = true;
	private int txtStatus = TXT_NORMAL;
	/**
	 * -1 marks no tracked gesture; the next event seeds it, so a move whose ACTION_DOWN went
	 * elsewhere gives a first delta of 0.
	 */
	private float lastY = -1;
	private int footerPull;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Goes to super because the override below only stores the outside listener.
		super.setOnScrollListener(this);
		int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
		header = new PullHeader(context, pad);
		header.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		addHeaderView(header, null, false);

		footerView = new LinearLayout(context);
		footerView.setGravity(Gravity.CENTER);
		footerView.setPadding(pad, pad, pad, pad);
		footerHint = new TextView(context);
		footerView.addView(footerHint);
		footerView.setOnClickListener(new XListViewClickListener(this));
		updateFooter();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Guarded so later setAdapter calls don't add the footer again.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView, null, false);
		}
		super.setAdapter(adapter);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
		header.setEnabledLook(enable);
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
		if (!enable) {
			// Dropping the load flag means a later enable starts from the status text rather than
			// the loading text.
			loading = false;
		}
		updateFooter();
	}

	public void setAutoLoadEnable(boolean enable) {
		autoLoad = enable;
	}

	public void setLoadMoreClickable(boolean clickable) {
		loadMoreClickable = clickable;
	}

	/** 0 = no more, 1 = load more, 2 = failed, tap to retry. */
	public void setTxtStatus(int status) {
		// Any value other than 0 and 2 shows the normal text; while loading, the loading text
		// stays.
		txtStatus = status;
		updateFooter();
	}

	public void setRefreshTime(String time) {
		header.setRefreshTime(time);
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
			updateFooter();
		}
	}

	/** Footer tapped: load more when the footer is shown and clickable. */
	void handleClick() {
		if (loadMoreClickable) {
			startLoadMore();
		}
	}

	private void startLoadMore() {
		if (!pullLoad || loading || refreshing) {
			return;
		}
		loading = true;
		footerPull = 0;
		footerHint.setText(R.string.xlistview_footer_hint_loading);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	private void startRefresh() {
		refreshing = true;
		header.setHint(R.string.xlistview_header_hint_loading);
		// Holds the header open at its content height, showing the loading hint, until
		// stopRefresh.
		header.setPulledHeight(header.contentHeight());
		if (listener != null) {
			listener.onRefresh();
		}
	}

	private void updateFooter() {
		// With pull load off the hint is gone and taps do nothing; the loading text takes
		// precedence over txtStatus.
		footerHint.setVisibility(pullLoad ? View.VISIBLE : View.GONE);
		footerView.setClickable(pullLoad);
		if (loading) {
			footerHint.setText(R.string.xlistview_footer_hint_loading);
		} else if (txtStatus == TXT_NO_MORE) {
			footerHint.setText(R.string.xlistview_footer_hint_no_more);
		} else if (txtStatus == TXT_FAILED) {
			footerHint.setText(R.string.xlistview_footer_hint_failed);
		} else {
			footerHint.setText(R.string.xlistview_footer_hint_normal);
		}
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
			// The header follows when the first row is visible and either it is already open, so
			// dragging up shrinks it, or the drag is downward; setSelection(0) keeps the list
			// pinned at the top while it grows.
			if (pullRefresh && !refreshing && getFirstVisiblePosition() == 0
					&& (header.pulledHeight() > 0 || deltaY > 0)) {
				header.pull(deltaY, OFFSET_RADIO);
				setSelection(0);
			} else if (pullLoad && !loading && getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
				footerPull += (int) (-deltaY / OFFSET_RADIO);
				footerHint.setText(footerPull > PULL_LOAD_MORE_DELTA
						? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
			}
			break;
		// Every other action (up, cancel and the rest) ends the gesture.
		default:
			lastY = -1;
			if (pullRefresh && !refreshing && header.pulledHeight() > 0) {
				// E.g. content height 120: released at 130 the refresh starts and the header
				// settles at 120; released at 100 it closes.
				if (header.pulledHeight() > header.contentHeight()) {
					startRefresh();
				} else {
					header.setPulledHeight(0);
				}
			} else if (footerPull > PULL_LOAD_MORE_DELTA) {
				startLoadMore();
			} else if (!loading) {
				updateFooter();
			}
			footerPull = 0;
			break;
		}
		// super still gets every event, so the list scrolls as usual.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
		// Auto load fires when scrolling stops with the last row in view; startLoadMore drops
		// repeats while a load runs.
		if (scrollState == SCROLL_STATE_IDLE && autoLoad && getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
