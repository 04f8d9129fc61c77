/*
 * Shows three push-notification rows and toggles each one on the server. buildContentView wires
 * the rows and requests the settings. bindPushSettings fills titles and switches from pushSettings
 * and records each starting status. A row tap sends the opposite of its recorded status through
 * updatePushSetting, and RealtimePushSwitchCallback receives the setting id and old status. Taps
 * do nothing until at least three statuses are recorded.
 */
package com.caltafen.android.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.entity.pushsetting.PushSettingBean;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.android.ui.view.SingleSwitchImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时推送
 */
public class RealtimePushActivity extends BaseQuActivity implements View.OnClickListener {

    private TextView titleTextFirst;
    private TextView titleTextSecond;
    private TextView titleTextThird;
    SingleSwitchImageView pushSwitchFirst;
    SingleSwitchImageView pushSwitchSecond;
    SingleSwitchImageView pushSwitchThird;

    /**
     * Server settings in row order: index 0 is the first row, 1 the second and 2 the third.
     */
    List<PushSettingBean> pushSettings = new ArrayList<>();

    Handler handler = new Handler();
    /**
     * Statuses copied from pushSettings by bindPushSettings, in the same order; onClick passes
     * each row's entry as its originalStatus.
     */
    List<String> initialStatuses = new ArrayList<>();


    @Override
    protected int setContentLayout() {
        return R.layout.activity_realtimepush;
    }

    /**
     * 更新接口，并且修改本地状态
     * @param settingId
     * @param originalStatus
     */
    private void updatePushSetting(String settingId, String originalStatus) {
        ResponseCallback rc = new ResponseCallback<>(
                (BaseQuActivity)mContext, new RealtimePushSwitchCallback(this, settingId, originalStatus));
        // Flips the status string: "1" sends "0", and anything else, including "0" or null, sends
        // "1".
        String newStatus = "1".equals(originalStatus) ? "0" : "1";
        ReqServerBus.reqSetPushSetting((BaseQuActivity) mContext, settingId, newStatus, rc);

    }

    @Override
    protected void buildContentView() {
        CusTitleBarLayout titleBar = (CusTitleBarLayout) findViewById(R.id.realtimepush_titlebar);
        titleBar.setTitleBarListener(new RealtimePushTitleBarListener(this));

        // 第一行
        LinearLayout llFirst = (LinearLayout) findViewById(R.id.llFirstLayout);
        titleTextFirst = (TextView) findViewById(R.id.tvFirstTitle);
        pushSwitchFirst = (SingleSwitchImageView) findViewById(R.id.ssFirstImage);
        llFirst.setOnClickListener(this);

        // 第二行
        LinearLayout llSecond = (LinearLayout) findViewById(R.id.llSecondLayout);
        titleTextSecond = (TextView) findViewById(R.id.tvSecondTitle);
        pushSwitchSecond = (SingleSwitchImageView) findViewById(R.id.ssSecondImage);
        llSecond.setOnClickListener(this);

        // 第3行
        LinearLayout llThird = (LinearLayout) findViewById(R.id.llThirdLayout);
        titleTextThird = (TextView) findViewById(R.id.tvThirdTitle);
        pushSwitchThird = (SingleSwitchImageView) findViewById(R.id.ssThirdImage);
        llThird.setOnClickListener(this);


        // 获取实时数据
        requestPushSettings();
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public void onClick(View view) {
        // Guards the get(0) to get(2) calls below; before binding, or with fewer than three
        // settings, taps are ignored.
        if (initialStatuses.size() < 3) {
            return;
        }
        switch (view.getId()) {
            case R.id.llFirstLayout:
                updatePushSetting(pushSettings.get(0).setting_id, initialStatuses.get(0));

                break;
            case R.id.llSecondLayout:
                updatePushSetting(pushSettings.get(1).setting_id, initialStatuses.get(1));

                break;
            case R.id.llThirdLayout:
                updatePushSetting(pushSettings.get(2).setting_id, initialStatuses.get(2));

                break;
        }
    }

    private void requestPushSettings() {
        // 请求服务器
        ResponseCallback rc = new ResponseCallback<>((BaseQuActivity)mContext, new RealtimePushResponseCallback(this));
        // The reply goes to RealtimePushResponseCallback, built with this activity.
        ReqServerBus.reqPushSetting((BaseQuActivity) mContext, rc);
    }

    /**
     * 绑定实时数据
     */
    final void bindPushSettings() {
        // Fewer than three settings bind nothing, and the rows stay inert.
        if (pushSettings.size() < 3) {
            return;
        }
        // Appends every setting's status, including any past the third.
        for (int i = 0; i < pushSettings.size(); i++) {
            initialStatuses.add(pushSettings.get(i).status);
        }

        // Entries after the third are not shown. Each status
        // must be non-null, and only "1" turns a switch on.
        titleTextFirst.setText(pushSettings.get(0).desc);
        titleTextSecond.setText(pushSettings.get(1).desc);
        titleTextThird.setText(pushSettings.get(2).desc);
        pushSwitchFirst.setSwitchStatus(pushSettings.get(0).status.equals("1"));
        pushSwitchSecond.setSwitchStatus(pushSettings.get(1).status.equals("1"));
        pushSwitchThird.setSwitchStatus(pushSettings.get(2).status.equals("1"));
    }


}
