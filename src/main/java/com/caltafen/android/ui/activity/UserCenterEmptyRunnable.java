/*
 * Task that UserCenterResponseCallback posts to the activity's handler after a successful request.
 * Its run body is empty, so running it changes no state.
 */
package com.caltafen.android.ui.activity;

/**
 * 用户中心界面请求成功后投递的任务
 *
 */
class UserCenterEmptyRunnable implements Runnable {

    // 投递该任务的回调对象
    private final UserCenterResponseCallback owner;

    /**
     * 构造函数
     * @param owner 投递该任务的回调对象
     */
    UserCenterEmptyRunnable(UserCenterResponseCallback owner) {
        this.owner = owner;
    }

    /**
     * 空操作
     *
     */
    @Override
    public void run() {

    }
}
