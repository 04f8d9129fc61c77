/*
 * Runs off the UI thread to fetch an update package from the given address, with the progress
 * dialog passed to the download helper, then hands the file to the activity to install. Any
 * exception goes to the error reporter and closes the dialog, and a failure message is then shown
 * on the UI thread.
 */
package com.caltafen.android.ui.activity;

import android.app.ProgressDialog;

import com.caltafen.android.manager.DownLoadManager;
import com.caltafen.android.service.ErrorReport;

import java.io.File;

/**
 * 下载并安装apk的线程
 */
class BaseQuApkDownloadThread extends Thread{

    // 所属界面
    private final BaseQuActivity activity;
    // apk路径
    private final String url;
    // 下载进度对话框
    private final ProgressDialog dialog;

    /**
     * 构造函数
     * @param activity 自定义Activity类
     * @param url apk更新路径
     * @param dialog 显示更新Dialog
     */
    BaseQuApkDownloadThread(BaseQuActivity activity, String url, ProgressDialog dialog){
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    /**
     * 运行
     */
    @Override
    public void run() {
        try{
            File file = DownLoadManager.getFileFromServer(url, dialog);
            // 等待3000毫秒
            sleep(3000);
            // Installation only starts after the three second wait. An InterruptedException from
            // sleep is caught below like any download error.
            activity.installApk(file);
            dialog.dismiss();
        }catch (Exception e){
            ErrorReport.reportException(e, "");
            dialog.dismiss();
            // The message is posted through runOnUiThread because run() executes on this worker
            // thread.
            activity.runOnUiThread(new Runnable() { public void run() { activity.showErrorMessage("更新失败"); } });
        }
    }
}
