/*
 * Click handler for the feedback screen's images. img_1 opens a chooser for any image type. img_3
 * clears the chosen picture and restores the initial views. Any other view is ignored.
 */
package com.caltafen.android.ui.activity;

import android.content.Intent;
import android.view.View;

import com.caltafen.android.R;

/**
 * 意见反馈界面的图片点击监听器
 *
 *
 */
class FeedbackImageClickListener implements View.OnClickListener {

    // 意见反馈界面类对象
    private final FeedbackActivity activity;

    /**
     * 构造函数
     * @param activity 意见反馈界面类对象
     */
    FeedbackImageClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    /**
     * 意见反馈界面的图片点击监听器
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_1:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 100 comes back with the picked image's result. The chooser lists
                // apps that can return image content.
                activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), 100);
                break;
            case R.id.img_3:
                // An empty picUrls drops the uploaded image reference. Hiding views 2 and 3 and
                // showing view 1 reverses what a successful upload does in
                // FeedbackRequestListener.
                activity.picUrls = "";
                activity.picView2.setVisibility(View.GONE);
                activity.picView3.setVisibility(View.GONE);
                activity.picView1.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }
}
