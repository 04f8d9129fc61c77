/*
 * Starts the app's shared services when the process starts and keeps the login state for the whole
 * process. onCreate sets the static instance before the other setup steps, so instance() is
 * already non-null while they run. Login state is the pair of an in-memory logout flag and the
 * token kept in UserState. setUserLogin and setUserLogout change both of them and the push alias
 * together, and isLogin reads both.
 */
package com.caltafen.android;

import android.app.Application;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.constant.state.NetState;
import com.caltafen.android.constant.state.UserState;
import com.caltafen.android.entity.LoginResponse;
import com.caltafen.android.manager.stock.PortfolioManager;
import com.caltafen.android.manager.error.CrashCatchHandler;
import com.caltafen.android.receiver.NetStateReceiver;
import com.caltafen.android.service.DeviceReport;
import com.caltafen.android.service.PushUtil;
import com.caltafen.library.image.ImageLoaderWrapper;
import com.caltafen.library.utils.PreferencesUtils;

/**
 * The application: holds the login state (through UserState) and sets up what the screens need
 * before the first one starts.
 */
public class QuApplication extends Application {

    /**
     * Null until onCreate runs; instance() returns it as is.
     */
    private static QuApplication instance;

    /** Set when the server says the session is gone or the user logs out; cleared on login. */
    private boolean logout = false;

    /** The upgrade dialog is shown once per process. */
    private boolean updDialogShowed = false;

    public static QuApplication instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Empty when the package lookup fails, and checkNeedUpgrade then compares the server's
        // version against that empty string.
        GlobalConfig.app_version = getVersionName();
        PreferencesUtils.init(this);
        NetState.init(this);
        ImageLoaderWrapper.init(this);
        PortfolioManager.init();
        registerReceiver(new NetStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        CrashCatchHandler.getInstance().init(this);
        PushUtil.registerPushService();
        UserState userState = getUserState();
        // A version update is sent only for a device that was already reported and whose current
        // version was not; a device never reported sends nothing here.
        if (userState.isDeviceInfoReported() && !userState.isCurrentVersionReported()) {
            new DeviceReport(this).updateAppVersion();
        }
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public UserState getUserState() {
        return UserState.getInstance(this);
    }

    /** Logged in: not logged out, a token is kept and it has not expired. */
    public boolean isLogin() {
        UserState state = getUserState();
        // The in-memory flag wins over the kept token: after setLogout(true), a stored, unexpired
        // token still gives false.
        return !logout && state.getQTString() != null && state.getQTString().length() > 0
                && !state.checkCookieExpire();
    }

    public void setLogout(boolean logout) {
        this.logout = logout;
    }

    public void setUserLogin(LoginResponse response) {
        getUserState().updateCookie(this, response.getUinfo_mobile(), response.getWeb_qtstr(), response.getUser_id());
        // The flag is cleared after the cookie update, so from here on isLogin depends only on the
        // new token and its expiry.
        setLogout(false);
        PushUtil.setUserIdAsAlias();
    }

    public void setUserLogout() {
        getUserState().clearQTString(this);
        setLogout(true);
        PushUtil.clearUserIdAlias();
    }

    public boolean isUpdDialogShowed() {
        return updDialogShowed;
    }

    public void setUpdDialogShowed(boolean showed) {
        this.updDialogShowed = showed;
    }
}
