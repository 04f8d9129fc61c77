/* Plain stand-in for the WeChat SDK's IWXAPI (only the members the app calls); it sends nothing. */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IWXAPI {
    /** Every request handed to sendReq in this process, newest last, for a run to read. */
    public static final List<SendMessageToWX.Req> SENT = Collections.synchronizedList(new ArrayList<SendMessageToWX.Req>());

    public String appId;

    IWXAPI(String appId) {
        this.appId = appId;
    }

    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    public boolean sendReq(SendMessageToWX.Req req) {
        SENT.add(req);
        return true;
    }
}
