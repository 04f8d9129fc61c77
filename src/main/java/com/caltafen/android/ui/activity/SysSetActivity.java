/*
 * Settings screen with two single-choice groups: mobile data (off, 5, 15, 30 or 60 s) and Wi-Fi
 * (off or 5 s). A choice is stored in milliseconds in the private SP_SETTINGS_NET_STATUS
 * preferences, under SP_MOBILE_STATUS or SP_WIFI_STATUS. The group's check marks are reset so only
 * the chosen one shows, and an EventRefreshChangeTime is posted on the bus. buildContentView reads
 * the stored values back to restore the marks, and the click handling relies on the prefs and
 * check views it sets up.
 */
package com.caltafen.android.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.caltafen.android.R;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.EventRefreshChangeTime;
import com.caltafen.android.constant.state.NetState;
import com.caltafen.android.ui.view.CusTitleBarLayout;

public class SysSetActivity extends BaseQuActivity implements View.OnClickListener {

    private ImageView checkMobileOff, checkMobile5s, checkMobile15s, checkMobile30s,
            checkMobile60s;
    private ImageView checkWifiOff, checkWifi5s;

    /**
     * Hides every mobile check mark; callers then show the selected one, which keeps exactly one
     * mark visible in the group.
     */
    private void hideMobileChecks() {
        checkMobileOff.setVisibility(View.INVISIBLE);
        checkMobile5s.setVisibility(View.INVISIBLE);
        checkMobile15s.setVisibility(View.INVISIBLE);
        checkMobile30s.setVisibility(View.INVISIBLE);
        checkMobile60s.setVisibility(View.INVISIBLE);

    }

    /**
     * Same reset for the two Wi-Fi marks.
     */
    private void hideWifiChecks() {
        checkWifiOff.setVisibility(View.INVISIBLE);
        checkWifi5s.setVisibility(View.INVISIBLE);
    }

    /**
     * Holds the same WAIT_RESULT extra key that ForgetPwdSuccessCallback reads and
     * UserCenterActivity writes.
     */
    public static final String WAI_RESULT = "WAIT_RESULT";

    public static final String SP_WIFI_STATUS = "SP_WIFI_STATUS";

    public static final String SP_MOBILE_STATUS = "SP_MOBILE_STATUS";

    public static final String SP_SETTINGS_NET_STATUS = "SP_SETTINGS_NET_STATUS";

    public static final String SP_IS_DEFAULT__SETED = "SP_SETTING_IS_FIRST_SET";

    /**
     * Opened in buildContentView and written through in onClick, so it is null until the content
     * view has been built.
     */
    private SharedPreferences prefs;

    /**
     * Posts an EventRefreshChangeTime carrying NetState.getRefreshTimer(this) on the shared bus;
     * every click case calls this after saving its new value.
     */
    private void notifySettingChanged() {
        BusProvider.getInstance().post(new EventRefreshChangeTime(NetState.getRefreshTimer(this)));
    }

    @Override
    protected void buildContentView() {
        CusTitleBarLayout mtitlebar = ((CusTitleBarLayout) findViewById(R.id.setting_title_bar));
        mtitlebar.setTitleBarListener(new SysSetTitleListener(this));

        prefs = getSharedPreferences(SP_SETTINGS_NET_STATUS, Context.MODE_PRIVATE);

        ((RelativeLayout) findViewById(R.id.sys_set_mobile_off_layout)).setOnClickListener(this);
        checkMobileOff = (ImageView) findViewById(R.id.sys_set_mobile_off_check);

        ((RelativeLayout) findViewById(R.id.sys_set_2g_5s_layout)).setOnClickListener(this);
        checkMobile5s = (ImageView) findViewById(R.id.sys_set_2g_5s_check);

        ((RelativeLayout) findViewById(R.id.sys_set_2g_15s_layout)).setOnClickListener(this);
        checkMobile15s = (ImageView) findViewById(R.id.sys_set_2g_15s_check);

        ((RelativeLayout) findViewById(R.id.sys_set_3g_30s_layout)).setOnClickListener(this);
        checkMobile30s = (ImageView) findViewById(R.id.sys_set_3g_30s_check);

        ((RelativeLayout) findViewById(R.id.sys_set_3g_60s_layout)).setOnClickListener(this);
        checkMobile60s = (ImageView) findViewById(R.id.sys_set_3g_60s_check);

        ((RelativeLayout) findViewById(R.id.sys_set_wifi_off_layout)).setOnClickListener(this);
        checkWifiOff = (ImageView) findViewById(R.id.sys_set_wifi_off_check);

        ((RelativeLayout) findViewById(R.id.sys_set_wifi_5s_layout)).setOnClickListener(this);
        checkWifi5s = (ImageView) findViewById(R.id.sys_set_wifi_5s_check);

        // All marks are cleared first, so a stored value that matches no row (for example 20000 on
        // mobile) leaves the group with no mark at all.
        hideMobileChecks();
        hideWifiChecks();

        // getLong returns 0 when the key was never written, so an untouched setting shows Off in
        // both groups.
        Long mobile = prefs.getLong(SP_MOBILE_STATUS, 0);
        // The comparisons unbox the Long against int literals. Each stored value is the row's
        // seconds times 1000, so 15000 selects the 15 s row.
        if (mobile == 5000)
            checkMobile5s.setVisibility(View.VISIBLE);
        else if (mobile == 15000)
            checkMobile15s.setVisibility(View.VISIBLE);
        else if (mobile == 30000)
            checkMobile30s.setVisibility(View.VISIBLE);
        else if (mobile == 60000)
            checkMobile60s.setVisibility(View.VISIBLE);
        else if (mobile == 0)
            checkMobileOff.setVisibility(View.VISIBLE);

        // Wi-Fi offers only 0 and 5000; any other value shows no mark.
        Long wifi = prefs.getLong(SP_WIFI_STATUS, 0);
        if (wifi == 5000)
            checkWifi5s.setVisibility(View.VISIBLE);
        else if (wifi == 0)
            checkWifiOff.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initViewData() {

    }

    @Override
    public void onClick(View v) {
        // Every case follows the same order: clear the group's marks, show the clicked mark, save
        // with apply, then notify. apply updates the in-memory preferences at once and writes the
        // file in the background.
        switch (v.getId()) {
            case R.id.sys_set_2g_5s_layout:
                hideMobileChecks();
                checkMobile5s.setVisibility(View.VISIBLE);
                prefs.edit().putLong(SP_MOBILE_STATUS, 5000).apply();

                notifySettingChanged();
                break;

            case R.id.sys_set_2g_15s_layout:
                hideMobileChecks();
                checkMobile15s.setVisibility(View.VISIBLE);
                prefs.edit().putLong(SP_MOBILE_STATUS, 15000).apply();

                notifySettingChanged();
                break;

            case R.id.sys_set_3g_30s_layout:
                hideMobileChecks();
                checkMobile30s.setVisibility(View.VISIBLE);
                prefs.edit().putLong(SP_MOBILE_STATUS, 30000).apply();

                notifySettingChanged();
                break;

            case R.id.sys_set_3g_60s_layout:
                hideMobileChecks();
                checkMobile60s.setVisibility(View.VISIBLE);
                prefs.edit().putLong(SP_MOBILE_STATUS, 60000).apply();

                notifySettingChanged();
                break;
            // Off is stored as 0, the same value a missing key reads as.
            case R.id.sys_set_mobile_off_layout:
                hideMobileChecks();
                checkMobileOff.setVisibility(View.VISIBLE);
                prefs.edit().putLong(SP_MOBILE_STATUS, 0).apply();

                notifySettingChanged();
                break;

            case R.id.sys_set_wifi_off_layout:
                hideWifiChecks();
                checkWifiOff.setVisibility(View.VISIBLE);
                prefs.edit().putLong(SP_WIFI_STATUS, 0).apply();

                notifySettingChanged();
                break;

            case R.id.sys_set_wifi_5s_layout:
                hideWifiChecks();
                checkWifi5s.setVisibility(View.VISIBLE);
                prefs.edit().putLong(SP_WIFI_STATUS, 5000).apply();

                notifySettingChanged();
                break;

        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_setting;
    }

}
