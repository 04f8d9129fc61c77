package com.caltafen.android.constant;

/**
 * In-memory flags of the watch list's clear-device step: whether the device's server-side list
 * was cleared ("clear") and whether a login asked for that check.
 */
public class Const {
    private static String clearDevice = "";
    private static boolean firstClearDevice = false;

    public static void setClearDevice(String value) {
        clearDevice = value;
    }

    public static String getClearDevice() {
        return clearDevice;
    }

    public static void setFirstClearDevice(boolean value) {
        firstClearDevice = value;
    }

    public static boolean getFirstClearDevice() {
        return firstClearDevice;
    }
}
