/*
 * Task that calls the activity's initViewData when run, so view setup can be deferred through any
 * Runnable executor such as a handler.
 */
package com.caltafen.android.ui.activity;

/**
 * 初始化界面数据的任务
 */
class BaseQuInitViewRunnable implements Runnable{

    // 所属界面
    private final BaseQuActivity activity;

    /**
     * 构造函数
     * @param activity 自定义Activity
     */
    BaseQuInitViewRunnable(BaseQuActivity activity){
        this.activity = activity;
    }

    /**
     * 初始化界面数据
     */
    @Override
    public void run(){
        activity.initViewData();
    }
}
