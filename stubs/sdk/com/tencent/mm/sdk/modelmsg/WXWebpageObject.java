/* Plain stand-in for the WeChat SDK's WXWebpageObject (only the members the app calls). */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
