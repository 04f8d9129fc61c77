package com.caltafen.android.bus.event;

/** A pushed message asks MainActivity to show the tab given by paramint. */
public class EventPusher {
    private final String param;
    private final int paramint;

    public EventPusher(String param, int paramint) {
        this.param = param;
        this.paramint = paramint;
    }

    public int getParamint() {
        return paramint;
    }
}
