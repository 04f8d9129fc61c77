/*
 * A ScrollView whose first child can be dragged past the top or bottom and springs back after
 * release. Moves at an edge shift the child's own scroll offset, the up event starts a chain of
 * Handler messages that step it back to zero, and a negative offset at release notifies the
 * PullDownListener. A new drag clears the shared bouncing flag, which stops any pending steps.
 */
package com.caltafen.android.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import java.util.Random;

public class PullScrollView extends ScrollView{

	View contentView;
	private float lastTouchY;
	boolean bouncing = false;
	int releaseScrollY = 0;
	int bounceStep = 0;
	boolean refreshing;
	
	PullDownListener pullDownListener;

	// 接口:下拉事件
	public interface PullDownListener {
		void onPullDown();
	}

	public PullScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public PullScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public PullScrollView(Context context) {
		super(context);
		initView();
	}

	private void initView(){
		setOverScrollMode(OVER_SCROLL_NEVER);
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (contentView != null) {
			handleTouch(event);
		}
		return super.onTouchEvent(event);
	}


	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				handler.removeMessages(1);
				if (!bouncing)
					return;
				// Each tick moves back by bounceStep and reschedules after a random delay of 0–249
				// ms. When 48 px or less remains, the rest is undone at once. A negative
				// (pulled-down) offset calls the pull-down listener and is restored in the first tick.
				if (releaseScrollY < 0 && pullDownListener != null) {
					pullDownListener.onPullDown();
				}
				contentView.scrollBy(0, -bounceStep);
				releaseScrollY = releaseScrollY - bounceStep;
				if (releaseScrollY <= 48) {
					contentView.scrollBy(0, -releaseScrollY);
					bouncing = false;
					return;
				}
				handler.sendEmptyMessageDelayed(1, new Random().nextInt(250));
				break;
			default:
				break;
			}
		}
	};


	private void handleTouch(MotionEvent event) {
		switch (event.getAction()) {		
		case MotionEvent.ACTION_UP:
			// The child's offset at release sets the step size: releasing at 300 gives a step of
			// 20, and ticks bring it to 280, 260 and so on until 40 remains and is undone at once.
			releaseScrollY = contentView.getScrollY();
			if (releaseScrollY != 0) {
				bouncing = true;
				bounceStep = (int) (releaseScrollY / 15f);
				handler.sendEmptyMessage(1);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float nowY = event.getY();
			// Positive when the finger moves up; at the top edge a 50 px downward drag gives -50
			// and scrolls the child by -30, exposing space above it.
			int deltaY = (int) (lastTouchY - nowY);
			lastTouchY = nowY;
			if (isAtScrollEdge()) {
				int scrollY = contentView.getScrollY();
				// Further drag is ignored once the child is 400 px or more past either edge.
				if(scrollY < 400 && scrollY > -400){
					contentView.scrollBy(0, (int) (deltaY*0.6f));
					bouncing = false;
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 判断当前滚动状态
	 */
	private boolean isAtScrollEdge(){
		boolean atEdge = false;
		// The largest scroll position of this view: a 1200 px child in an 800 px view has its
		// edges at 0 and 400.
		int hiddenScroll = contentView.getMeasuredHeight() - getHeight();
		int currentScroll = getScrollY();
		if(currentScroll == 0 || currentScroll == hiddenScroll){
			atEdge = true;
		}
		return atEdge;
	}
	
	@Override
	protected void onFinishInflate() {
		if (getChildCount() > 0) {
			contentView = getChildAt(0);
		}
	}


	/**
	 * 处理 Touch 事件,在MotionEvent.ACTION_DOWN时候记录当前Y轴的距离
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Intercept sees the down before any child can take it, giving the move handling its
		// starting point.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastTouchY = ev.getY();
		}
		return super.onInterceptTouchEvent(ev);
	}
	
	public void setPullDownListener(PullDownListener pullDownListener) {
		this.pullDownListener = pullDownListener;
	}
	
	public void setRefreshComplete(){
		refreshing = false;
	}
}
