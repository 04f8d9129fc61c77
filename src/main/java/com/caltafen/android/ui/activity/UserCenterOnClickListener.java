/*
 * Click handler for the user center share dialog's three buttons. Each button only forwards a
 * fixed id to ClickManager's DelayClick, and clicks on any other view are ignored.
 */
package com.caltafen.android.ui.activity;

import android.view.View;

import com.caltafen.android.R;
import com.caltafen.android.manager.ClickManager;

/**
 * 用户中心界面的分享对话框点击监听器
 *
 *
 */
class UserCenterOnClickListener implements View.OnClickListener {

    // 用户中心界面类对象
    private final UserCenterActivity activity;

    /**
     * 构造函数
     * @param activity 用户中心界面类对象
     */
    UserCenterOnClickListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * 用户中心界面的分享对话框点击监听器
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_user_center_share_session:
                // Each button has its own id. DelayClick receives only the id, not the clicked
                // view.
                ClickManager.instance().DelayClick(8379213);
                break;
            case R.id.btn_user_center_share_timeline:
                ClickManager.instance().DelayClick(8328923);
                break;
            case R.id.btn_user_center_share_cancel:
                ClickManager.instance().DelayClick(687728);
            default:
        }
    }
}
