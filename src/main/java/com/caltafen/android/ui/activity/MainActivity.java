/*
 * Hosts the five bottom tabs of the main screen and swaps their fragments in one content
 * container. A tab change can start in onClick, buildContentView, onNewIntent or onPusheEvent, and
 * it always ends in tabFragmentSwitch. That method hides every fragment created so far, lets
 * showFragment create the target once and set currentTabIndex, posts four bus events whose flags
 * mark the new tab, commits, and then marks the matching tab view selected. The tabViews order and
 * the TAB_ constants share the indices 0 to 4, so one number picks the view, the fragment and the
 * analytics URL. The back key uses a two-press exit, timed through uiHandler.
 */
package com.caltafen.android.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caltafen.android.QuApplication;
import com.caltafen.android.R;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.bus.event.EventMainTabChange;
import com.caltafen.android.bus.event.EventPusher;
import com.caltafen.android.bus.event.TabHomeIndivudualEvent;
import com.caltafen.android.bus.event.TabHomeMarketEvent;
import com.caltafen.android.bus.event.TabHomeProtfolioEvent;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.constant.StyleReadingsConfig;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.manager.ActivityStackManager;
import com.caltafen.android.manager.ServiceAnalyticsReport;
import com.caltafen.android.ui.fragment.BaseQuFragment;
import com.caltafen.android.ui.fragment.HomeIndividualFragment;
import com.caltafen.android.ui.fragment.HomeMarketFragment;
import com.caltafen.android.ui.fragment.HomePageFragment;
import com.caltafen.android.ui.fragment.HomePortfolioFragment;
import com.caltafen.android.ui.fragment.HomeReadingsFragment;
import com.caltafen.android.ui.view.MoreFuntionDialog;
import com.caltafen.library.utils.StrUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseQuActivity implements View.OnClickListener
{
	/**
	 * Intent extra holding a tab index as a decimal string. It is read in buildContentView and
	 * onNewIntent, and sent by PusherActivity.
	 */
	public static final String INTENT_FRAGMENT_INDEX = "foragname";
	public final static String REQUEST_TAB = "REQUEST_TAB";

	// 消息标志
	public static final String HW_PUSH_TAG = "HW_PUSH";
	public final static int RECEIVE_PUSH_MSG = 0x100;
	public final static int RECEIVE_TOKEN_MSG = 0x101;
	public final static int RECEIVE_NOTIFY_CLICK_MSG = 0x102;
	public final static int RECEIVE_TAG_LBS_MSG = 0x103;


	// 底部标签序号
	public final static int TAB_HOME = 0;
	public final static int TAB_MARKET = 1;
	public final static int TAB_INDIVIDUAL = 2;
	public final static int TAB_PORTFOLIO = 3;
	public final static int TAB_USER_CENTER = 4;
	/**
	 * Each fragment stays null until showFragment first needs it. The exception is homeFragment,
	 * which buildContentView creates and adds at once. Later switches only hide and show these
	 * same instances.
	 */
	private HomeMarketFragment marketFragment = null;
	private HomePageFragment homeFragment = null;
	private HomeIndividualFragment individualFragment = null;
	private HomePortfolioFragment portfolioFragment = null;
	private HomeReadingsFragment readingsFragment = null;

	private LinearLayout tabBar;
	private ImageButton tabIconButton;
	/**
	 * Filled in buildContentView in TAB_ order, so tabViews.get(TAB_MARKET) is the market tab
	 * view.
	 */
	private List<TextView> tabViews;
	private View headerView;

	/**
	 * Written only by showFragment. onClick compares against it so that tapping the tab already
	 * shown does nothing, and tabFragmentSwitch passes it to updateTabSelection after each switch.
	 */
	private int currentTabIndex = 0;
	/**
	 * Tab index parsed from the foragname extra in buildContentView; a positive value opens that
	 * tab by clicking its view.
	 */
	private int pushTab = 0;

	/**
	 * Static, so one flag is shared by every instance of this activity in the process.
	 */
	static Boolean backPressedOnce = false;	// 再按一次退出程序标志

	/**
	 * handleExitPress posts its reset task to this handler, and getHandler hands the same handler
	 * to other code.
	 */
	private Handler uiHandler = new MainHandler(this);



	@Override
	protected int setContentLayout() {
		return R.layout.activity_main;
	}

	/**
	 * Builds the tab bar and adds the home fragment as the first content. It then applies any tab
	 * asked for by the launching intent: first the int REQUEST_TAB extra, then the foragname
	 * string. The foragname value goes through onClick, so it is also reported to analytics.
	 */
	@Override
	protected void buildContentView() {
		tabBar = (LinearLayout) findViewById(R.id.main_tabbar);
		headerView  = findViewById(R.id.main_head_view);


		tabViews = new ArrayList<>();
		int tabViewIds[] = new int[] {
				R.id.ib_tab_home, R.id.ib_tab_market, 
				R.id.ib_tab_individual, R.id.ib_tab_portfolio, R.id.ib_tab_user
		};
		int length = tabViewIds.length;
		for (int i = 0; i < length; i++)
		{
			TextView t = (TextView) findViewById(tabViewIds[i]);
			// Home starts selected because the home fragment is the one added below and
			// currentTabIndex starts at 0.
			if (i == 0)
				t.setSelected(true);
			t.setOnClickListener(this);
			tabViews.add(t);
		}
		// 首页Fragment
		FragmentTransaction ft = getFragmentTransaction();
		homeFragment = new HomePageFragment();
		ft.add(R.id.content, homeFragment);
		// commitAllowingStateLoss commits even after state has been saved, so this change can be
		// lost if the activity is later restored.
		ft.commitAllowingStateLoss();

		// 推送点击
		Intent intent = this.getIntent();
		if (intent != null)
		{
			int tabIndex = intent.getIntExtra(REQUEST_TAB, TAB_HOME);
			// REQUEST_TAB values of 1 to 4 switch here, since 0 is already showing. A negative
			// value also passes this test and reaches tabFragmentSwitch's default case, which
			// shows home.
			if (tabIndex != TAB_HOME && tabIndex <= TAB_USER_CENTER)
			{
				tabFragmentSwitch(tabIndex);
			}
		}

		requestVersion();

		// 推送点击
		String forgname = getIntent().getStringExtra(INTENT_FRAGMENT_INDEX);
		// A blank extra becomes 0. Any other value must parse as an int, and a positive value must
		// be at most 4, because it indexes tabViews below.
		pushTab = Integer.parseInt(StrUtils.isBlank(forgname) ? "0" : forgname);

		// 需要从其他页面点击推荐跳转
		if (pushTab>0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) // 4.0.3及以上
		{
			// callOnClick runs onClick for that view, which switches tabs and reports the move
			// from the current tab's URL. callOnClick exists only from API 15, hence the version
			// check.
			tabViews.get(pushTab).callOnClick();
		}

		// 读取本地配置
		SharedPreferences sPrefs = mContext.getSharedPreferences("READINGS_STYLE_CONFIG", 0);
		// Mode 0 is MODE_PRIVATE.
		loadReadingsStyle(sPrefs);
		// 对下该页面进行上报
		ServiceAnalyticsReport.reportAnalysis("-", RequestURL.URL_HOME_PAGE);
	}

	/**
	 * 加载配置
	 * @param sPrefs
	 */
	private void loadReadingsStyle(SharedPreferences sPrefs) {

		// Copies the saved readings style into StyleReadingsConfig's static fields. Any key not
		// yet stored gets the literal default, so the config is rebuilt from storage each time
		// this runs.
		StyleReadingsConfig.titleBgColor = sPrefs.getString("titleBgColor", "#f5f5f5");
		StyleReadingsConfig.titleTextColor = sPrefs.getString("titleTextColor", "#666666");

		StyleReadingsConfig.cellBgColor = sPrefs.getString("cellBgColor", "#ffffff");
		StyleReadingsConfig.cellTitleFont = sPrefs.getInt("cellTitleFont", 16);
		StyleReadingsConfig.cellTitleColor = sPrefs.getString("cellTitleColor", "#333333");
		StyleReadingsConfig.redColor = sPrefs.getString("redColor", "#ef5350");
		StyleReadingsConfig.cellTitleReadColor = sPrefs.getString("cellTitleReadColor", "#999999");
		StyleReadingsConfig.cellTextColor = sPrefs.getString("cellTextColor", "#999999");
		StyleReadingsConfig.normalFont = sPrefs.getInt("normalFont", 12);
		StyleReadingsConfig.sepColor = sPrefs.getString("sepColor", "#dddddd");
		StyleReadingsConfig.cellRedReadColor = sPrefs.getString("cellRedReadColor", "#ffa5a4");
		StyleReadingsConfig.style = sPrefs.getString("style", "white");


	}

	@Override
	protected void initViewData() {
		setSwipeBackEnable(false);
	}

	/**
	 * Maps the clicked view to its tab index by comparing ids; a view that matches none keeps
	 * index 0, home. Only a real change of tab switches fragments and reports an analytics hop.
	 * For example, going from home to market reports URL_HOME_PAGE to URL_HOME_MARKET.
	 */
	@Override
	public void onClick(View v) {
		// 隐藏输入法
		hideSoftInputKeyboard();


		// 页面统计 （自要不是同一个页面才上报）
		String fromUrl = getRequestUrl(currentTabIndex);
		String toUrl = null;
		int tabIndex = 0;
		if (v.getId() == tabViews.get(0).getId())
		{
			tabIndex = 0;
		}
		else if (v.getId() == tabViews.get(1).getId())
		{
			tabIndex = 1;
		}
		else if (v.getId() == tabViews.get(2).getId())
		{
			tabIndex = 2;
		}
		else if (v.getId() == tabViews.get(3).getId())
		{
			tabIndex = 3;
		}
		else if (v.getId() == tabViews.get(4).getId())
		{
			tabIndex = 4;
		}

		// 按钮切换
		if (currentTabIndex != tabIndex) {
			tabFragmentSwitch(tabIndex);
			toUrl = getRequestUrl(tabIndex);
			ServiceAnalyticsReport.reportAnalysis(fromUrl, toUrl);
		}

	}

	/**
	 * Gives the analytics page URL for a tab index; an index outside 0 to 4 yields an empty
	 * string.
	 */
	String getRequestUrl(int tabId) {
		String url = "";

		switch (tabId) {
			case TAB_HOME:
				url = RequestURL.URL_HOME_PAGE;
				break;
			case TAB_MARKET:
				url = RequestURL.URL_HOME_MARKET;
				break;
			case TAB_INDIVIDUAL:
				url = RequestURL.URL_HOME_INDIVIDUAL_STOCK;
				break;
			case TAB_PORTFOLIO:
				url = RequestURL.URL_STOCK_OPTIONAL;
				break;
			case TAB_USER_CENTER:
				url = RequestURL.URL_HOME_READINGS;
				break;
			default:
				break;
		}

		return url;

	}
	

	// 事件全局监听处理
	@Subscribe
	public void onPusheEvent(final EventPusher eventPusher){

		// 需要从其他页面点击推荐跳转
		if (eventPusher.getParamint()>0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
		{
			// Otto delivers EventPusher here, such as the one PusherActivity posts. paramint must
			// be at most 4, and clicking the view goes through onClick just like a real tap.
			tabViews.get(eventPusher.getParamint()).callOnClick();
		}
	}

	/**
	 * Hands out the same handler that times the double-back exit.
	 */
	public Handler getHandler() {
		return uiHandler;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Unlike buildContentView, this always switches. Without REQUEST_TAB the tab comes from
		// foragname, read as there, so an intent with neither extra returns to home.
		String forgname = intent.getStringExtra(INTENT_FRAGMENT_INDEX);
		int tabIndex = intent.getIntExtra(REQUEST_TAB, Integer.parseInt(StrUtils.isBlank(forgname) ? "0" : forgname));
		// Out-of-range values fall back to home; for example, REQUEST_TAB 7 shows tab 0. parseInt
		// runs as the default argument even when REQUEST_TAB is present, so a non-numeric
		// foragname throws either way.
		if (tabIndex < TAB_HOME || tabIndex > TAB_USER_CENTER)
		{
			tabIndex = TAB_HOME;
		}

		// 切换显示状态
		tabFragmentSwitch(tabIndex);
	}

	public void fetchData() {
		if (QuApplication.instance().isLogin())
		{
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		fetchData();
	}

	/**
	 * Fragment切换
	 * @param index 页码
	 */
	public void tabFragmentSwitch(int index) {
		// Each case hides all fragments, shows one, and posts four events, all in the same
		// transaction. The flags differ by case: home and the default post true only on
		// TabHomeMarketEvent, and market only on EventMainTabChange. Individual posts true only on
		// TabHomeIndivudualEvent and portfolio only on TabHomeProtfolioEvent, while user center
		// posts all four false. An index outside 0 to 4 takes the default and shows home.
		FragmentTransaction ft = getFragmentTransaction();

		switch (index) {
			case TAB_HOME: {
				hideAllFragments(ft);
				showFragment(ft, 0);
				// 首页：发送事件
				EventMainTabChange evM = new EventMainTabChange(false);
				BusProvider.getInstance().post(evM);
				// 市场：刷新首页数据
				TabHomeMarketEvent evhm = new TabHomeMarketEvent(true);
				BusProvider.getInstance().post(evhm);
				// 个体：刷新个股数据
				TabHomeIndivudualEvent evInd = new TabHomeIndivudualEvent(false);
				BusProvider.getInstance().post(evInd);
				// 自选
				TabHomeProtfolioEvent evPort = new TabHomeProtfolioEvent(false);
				BusProvider.getInstance().post(evPort);

				break;
			}
			case TAB_MARKET: {
				hideAllFragments(ft);
				showFragment(ft, 1);
				// 首页：发送事件
				EventMainTabChange ev = new EventMainTabChange(true);
				BusProvider.getInstance().post(ev);
				// 市场：刷新首页数据
				TabHomeMarketEvent hm = new TabHomeMarketEvent(false);
				BusProvider.getInstance().post(hm);
				// 个体
				TabHomeIndivudualEvent tie = new TabHomeIndivudualEvent(false);
				BusProvider.getInstance().post(tie);
				// 自选
				TabHomeProtfolioEvent evPorti = new TabHomeProtfolioEvent(false);
				BusProvider.getInstance().post(evPorti);

				break;
			}
			case TAB_INDIVIDUAL: {
				hideAllFragments(ft);
				showFragment(ft, 2);
				// 首页：发送事件
				EventMainTabChange evInd = new EventMainTabChange(false);
				BusProvider.getInstance().post(evInd);
				// 市场：刷新首页数据
				TabHomeMarketEvent evMar = new TabHomeMarketEvent(false);
				BusProvider.getInstance().post(evMar);
				// 个体
				TabHomeIndivudualEvent evIndi = new TabHomeIndivudualEvent(true);
				BusProvider.getInstance().post(evIndi);
				// 自选
				TabHomeProtfolioEvent evPort = new TabHomeProtfolioEvent(false);
				BusProvider.getInstance().post(evPort);

				break;
			}
			case TAB_PORTFOLIO: {
				hideAllFragments(ft);
				showFragment(ft, 3);
				// 首页：发送事件
				EventMainTabChange evh = new EventMainTabChange(false);
				BusProvider.getInstance().post(evh);
				// 市场：刷新首页数据
				TabHomeMarketEvent evhm = new TabHomeMarketEvent(false);
				BusProvider.getInstance().post(evhm);
				// 个体
				TabHomeIndivudualEvent evInd = new TabHomeIndivudualEvent(false);
				BusProvider.getInstance().post(evInd);
				// 自选
				TabHomeProtfolioEvent evPort = new TabHomeProtfolioEvent(true);
				BusProvider.getInstance().post(evPort);

				break;
			}
			case TAB_USER_CENTER: {
				hideAllFragments(ft);
				showFragment(ft, 4);
				// 首页：发送事件
				EventMainTabChange evU = new EventMainTabChange(false);
				BusProvider.getInstance().post(evU);
				// 市场：刷新首页数据
				TabHomeMarketEvent evUserM = new TabHomeMarketEvent(false);
				BusProvider.getInstance().post(evUserM);
				// 个体
				TabHomeIndivudualEvent evUserInd = new TabHomeIndivudualEvent(false);
				BusProvider.getInstance().post(evUserInd);
				// 自选
				TabHomeProtfolioEvent evPort = new TabHomeProtfolioEvent(false);
				BusProvider.getInstance().post(evPort);

				break;
			}
			default: {
				hideAllFragments(ft);
				showFragment(ft, 0);
				// 首页：发送事件
				EventMainTabChange evDefault = new EventMainTabChange(false);
				BusProvider.getInstance().post(evDefault);
				// 市场：刷新首页数据 《默认：首页数据》
				TabHomeMarketEvent evufault = new TabHomeMarketEvent(true);
				BusProvider.getInstance().post(evufault);
				// 个体
				TabHomeIndivudualEvent evUserIndf = new TabHomeIndivudualEvent(false);
				BusProvider.getInstance().post(evUserIndf);
				// 自选
				TabHomeProtfolioEvent evPortf = new TabHomeProtfolioEvent(false);
				BusProvider.getInstance().post(evPortf);

				break;
			}
		}

		// The events above go out before this commit, and a commit runs asynchronously on the main
		// thread, so subscribers can see their flag before the fragment change is applied.
		ft.commitAllowingStateLoss();

		// showFragment has already set currentTabIndex, so this selects the view of the tab just
		// shown; for index 9 that is home.
		updateTabSelection(currentTabIndex);

	}

	/**
	 * Fragment切换
	 * @param index
	 */
	public void showFragment(FragmentTransaction ft, int index) {
		// Creates each tab's fragment on first use and adds it to R.id.content, so each one is
		// added only once and later calls just show it. Callers hide all fragments first in the
		// same transaction, so this later show wins for the target. It also records the tab; for
		// example, the first switch to portfolio builds HomePortfolioFragment.newInstance(0, "")
		// and sets currentTabIndex to 3.
		switch (index) {
			case TAB_HOME:
				if (homeFragment == null) {
					homeFragment = new HomePageFragment();
					ft.add(R.id.content, homeFragment);
				}
				ft.show(homeFragment);
				currentTabIndex = TAB_HOME;
				break;

			case TAB_MARKET:
				if (marketFragment == null) {
					marketFragment = new HomeMarketFragment();
					ft.add(R.id.content, marketFragment);
				}
				ft.show(marketFragment);
				currentTabIndex = TAB_MARKET;
				break;

			case TAB_INDIVIDUAL:
				if (individualFragment == null) {
					individualFragment = new HomeIndividualFragment();
					ft.add(R.id.content, individualFragment);
				}
				ft.show(individualFragment);
				currentTabIndex = TAB_INDIVIDUAL;
				break;

			case TAB_PORTFOLIO:
				if (portfolioFragment == null) {
					portfolioFragment = HomePortfolioFragment.newInstance(0, "");
					ft.add(R.id.content, portfolioFragment);
				}
				ft.show(portfolioFragment);
				currentTabIndex = TAB_PORTFOLIO;
				break;

			case TAB_USER_CENTER:
				if (readingsFragment == null) {
					readingsFragment = new HomeReadingsFragment();
					ft.add(R.id.content, readingsFragment);
				}
				ft.show(readingsFragment);
				currentTabIndex = TAB_USER_CENTER;
				break;

			default:
				if (homeFragment == null) {
					homeFragment = new HomePageFragment();
					ft.add(R.id.content, homeFragment);
				}
				ft.show(homeFragment);
				currentTabIndex = TAB_HOME;
				break;
		}
	}

	/**
	 * 隐藏片段，每次使用隐藏的片段都要在该函数中写
	 * @param ft
	 */
	private void hideAllFragments(FragmentTransaction ft) {
		// Null fields, for tabs never opened, are skipped by hideFragment.
		hideFragment(ft, homeFragment);
		hideFragment(ft, marketFragment);
		hideFragment(ft, individualFragment);
		hideFragment(ft, portfolioFragment);
		hideFragment(ft, readingsFragment);
	}

	private void hideFragment(FragmentTransaction ft, BaseQuFragment fragment) {
		if (fragment != null) {
			ft.hide(fragment);
		}
	}

	public int getCurrentTab() {
		return currentTabIndex;
	}

	/**
	 * 请求版本信息（不显示加载框）
	 */
	private void requestVersion() {
		// 请求服务器
		ResponseCallback rqsCallback = new ResponseCallback<>(this, new MainVersionCallback(this));
		// No progress dialog is shown, and the server reply goes to MainVersionCallback.
		rqsCallback.setShowProgress(false);
		ReqServerBus.reqVersion(this, rqsCallback);
	}

	// 设置tabbar 状态
	private void updateTabSelection(int position) {
		// Only the view at position ends up selected, and every other view is cleared.
		for (int i = 0; i < tabViews.size(); i++)
		{
			tabViews.get(i).setSelected(i == position);
		}

	}

	// tabbar按钮动画
	final void playTabAnimation() {
		Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.alpha_btn_anim);
		tabIconButton.startAnimation(animation);
	}

	// 键值监听处理
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key starts the exit check, and the method returns false for every key,
		// back included.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleExitPress();
		}
		return false;
	}

	// 两次点击退出程序
	private void handleExitPress() {
		// The first press sets the flag and posts MainResetTimerTask to uiHandler to run 2000 ms
		// later. A second press before that task runs exits.
		if (!backPressedOnce) {
			backPressedOnce = true;
			Toast toast = Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT);
			toast.show();

			// 2000毫秒后重置backPressedOnce
			uiHandler.postDelayed(new MainResetTimerTask(this), 2000);
		} else {
			// The second press clears the tracked activity stack and then kills this process.
			ActivityStackManager.getInstance().clearActivities();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	public void showMsg(String text) {
	}

	DialogInterface.OnCancelListener cancelListener = new MainCancelListener(this);

	MoreFuntionDialog.OnMenuListener menuListener = new MainMenuListener(this);

}
