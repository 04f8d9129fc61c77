/*
 * Lists strategies in two tabs, best and latest, each with its own paged list, adapter and
 * XListView. Both tabs request through reqStrategyFragment, type 1 for best and 2 for latest, with
 * their own page counter, a page size of 10 and a shared filterFlag that the toggle button flips
 * between "0" and "1". When offline, cached data is shown first and the request is still sent. Tab
 * and mask clicks are forwarded to ClickManager by view id; the handlers are registered when the
 * views are built and unregistered in onDestroy.
 */
package com.caltafen.android.ui.activity.strategy;

import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.db.CacheDao;
import com.caltafen.android.entity.strategy.StrategyListBean;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.manager.ClickManager;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.StrategyLatestAdapter;
import com.caltafen.android.ui.widget.xlistview.XListView;
import com.caltafen.android.ui.widget.xlistview.XListView.IXListViewListener;
import com.caltafen.library.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.List;

public class StrategyLatestActivity extends BaseQuActivity implements View.OnClickListener {

	private RelativeLayout toggleButton;
	private ImageView toggleOffIcon;
	private ImageView toggleOnIcon;
	private RelativeLayout dismissLayout;
	private  LinearLayout overlayBackground;
	private boolean toggledOn;
	public static final String STRATEGY_FRAGMENT_LOOK="STRATEGY_FRAGMENT_LOOK";
	
	LinearLayout bestListLayout;
	LinearLayout latestListLayout;
	ImageView hintImage;
	/**
	 * Checked by the back key: while true, back hides the drawer instead of finishing the
	 * activity.
	 */
	boolean overlayShowing;
	
	private StrategyLatestAdapter bestAdapter;
	private StrategyLatestAdapter latestAdapter;
	/**
	 * 0 selects the best tab and any other value the latest tab, both in initViewData and in the
	 * toggle handler.
	 */
	int currentTab = 0;
	TextView firstTab;
	TextView secondTab;
	private TextView thirdTab;
	private TextView emptyHintView;
	private RelativeLayout drawerLayout;
	private RelativeLayout titleLayout;
	
	/**
	 * Page counters start at 1 and are reset to 1 whenever a tab's list is reloaded from scratch.
	 */
	int bestPage = 1;
	int latestPage = 1;
	private int pageSize = 10;
	private String filterFlag = "0";
	List<StrategyListBean> bestList = new ArrayList<>();
	List<StrategyListBean> latestList = new ArrayList<>();
	
	XListView bestListView;
	XListView latestListView;
	/**
	 * When set, the matching request runs without its progress dialog.
	 */
	boolean bestSilent = false;
	boolean latestSilent = false;
	boolean bestLoading = false;
	boolean latestLoading = false;
	
	@Override
	protected int setContentLayout() {
		return R.layout.activity_strategy_latest;
	}
	
	/**
	 * Slides the drawer down over 200ms from one full height above its place into its place, and
	 * re-enables the children that hideMengCeng disabled; fillAfter keeps it at the end position.
	 * The handler was created on the main thread, and the runnable is delayed by the same 200ms so
	 * it runs as the slide ends.
	 */
	final void showDrawer()
    {
    	TranslateAnimation mShowAction = new TranslateAnimation(
    			Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
    			0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
    			Animation.RELATIVE_TO_SELF, 0.0f);
            mShowAction.setDuration(200);
            
    	int childCount = drawerLayout.getChildCount();
    	for (int i=0; i < childCount; ++i) {
    		View childView = drawerLayout.getChildAt(i);
    		childView.setEnabled(true);
    	}
        mShowAction.setFillAfter(true);
        drawerLayout.startAnimation(mShowAction);
        
        handler.postDelayed(new StrategyLatestShowViewsRunnable(this), 200);
    }
	
	//--best list
    private Handler handler = new Handler();
     
    /**
     * When offline, cached best data replaces bestList and is shown at once, while a null cache
     * leaves the list as it is; the server request below is sent in both cases.
     */
    final void requestBestStrategy(){
    	if (!NetWorkUtils.isNetWorkConnected(mContext)) {
    		List<StrategyListBean> tempList = new CacheDao(mContext).loadBestStrategyData();
    		if (tempList != null) {
    			bestList.clear();
    			bestList = tempList;
    			refreshBestList();
    		}
    	}
    	
    	// Success, failure and cancel each get their own callback, and the best tab uses a
    	// different set from the latest tab.
    	ResponseCallback callback = new ResponseCallback((BaseQuActivity)mContext, 
    			new StrategyLatestRenderCallback(this));
    	callback.setFailure(new StrategyLatestFailedCallback(this));
    	callback.setCancel(new StrategyLatestCancelCallback(this));
    	if(bestSilent)
    		callback.setShowProgress(false);
    	// Page and filterFlag are read at call time, so callers must set them first.
    	ReqServerBus.reqStrategyFragment((BaseQuActivity)mContext, 1, bestPage, pageSize, filterFlag, callback);
    }
    
    /**
     * Works like requestBestStrategy for the latest tab, except that the old list is not cleared
     * before the cache replaces it.
     */
    final void requestLatestStrategy(){
    	if (!NetWorkUtils.isNetWorkConnected(mContext)) {
    		List<StrategyListBean> tempList = new CacheDao(mContext).loadLatestStrategyData();
    		if (tempList != null) {
    			latestList = tempList;
    			refreshLatestList();
    		}
    	}
    	
    	ResponseCallback callback = new ResponseCallback((BaseQuActivity)mContext, 
    			new StrategyLatestSuccessCallback(this));
    	callback.setFailure(new StrategyLatestFailedCallback2(this));
    	callback.setCancel(new StrategyLatestCancelRefreshCallback(this));
    	if(latestSilent)
    		callback.setShowProgress(false);
    	// Type 2 selects the latest list.
    	ReqServerBus.reqStrategyFragment((BaseQuActivity)mContext, 2, latestPage, pageSize, filterFlag, callback);
    }
    
    /**
     * The adapter is created and bound on first use; later calls pass the current list to
     * refreshData instead of building a new adapter.
     */
    final void refreshBestList(){
    	if (bestAdapter == null) {
    		bestAdapter = new StrategyLatestAdapter(mContext, bestList, getScreenWidth());
    		bestListView.setAdapter(bestAdapter);
    	}
    	else
    		bestAdapter.refreshData(bestList);
    }
    
    final void refreshLatestList(){
    	if (latestAdapter == null) {
    		latestAdapter = new StrategyLatestAdapter(mContext, latestList, getScreenWidth());
    		latestListView.setAdapter(latestAdapter);
    	}
    	else
    		latestAdapter.refreshData(latestList);
    }
    
    IXListViewListener bestListener = new StrategyLatestListViewListener2(this);
    
    IXListViewListener latestListener = new StrategyLatestListViewListener(this);

	/**
	 * Every id registered here is also forwarded by onClick to DelayClick and unregistered in
	 * onDestroy, so the three places must stay in step.
	 */
	private void registerClickListeners() {
		ClickManager.instance().Register(R.id.latest_tab_1, new StrategyLatestBestTabClicker(this));
		ClickManager.instance().Register(R.id.latest_tab_2, new StrategyLatestNewTabClicker(this));
		ClickManager.instance().Register(R.id.latest_tab_3, new StrategyLatestToggleMaskClicker(this));
		ClickManager.instance().Register(R.id.mask_drawer_layout, new StrategyLatestHideMaskClicker(this));
		ClickManager.instance().Register(R.id.dismiss_layout, new StrategyLatestDismissMaskClicker(this));
	}
	
	/**
	 * Full display width in pixels, passed to both adapters.
	 */
	private int getScreenWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = getWindowManager();
		windowManager.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	AdapterView.OnItemClickListener bestItemClickListener = new StrategyLatestBestItemClicker(this);
	AdapterView.OnItemClickListener latestItemClickListener = new StrategyLatestItemClicker(this);
	
	@Override
	protected void buildContentView() {
		
		View back = this.findViewById(R.id.activity_title_back);
		back.setOnClickListener(new StrategyLatestBackClicker(this));
		
		dismissLayout = (RelativeLayout) findViewById(R.id.dismiss_layout);
		dismissLayout.setOnClickListener(this);
		overlayLayout = (LinearLayout) findViewById(R.id.overlay_layout);
		
		hintImage = (ImageView) findViewById(R.id.hint_image);
		hintImage.setVisibility(View.GONE);
		drawerLayout = (RelativeLayout) findViewById(R.id.mask_drawer_layout);
		titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
		toggleButton = (RelativeLayout)findViewById(R.id.toggle_button);
		toggleOffIcon = (ImageView)findViewById(R.id.toggle_off_icon);
		toggleOnIcon = (ImageView)findViewById(R.id.toggle_on_icon);
		toggleButton.setOnClickListener(this);
		
		overlayBackground = (LinearLayout)findViewById(R.id.overlay_background);
		overlayBackground.setOnClickListener(this);
	
		firstTab = (TextView) findViewById(R.id.latest_tab_1);
		firstTab.setOnClickListener(this);
		secondTab = (TextView) findViewById(R.id.latest_tab_2);
		secondTab.setOnClickListener(this);
		thirdTab = (TextView) findViewById(R.id.latest_tab_3);
		thirdTab.setOnClickListener(this);
		
		bestListLayout = (LinearLayout) findViewById(R.id.best_layout);
		latestListLayout = (LinearLayout) findViewById(R.id.latest_layout);
		
		bestListView = (XListView) findViewById(R.id.best_list_view);
		bestListView.setPullLoadEnable(true);
		bestListView.setAutoLoadEnable(false);
		bestListView.setPullLoadEnable(true);
		bestListView.setXListViewListener(bestListener);
		
		latestListView = (XListView) findViewById(R.id.latest_list_view);
		latestListView.setPullLoadEnable(true);
		latestListView.setAutoLoadEnable(false);
		latestListView.setPullLoadEnable(true);
		latestListView.setXListViewListener(latestListener);
		
		emptyHintView = (TextView) findViewById(R.id.empty_hint_view);
		
		registerClickListeners();
	}

	@Override
	protected void initViewData() {
		// Loads page 1 of the current tab; currentTab starts at 0, so the first request is for the
		// best tab.
		if (currentTab == 0) {
			bestPage = 1;
			requestBestStrategy();
		} else {
			latestPage = 1;
			requestLatestStrategy();
		}
	}
	
	public boolean toggleShowed() {
		// Reads the drawer's visibility, which the slide animations do not change.
		return drawerLayout.getVisibility() == View.VISIBLE;
	}
	
	/**
	 * Acts only while the drawer is visible. Slides it up by its own height over 200ms and
	 * disables its children, because a view animation only moves what is drawn: the drawer's real
	 * bounds stay in place and would still take clicks. The overlay and hint image are hidden at
	 * once, without waiting for the slide.
	 */
	public void hideMengCeng() {
		if (drawerLayout.getVisibility() == View.VISIBLE) {
			TranslateAnimation mShowAction = new TranslateAnimation(
	    			Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
	    			0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
	    			Animation.RELATIVE_TO_SELF, -1.0f);
	        mShowAction.setDuration(200);
	        mShowAction.setFillAfter(true);
	        
	    	int childCount = drawerLayout.getChildCount();
	    	for (int i=0; i < childCount; ++i) {
	    		View childView = drawerLayout.getChildAt(i);
	    		childView.setEnabled(false);
	    	}
	    	drawerLayout.startAnimation(mShowAction);
	    	overlayLayout.setVisibility(View.GONE);
	    	hintImage.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.toggle_button:
				// The two branches are alike: each flips the icons, background and flag, hides the
				// mask after 500ms, sets filterFlag, then reloads only the current tab from page 1
				// with an empty list and pull-to-load enabled again. The other tab keeps data
				// loaded under the old filter until it is reloaded.
				if(toggledOn){
					toggleOffIcon.setVisibility(View.VISIBLE);
					toggleOnIcon.setVisibility(View.GONE);
					toggleButton.setBackgroundResource(R.drawable.rounded_button_normal);
					toggledOn = false;
					
					handler.postDelayed(new StrategyLatestHideMaskTask(this), 500);
					filterFlag = "0";
					if (currentTab == 0) {
						bestPage = 1;
						bestList.clear();
						bestListView.setPullLoadEnable(true);
						requestBestStrategy();
					} else {
						latestPage = 1;
						latestList.clear();
						latestListView.setPullLoadEnable(true);
						requestLatestStrategy();
					}
				}
				else{
					toggleOffIcon.setVisibility(View.GONE);
					toggleOnIcon.setVisibility(View.VISIBLE);
					toggleButton.setBackgroundResource(R.drawable.rounded_button_selected);
					toggledOn = true;
					
					handler.postDelayed(new StrategyLatestHideMaskRunnable(this), 500);
					filterFlag = "1";
					if (currentTab == 0) {
						bestPage = 1;
						bestList.clear();
						bestListView.setPullLoadEnable(true);
						requestBestStrategy();
					} else {
						latestPage = 1;
						latestList.clear();
						latestListView.setPullLoadEnable(true);
						requestLatestStrategy();
					}
				}
				
				break;
			case R.id.dismiss_layout:
				// Forwarded by id to ClickManager.DelayClick, where the handler for each id was
				// registered in registerClickListeners.
				ClickManager.instance().DelayClick(R.id.dismiss_layout);
				break;
			case R.id.latest_tab_1:
				ClickManager.instance().DelayClick(R.id.latest_tab_1);
				break;
			case R.id.latest_tab_2:
				ClickManager.instance().DelayClick(R.id.latest_tab_2);
				break;
			case R.id.latest_tab_3:
				ClickManager.instance().DelayClick(R.id.latest_tab_3);
				break;
			case R.id.mask_drawer_layout:
				ClickManager.instance().DelayClick(R.id.mask_drawer_layout);
				break;
			case R.id.overlay_background:
				// The overlay background hides the drawer directly, without going through
				// ClickManager.
				hideMengCeng();
				break;
		}
		
	}
	
	LinearLayout overlayLayout;
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// ClickManager.instance() is shared beyond this activity, and each handler registered
		// under these ids was built with this activity.
		ClickManager.instance().unRegister(R.id.latest_tab_1);
		ClickManager.instance().unRegister(R.id.latest_tab_2);
		ClickManager.instance().unRegister(R.id.latest_tab_3);
		ClickManager.instance().unRegister(R.id.mask_drawer_layout);
		ClickManager.instance().unRegister(R.id.dismiss_layout);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back hides the drawer and clears overlayShowing when that flag is true, and otherwise
		// finishes the activity; super.onKeyDown is never called, and false is returned for every
		// key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(overlayShowing){
				hideMengCeng();
				overlayShowing = false;
			}
			else{
				StrategyLatestActivity.this.finish();
			}
		}
		return false;
	}
}
