/*
 * Builds the user-center screen and routes its clicks through the shared ClickManager. Each view
 * id is registered with a listener in registerClickListeners, forwarded by onClick through
 * DelayClick, and unregistered in onDestroy; three numeric keys follow the same cycle from
 * initViewData. The login row shows the masked mobile and the logout button when the application
 * reports a user id, on build and on LoginSuccEvent. logout clears local state and posts
 * LogoutEvent before sending clear-device and logout requests.
 */
package com.caltafen.android.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.QuApplication;
import com.caltafen.android.R;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.bus.event.LoginSuccEvent;
import com.caltafen.android.bus.event.LogoutEvent;
import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.constant.state.UserState;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.manager.ClickManager;
import com.caltafen.android.manager.stock.PortfolioManager;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.activity.LoginActivity;
import com.caltafen.android.ui.widget.xlistview.XScrollView;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class HomeUserCenterFragment extends BaseQuFragment implements View.OnClickListener{
	/**
	 * Opened at the end of buildContentView; logout writes "clear_device" here before asking the
	 * server to clear the device.
	 */
	SharedPreferences clearDevicePrefs;
  /** 微信API */
  IWXAPI wxApi;
  /**
   * Built on the first showPopupDialog call and reused after that.
   */
  Dialog popupDialog = null; 
  private LinearLayout logoutLayout;
  private LinearLayout upgradeLayout;
  private LinearLayout feedbackLayout;
  private TextView upgradeText;
  private TextView loginText;
  private TextView versionText;
  private TextView versionHintText;
  private Button logoutButton;
  private XScrollView scrollView;
  private LinearLayout contentView;
  private RelativeLayout messageRow;
  private RelativeLayout favoriteRow;
  private RelativeLayout settingsRow;
  private RelativeLayout couponRow;
  private RelativeLayout inviteRow;
  
  /**
   * Mirrors the shown state; only showLoggedIn and showLoggedOut change it.
   */
  boolean loggedIn = false;
  Handler handler = new Handler();
  private boolean upgradeChecked = false;
  
  @Override
  protected void buildContentView(View view, Bundle savedInstanceState) {
    scrollView = (XScrollView) view.findViewById(R.id.user_center_scrollview);
    // Pull to refresh, pull to load and auto load are all off, so the scroll view acts only as a
    // container for contentView.
    scrollView.setPullLoadEnable(false);
    scrollView.setPullRefreshEnable(false);
    scrollView.setAutoLoadEnable(false);
    contentView = (LinearLayout)mContext.getLayoutInflater().inflate(R.layout.home_user_center_content, null);
    scrollView.setContentView(contentView);

		ImageView avatar = (ImageView)view.findViewById(R.id.user_center_top_avatar);
		avatar.setOnClickListener(this);
		loginText = (TextView)view.findViewById(R.id.user_center_top_login);
		loginText.setOnClickListener(this);
		messageRow = (RelativeLayout)view.findViewById(R.id.user_center_below_message);
		messageRow.setOnClickListener(this);
		favoriteRow = (RelativeLayout)view.findViewById(R.id.user_center_below_favorite);
		favoriteRow.setOnClickListener(this);
		settingsRow = (RelativeLayout)view.findViewById(R.id.user_center_below_settings);
		settingsRow.setOnClickListener(this);
		couponRow = (RelativeLayout)view.findViewById(R.id.user_center_below_coupon);
		couponRow.setOnClickListener(this);
		inviteRow = (RelativeLayout)view.findViewById(R.id.user_center_below_invite);
		inviteRow.setOnClickListener(this);
		
		upgradeLayout = (LinearLayout)view.findViewById(R.id.user_center_bottom_upgrade);
		upgradeText = (TextView)view.findViewById(R.id.user_center_bottom_upgrade_text);
		upgradeLayout.setOnClickListener(this);
		logoutLayout = (LinearLayout)view.findViewById(R.id.user_center_bottom_about);
		versionHintText = (TextView)view.findViewById(R.id.user_center_bottom_about_text);
		logoutLayout.setOnClickListener(this);
		feedbackLayout = (LinearLayout)view.findViewById(R.id.user_center_bottom_feedback);
		feedbackLayout.setOnClickListener(this);
		logoutButton = (Button)view.findViewById(R.id.user_center_bottom_logout);
		logoutButton.setOnClickListener(this);
		// Stays hidden until showLoggedIn runs.
		logoutButton.setVisibility(View.GONE);
    versionText = (TextView)view.findViewById(R.id.user_center_content_version);
		versionText.setText(GlobalConfig.app_version);
		
		registerClickListeners();
		
		// With an upgrade pending, the row names the latest version with an icon and takes clicks;
		// otherwise it shows the current version with no icon and is disabled, so its listener is
		// not reached.
		if(GlobalConfig.checkNeedUpgrade()){
			upgradeText.setText("新版本:"+GlobalConfig.latest_android_version+"可用 ");
			upgradeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.new_ico1, 0);
			upgradeLayout.setEnabled(true);
		}else{
			upgradeText.setText(getString(R.string.upgrade_ing_chinese)+"("+GlobalConfig.app_version+") ");
			upgradeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			upgradeLayout.setEnabled(false);
		}
		
		// Keeps the layout's own hint text before anything changes it.
		defaultVersionHint = versionHintText.getText().toString();
    // Logged in with an empty user id matches neither branch, so the login text keeps its layout
    // default.
    if (!((QuApplication) getActivity().getApplication()).isLogin()) {
      showLoggedOut();
    } else {
      UserState userState = ((QuApplication) getActivity().getApplication())
          .getUserState();
      if (!TextUtils.isEmpty(userState.getUserId())) {
        showLoggedIn(userState.getMobile());
      }
    }
    
    clearDevicePrefs = 
			mContext.getSharedPreferences("clear_device_portfolio", Context.MODE_PRIVATE);
	}

	@Override
	protected int setContentLayout() {
		return R.layout.home_user_center_frag_layout;
	}

	@Override
	protected void initViewData() {
		// The same app id is passed to createWXAPI and to registerApp.
		wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
    wxApi.registerApp("YOUR_WECHAT_APP_ID");
    // Decoded once and shared by both share listeners.
    Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_app_thumb_icon);

    // click keys that are not view ids
    ClickManager.instance()
    .Register(8379213, new WeChatShareListener(this, thumb));
    ClickManager.instance()
    .Register(8328923, new WeChatTimelineShareListener(this, thumb));
	  ClickManager.instance()
	  .Register(687728, new InviteClickListener(this));
	}
	
	/**
	 * Reads the user from the application, not from the event; an empty user id leaves the view
	 * unchanged.
	 */
	@Subscribe
	public void loginSucc(LoginSuccEvent res) {
    UserState userState = ((QuApplication) getActivity().getApplication())
        .getUserState();
    if (!TextUtils.isEmpty(userState.getUserId())) {
      showLoggedIn(userState.getMobile());
    }
  }
	
	/**
	 * Every id here must also have a case in onClick and an unRegister call in onDestroy.
	 */
	private void registerClickListeners() {
		ClickManager.instance().Register(R.id.user_center_top_avatar, new AvatarClickListener(this));
		ClickManager.instance().Register(R.id.user_center_top_login, new LoginClickListener(this));
		ClickManager.instance().Register(R.id.user_center_below_message, new MessageClickListener(this));
		ClickManager.instance().Register(R.id.user_center_below_favorite, new FavoriteClickListener(this));
  	ClickManager.instance().Register(R.id.user_center_below_settings, new SettingsClickListener(this));
  	ClickManager.instance().Register(R.id.user_center_below_coupon, new CouponClickListener(this));
  	ClickManager.instance().Register(R.id.user_center_below_invite, new RowHClickListener(this));
  	ClickManager.instance().Register(R.id.user_center_bottom_upgrade, new UpgradeClickListener(this));
  	ClickManager.instance().Register(R.id.user_center_bottom_about, new LogoutClickListener(this));
  	ClickManager.instance().Register(R.id.user_center_bottom_feedback, new FeedbackClickListener(this));
  	ClickManager.instance().Register(R.id.user_center_bottom_logout, new LogoutClickListener(this));
	}
	
	/**
	 * Keeps the first 3 and last 4 characters: "13812345678" becomes "138****5678". Input shorter
	 * than 3 characters throws StringIndexOutOfBoundsException, and for 4 to 6 characters the two
	 * parts overlap, so "12345" gives "123****2345".
	 */
	private String maskPhone(String phone) {
    return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
  }

  /**
   * Disabling the login text stops it from taking clicks while a user is shown.
   */
  private void showLoggedIn(String mobile) {
	  logoutButton.setVisibility(View.VISIBLE);
    loggedIn = true;
    loginText.setText(maskPhone(mobile));
    loginText.setEnabled(false);
  }

  private void showLoggedOut() {
    logoutButton.setVisibility(View.GONE);
    loggedIn = false;
    loginText.setText("登陆/注册");
    loginText.setEnabled(true);
  }
	
	
	/**
	 * Each case passes its own id to DelayClick; an id without a case is ignored.
	 */
	public void onClick(View v) {
    switch (v.getId()) {
      case R.id.user_center_top_avatar:
        ClickManager.instance().DelayClick(R.id.user_center_top_avatar);
        break;
      case R.id.user_center_top_login:
        ClickManager.instance().DelayClick(R.id.user_center_top_login);
        break;
      case R.id.user_center_below_message:
        ClickManager.instance().DelayClick(R.id.user_center_below_message);
        break;
      case R.id.user_center_below_favorite:
        ClickManager.instance().DelayClick(R.id.user_center_below_favorite);
        break;
      case R.id.user_center_below_settings:
        ClickManager.instance().DelayClick(R.id.user_center_below_settings);
        break;
      case R.id.user_center_below_coupon:
        ClickManager.instance().DelayClick(R.id.user_center_below_coupon);
        break;
      case R.id.user_center_below_invite:
        ClickManager.instance().DelayClick(R.id.user_center_below_invite);
        break;
      case R.id.user_center_bottom_upgrade:
        ClickManager.instance().DelayClick(R.id.user_center_bottom_upgrade);
        break;
      case R.id.user_center_bottom_about:
        ClickManager.instance().DelayClick(R.id.user_center_bottom_about);
        break;
      case R.id.user_center_bottom_feedback:
        ClickManager.instance().DelayClick(R.id.user_center_bottom_feedback);
        break;
      case R.id.user_center_bottom_logout:
        ClickManager.instance().DelayClick(R.id.user_center_bottom_logout);
        break;
    }
	}

  /**
   * Removes all 14 keys, the 11 view ids and the 3 numeric keys, so no listener holding this
   * fragment is left in the shared manager.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    ClickManager.instance().unRegister(R.id.user_center_top_avatar);
    ClickManager.instance().unRegister(R.id.user_center_top_login);
    ClickManager.instance().unRegister(R.id.user_center_below_message);
    ClickManager.instance().unRegister(R.id.user_center_below_favorite);
    ClickManager.instance().unRegister(R.id.user_center_below_settings);
    ClickManager.instance().unRegister(R.id.user_center_below_coupon);
    ClickManager.instance().unRegister(R.id.user_center_below_invite);
    ClickManager.instance().unRegister(R.id.user_center_bottom_upgrade);
    ClickManager.instance().unRegister(R.id.user_center_bottom_about);
    ClickManager.instance().unRegister(R.id.user_center_bottom_feedback);
    ClickManager.instance().unRegister(R.id.user_center_bottom_logout);
    ClickManager.instance().unRegister(8379213);
    ClickManager.instance().unRegister(8328923);
    ClickManager.instance().unRegister(687728);
  }

  final String getShareTitle(){
    return "推荐给你【趣炒股】";
  }
  
  final String  getShareContent(){
    return "沪股通、急涨急跌等机构都在用的炒股工具";
  }
  
  /** 更多*/
  final void showPopupDialog(){
    // All three buttons share popupClickListener.
    if (popupDialog == null) {
      View rootView = mContext.getLayoutInflater().inflate(R.layout.popup_dialog_content_view, null);
      Button invite_friends = (Button) rootView.findViewById(R.id.popup_dialog_content_button_1);
      Button wechat_invite = (Button) rootView.findViewById(R.id.popup_dialog_content_button_2);
      Button dismiss = (Button) rootView.findViewById(R.id.popup_dialog_content_button_3);

      invite_friends.setOnClickListener(popupClickListener);
      wechat_invite.setOnClickListener(popupClickListener);
      dismiss.setOnClickListener(popupClickListener);

      popupDialog = new Dialog(mContext, R.style.popupDialogStyle);
      popupDialog.setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      Window window = popupDialog.getWindow();
      window.setWindowAnimations(R.style.popupAnimation);
      WindowManager.LayoutParams wl = window.getAttributes();
      wl.x = 0;
      // A y equal to the display height, with full width and wrapped height, places the window at
      // the bottom of the screen.
      wl.y = mContext.getWindowManager().getDefaultDisplay().getHeight();
      wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
      wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      // The changed attributes take effect only after this call.
      popupDialog.onWindowAttributesChanged(wl);
      popupDialog.setCanceledOnTouchOutside(true);
    }
      popupDialog.show();
  }
  
  /**
   * Set when the fragment is constructed, so it is non-null by the time showPopupDialog uses it.
   */
  private View.OnClickListener popupClickListener = new PopupClickListener(this);
  
  /**
   * Marks the application as logged out before opening the login screen with the WAIT_RESULT extra
   * set to 1.
   */
  final void goToLogin(){
    ((QuApplication)getActivity().getApplication()).setLogout(true);
    Intent intent = new Intent(mContext, LoginActivity.class);
    intent.putExtra("WAIT_RESULT", 1);
    startActivity(intent);
  }
  
  /**
   * Local logout, the database clear, the event and the UI reset all run before the two requests,
   * so the screen shows logged out whatever the server answers.
   */
  final void logout() {
    ((QuApplication) getActivity().getApplication()).setUserLogout();
    PortfolioManager.clearPortofolioDb();
    BusProvider.getInstance().post(new LogoutEvent());

    showLoggedOut();
    
    //清空设备绑定信息
    clearDevicePrefs.edit().putString("clear_device", "not_clear")
    .commit();
    // The clear-device request is sent before the logout request, each with its own callback.
    ResponseCallback clearResponse = 
        new ResponseCallback<>((BaseQuActivity) mContext, new ClearDeviceCallback(this));
    ReqServerBus.reqClearDevice((BaseQuActivity)mContext, clearResponse);
    ResponseCallback response = 
        new ResponseCallback<>((BaseQuActivity) mContext, new LogoutCallback(this));
    ReqServerBus.requestLogout((BaseQuActivity)mContext, response);
  }
  
  /**
   * Set in buildContentView from the hint view's layout text.
   */
  String defaultVersionHint;

}
