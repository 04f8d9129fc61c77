/*
 * Holds device identifier strings, each starting empty rather than null.
 */
package com.caltafen.library.utils.device;

public class DeviceExtInfo {
    public String DEVICE_ID = "";
    public String WIFI_MAC = "";
    public String ANDROID_ID = "";
    public String BUILD_SERIAL = "";
    public String INSTALL_ID = "";
}
