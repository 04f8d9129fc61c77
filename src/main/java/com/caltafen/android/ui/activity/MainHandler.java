/*
 * Handler on the main screen that turns messages into on-screen text. For what codes 256, 257 and
 * 258 it casts obj to a String and passes it to showMsg; it ignores every other code.
 */
package com.caltafen.android.ui.activity;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {

    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 256: {
                // obj must be a String, or the cast throws ClassCastException.
                String token = (String) msg.obj;
                activity.showMsg(token);
                break;
            }
            case 257: {
                String errorCode = (String) msg.obj;
                activity.showMsg(errorCode);
                break;
            }
            case 258: {
                String pushToken = (String) msg.obj;
                activity.showMsg(pushToken);
                break;
            }
            default:
                break;
        }
    }
}
