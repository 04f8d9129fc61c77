/* Plain stand-in for the Xiaomi push SDK's MiPushCommandMessage: the result of a command (register, set-alias ...). */
package com.xiaomi.mipush.sdk;

public class MiPushCommandMessage {
    private final String command;
    private final long resultCode;

    MiPushCommandMessage(String command, long resultCode) {
        this.command = command;
        this.resultCode = resultCode;
    }

    public String getCommand() {
        return command;
    }

    public long getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "command=" + command + ",resultCode=" + resultCode;
    }
}
