/*
 * User center screen: a scroll view with pull-to-refresh, pull-to-load and auto-load disabled
 * hosts an inflated layout of rows and a logout button. onClick does not handle clicks itself; it
 * forwards each view id to ClickManager.DelayClick, which runs the handler registered for that id
 * in registerClicks. The share dialog's handlers are registered under numeric keys in
 * initViewData, and onDestroy unregisters all fourteen keys. The login row and logout button
 * follow the application's login state, which is checked at build time, on each LoginSuccEvent and
 * after performLogout. performLogout also clears local data and notifies the server.
 */
package com.caltafen.android.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.caltafen.android.listener.TitleBarListener;
import com.caltafen.android.manager.ClickManager;
import com.caltafen.android.manager.stock.PortfolioManager;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.android.ui.widget.xlistview.XScrollView;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class UserCenterActivity extends BaseQuActivity implements View.OnClickListener {

    /**
     * Both listeners are created with the activity, so they exist before buildContentView and
     * showShareDialog hand them to views.
     */
    private TitleBarListener titleBarListener = new UserCenterTitleListener(this);
    /**
     * Receives the clicks of the share dialog's three buttons.
     */
    private View.OnClickListener buttonClickListener = new UserCenterOnClickListener(this);
    String originalUserText;
    
    
    private XScrollView scrollView;
    private LinearLayout contentView;
    private TextView loginText, itemSubtitle, upgradeText,versionText;
    private RelativeLayout rowFirst, rowSecond, rowThird, rowFourth, rowFifth;
    private LinearLayout upgradeRow, aboutRow, feedbackRow;
    private Button logoutButton;

    // Registers the delayed click handlers of the user center items
    private void registerClicks( ) {
        // The keys are the same view ids that onClick forwards, so a new row needs an entry here,
        // a case in onClick and an unRegister call in onDestroy.
        ClickManager.instance().Register(R.id.user_login_img, new UserCenterLoginRequiredClicker(this));
        ClickManager.instance().Register(R.id.user_item_first_subtitle, new UserCenterSecondLoginClicker(this));
        ClickManager.instance().Register(R.id.user_item_strategy, new UserCenterStrategyClicker(this));
        ClickManager.instance().Register(R.id.user_item_update_realtime, new UserCenterRealtimePushClicker(this));
        ClickManager.instance().Register(R.id.user_item_refresh_data, new UserCenterRefreshDataClicker(this));
        ClickManager.instance().Register(R.id.user_item_feedback, new UserCenterFeedbackClicker(this));
        ClickManager.instance().Register(R.id.user_item_setting, new UserCenterSysSetClicker(this));
        ClickManager.instance().Register(R.id.user_item_upgradeapk, new UserCenterUpdateClicker(this));
        ClickManager.instance().Register(R.id.user_item_about, new UserCenterCallClicker(this));
        ClickManager.instance().Register(R.id.user_item_recommand, new UserCenterAboutClicker(this));
        ClickManager.instance().Register(R.id.btn_user_logout, new UserCenterRefreshClicker(this));
    }

    @Override
    protected void buildContentView() {
        ((CusTitleBarLayout) findViewById(R.id.user_center_title_bar)).setTitleBarListener(titleBarListener);

        scrollView = (XScrollView) findViewById(R.id.user_center_scroll_view);
        scrollView.setPullLoadEnable(false);
        scrollView.setPullRefreshEnable(false);
        scrollView.setAutoLoadEnable(false);

        // Inflated with a null parent and attached through setContentView; the findViewById calls
        // below rely on this layout now being in the activity's view tree.
        contentView = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_user_center,
                null);
        scrollView.setContentView(contentView);
        // 登陆去登陆/注册
        ((ImageView) findViewById(R.id.user_login_img)).setOnClickListener(this);
        loginText = (TextView) findViewById(R.id.user_item_first_subtitle);
        loginText.setOnClickListener(this);
        rowFirst = (RelativeLayout) findViewById(R.id.user_item_strategy);
        rowFirst.setOnClickListener(this);
        rowSecond = (RelativeLayout) findViewById(R.id.user_item_update_realtime);
        rowSecond.setOnClickListener(this);
        rowThird = (RelativeLayout) findViewById(R.id.user_item_refresh_data);
        rowThird.setOnClickListener(this);
        rowFourth = (RelativeLayout) findViewById(R.id.user_item_feedback);
        rowFourth.setOnClickListener(this);
        rowFifth = (RelativeLayout) findViewById(R.id.user_item_setting);
        rowFifth.setOnClickListener(this);
        upgradeRow = (LinearLayout) findViewById(R.id.user_item_upgradeapk);
        upgradeText = (TextView) findViewById(R.id.user_item_upgrade_subtitle);
        upgradeRow.setOnClickListener(this);
        
        aboutRow = (LinearLayout) findViewById(R.id.user_item_about);
        itemSubtitle = (TextView) findViewById(R.id.user_item_subtitle);
        aboutRow.setOnClickListener(this);
        
        feedbackRow = (LinearLayout) findViewById(R.id.user_item_recommand);
        feedbackRow.setOnClickListener(this);
        logoutButton = (Button) findViewById(R.id.btn_user_logout);
        logoutButton.setOnClickListener(this);
        // Hidden until a logged-in state is shown; showMaskedMobile makes it visible.
        logoutButton.setVisibility(View.GONE);
        
        versionText = (TextView)findViewById(R.id.tv_user_item_version);
        //版本号展示
        versionText.setText(GlobalConfig.app_version );
        
        registerClicks();
        
        // When an upgrade is needed, the row shows the latest version with a badge and accepts
        // clicks. Otherwise it shows the label with the current version, e.g. app_version 2.1
        // gives "label(2.1) ", and the row is disabled so it takes no clicks.
        if(GlobalConfig.checkNeedUpgrade()){
        	upgradeText.setText("新版本:"+GlobalConfig.latest_android_version+"可用 ");
        	upgradeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_new_version,0);
        	upgradeRow.setEnabled(true);
        }else{
        	upgradeText.setText(getString(R.string.user_item_upgradeapk)+"("+GlobalConfig.app_version+")"+" ");
        	upgradeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
        	upgradeRow.setEnabled(false);
        }
        
        originalUserText = itemSubtitle.getText().toString();
        // A logged-out app resets the row. A logged-in app shows the masked mobile number only if
        // a user id is present, and otherwise keeps the layout's text.
        if(!((QuApplication)getApplication()).isLogin()) {
        	showLoggedOutState();
        } else {
            UserState state = ((QuApplication)getApplication()).getUserState();
            if (!TextUtils.isEmpty(state.getUserId())) {
                showMaskedMobile(state.getMobile());
            }
        }

        // Opened here because performLogout writes to it; mode 0 is MODE_PRIVATE.
        clearDevicePrefs = mContext.getSharedPreferences( "clear_device_portfolio", 0);
    }

    IWXAPI wxApi;
    
    @Override
    protected void initViewData() {
        // Creates the WeChat SDK API object and registers it with the same app id.
        wxApi=WXAPIFactory.createWXAPI(mContext, "YOUR_WEIXIN_APPID",true);
        wxApi.registerApp("YOUR_WEIXIN_APPID");
        
        // The launcher icon is decoded once here and handed to both share handlers.
        Bitmap thumb=BitmapFactory.decodeResource(mContext.getResources(),  R.drawable.ic_launcher);
        
        // The share actions are registered under their own click keys
        ClickManager.instance().Register(8379213, new UserCenterShareSessionClicker(this,thumb));
        ClickManager.instance().Register(8328923, new UserCenterShareTimelineClicker(this,thumb));
        // The dismiss handler uses the same numeric key scheme, and onDestroy unregisters the same
        // three numbers.
        ClickManager.instance().Register(687728, new UserCenterDismissClicker(this));
    }

    /**
     * Otto calls this for each LoginSuccEvent posted while the activity is registered on the bus.
     * It re-reads the user state from the application and does not use the event's contents.
     */
    @Subscribe
    public void loginSucc(LoginSuccEvent event) {
        UserState state = ((QuApplication)getApplication()).getUserState();
        if (!TextUtils.isEmpty(state.getUserId())) {
            showMaskedMobile(state.getMobile());
        }
    }

    /**
     * Built lazily by showShareDialog and dismissed in onDestroy if it is still showing.
     */
    Dialog shareDialog = null;

    boolean isMobileBound = false;
    
    /**
     * Shows the logged-in state: the logout button becomes visible, and the login text is replaced
     * by the masked number and disabled so it stops taking clicks.
     */
    private void showMaskedMobile(String mobile) {
        logoutButton.setVisibility(View.VISIBLE);
        isMobileBound = true;
        loginText.setText(maskMobile(mobile));
        loginText.setEnabled(false);
    }
    

    Handler handler = new Handler();

    /**
     * Keeps the first three and last four characters, e.g. 12345678901 becomes 123****8901. A
     * string of fewer than four characters makes substring throw StringIndexOutOfBoundsException.
     */
    private String maskMobile(String mobile) {
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4, mobile.length());
    }

    /**
     * Reverse of showMaskedMobile: hides the logout button and re-enables the login text with the
     * login/register label.
     */
    private void showLoggedOutState() {
        logoutButton.setVisibility(View.GONE);
        isMobileBound = false;
        loginText.setText("登陆/注册");
        loginText.setEnabled(true);
    }

    
    @Override
    public void onClick(View v) {
        // Each case passes its own view id, so only the handler registered under that id in
        // registerClicks runs.
        switch (v.getId()) {
            
            
            
            case R.id.user_login_img: {
            	ClickManager.instance().DelayClick(R.id.user_login_img);
            	break;
            }
            
            case R.id.user_item_first_subtitle: {

            	ClickManager.instance().DelayClick(R.id.user_item_first_subtitle);
                break;
                
            }
            
            case R.id.user_item_strategy: {

            	ClickManager.instance().DelayClick(R.id.user_item_strategy);
                break;
                
            }
            case R.id.user_item_update_realtime: {
            	ClickManager.instance().DelayClick(R.id.user_item_update_realtime);
                break;
            }
            case R.id.user_item_refresh_data: {
            	ClickManager.instance().DelayClick(R.id.user_item_refresh_data);
                break;
            }
            
            case R.id.user_item_feedback: 
            {

            	ClickManager.instance().DelayClick(R.id.user_item_feedback);
                break;
            }
            
            case R.id.user_item_recommand:  {
            	ClickManager.instance().DelayClick(R.id.user_item_recommand);

                break;
            }

            case R.id.user_item_setting: {
            	ClickManager.instance().DelayClick(R.id.user_item_setting);
                break;
            }
            
            case R.id.user_item_about: {
            	ClickManager.instance().DelayClick(R.id.user_item_about);
                break;
            }
            case R.id.user_item_upgradeapk: {
            	ClickManager.instance().DelayClick(R.id.user_item_upgradeapk);
                break;
            }
            // The logout button goes through the same delayed dispatch as the rows.
            case R.id.btn_user_logout: {
            	ClickManager.instance().DelayClick(R.id.btn_user_logout);
                break;
            }

        }
    }

    
    
    /**
     * Builds the bottom share dialog on first use and reuses it afterwards, so the listeners and
     * window settings are applied only once.
     */
    final void showShareDialog() {
        if (shareDialog == null) {
            LayoutInflater inflater = getLayoutInflater();
            View share_view = inflater.inflate(R.layout.layout_dialog_bottom_share,
                    null);
            // The session, timeline and cancel buttons all share one listener.
            share_view.findViewById(R.id.btn_user_center_share_session).setOnClickListener(
                    buttonClickListener);
            share_view.findViewById(R.id.btn_user_center_share_timeline).setOnClickListener(
                    buttonClickListener);
            
            share_view.findViewById(R.id.btn_user_center_share_cancel).setOnClickListener(
            		buttonClickListener);
            
            shareDialog = new Dialog(mContext, R.style.bottomDialog);
            shareDialog.setContentView(share_view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = shareDialog.getWindow();
            window.setWindowAnimations(R.style.bottomDialogAnimStyle);
            android.view.WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            // Pushes the dialog down to the bottom edge; its width spans the screen and its height
            // wraps the buttons.
            lp.y = this.getWindowManager().getDefaultDisplay().getHeight();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            shareDialog.onWindowAttributesChanged(lp);
            shareDialog.setCanceledOnTouchOutside(true);
        }
        // Shown on every call; only the construction is skipped after the first call.
        shareDialog.show();
    }

    final String getShareTitle() {
    	return "推荐给你【趣炒股】";
    }

    final String getShareContent() {
    	return "沪股通、急涨急跌等机构都在用的炒股工具";
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_user;
    }

    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy avoids a leaked-window error from a dialog that is
        // still showing.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        super.onDestroy();
        
        // These ids mirror the list in registerClicks, which stops ClickManager from holding
        // handlers bound to this destroyed activity.
        ClickManager.instance().unRegister(R.id.user_login_img);
        ClickManager.instance().unRegister(R.id.user_item_first_subtitle);
        ClickManager.instance().unRegister(R.id.user_item_strategy);
        ClickManager.instance().unRegister(R.id.user_item_update_realtime);
        ClickManager.instance().unRegister(R.id.user_item_refresh_data);
        ClickManager.instance().unRegister(R.id.user_item_feedback);
        ClickManager.instance().unRegister(R.id.user_item_setting);
        ClickManager.instance().unRegister(R.id.user_item_upgradeapk);
        ClickManager.instance().unRegister(R.id.user_item_about);
        ClickManager.instance().unRegister(R.id.user_item_recommand);
        ClickManager.instance().unRegister(R.id.btn_user_logout);
        
        // The three numeric share keys registered in initViewData.
        ClickManager.instance().unRegister(8379213);
        ClickManager.instance().unRegister(8328923);
        ClickManager.instance().unRegister(687728);
        
    }
    
    
    private boolean hasPendingState=false;
    
    SharedPreferences clearDevicePrefs; 
    /**
     * Marks the app as logged out, then opens LoginActivity with WAIT_RESULT set to 1, the same
     * extra key that ForgetPwdSuccessCallback reads.
     */
    final void reloginWithResult() {
        ((QuApplication) getApplication()).setLogout(true);
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("WAIT_RESULT", 1);
        startActivity(intent);
    }

    /**
     * Logout order: clear the app's login state and the local portfolio database, post LogoutEvent
     * for bus subscribers, reset this screen, then tell the server. clearDevicePrefs must already
     * have been set by buildContentView, and mContext must be a BaseQuActivity for the casts
     * below.
     */
    final void performLogout() {
        ((QuApplication) getApplication()).setUserLogout();
        PortfolioManager.clearPortofolioDb();
        BusProvider.getInstance().post(new LogoutEvent());

        showLoggedOutState();
        
        // commit writes synchronously, so the flag is on disk before the requests go out.
        clearDevicePrefs.edit().putString("clear_device", "not_clear").commit();
        // 退出登陆给服务端发通知（退出信号）
        ResponseCallback clearDeviceResponseCallback = new ResponseCallback<>((BaseQuActivity)mContext , new UserCenterClearDeviceCallback(this));
        ReqServerBus.reqClearDevice((BaseQuActivity)mContext, clearDeviceResponseCallback);
        ResponseCallback responseCallback = new ResponseCallback<>((BaseQuActivity)mContext, new UserCenterResponseCallback(this));
        ReqServerBus.requestLogout((BaseQuActivity)mContext, responseCallback);

    }
}
