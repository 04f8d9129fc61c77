package com.caltafen.android.ui.fragment;

import android.graphics.Bitmap;

import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.manager.iDelayClicker;
import com.caltafen.library.utils.ShareUtils;

/** Shares the app to WeChat (timeline) and closes the popup. */
class WeChatTimelineShareListener implements iDelayClicker {
    private final HomeUserCenterFragment fragment;
    private final Bitmap thumb;

    WeChatTimelineShareListener(HomeUserCenterFragment fragment, Bitmap thumb) {
        this.fragment = fragment;
        this.thumb = thumb;
    }

    @Override
    public void delay(Object view) {
        fragment.popupDialog.dismiss();
        ShareUtils.wechatShare(fragment.wxApi, 1, fragment.getShareTitle(), fragment.getShareContent(), RequestURL.URL_ROOT, thumb);
    }
}
