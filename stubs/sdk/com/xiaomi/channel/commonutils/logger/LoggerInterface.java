/* Plain stand-in for the Xiaomi push SDK's LoggerInterface (only the members the app implements). */
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
