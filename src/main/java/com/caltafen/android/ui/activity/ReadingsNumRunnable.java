package com.caltafen.android.ui.activity;

import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.ReadNumEvent;

class ReadingsNumRunnable implements Runnable {

    final ReadingsWebviewActivity.myGetValueInterface jsInterface;
    final String message;

    ReadingsNumRunnable(ReadingsWebviewActivity.myGetValueInterface jsInterface, String message) {
        this.jsInterface = jsInterface;
        this.message = message;
    }

    @Override
    public void run() {
        // the read count is the second space-separated token of the page text
        String[] parts = message.split(" ");
        if (parts.length < 2) {
            return;
        }
        try {
            BusProvider.getInstance().post(new ReadNumEvent(Integer.valueOf(parts[1]), jsInterface.activity.articleId));
        } catch (NumberFormatException e) {
            // the second token is not a number; nothing to post
        }
    }
}
