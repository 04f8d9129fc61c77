package com.caltafen.android.bus.event;

/** The auto-refresh interval in ms changed (0: auto refresh off). */
public class EventRefreshChangeTime {
    private final long timer;

    public EventRefreshChangeTime(long timer) {
        this.timer = timer;
    }

    public long getTimer() {
        return timer;
    }
}
