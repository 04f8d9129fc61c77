package com.caltafen.android.bus.event;

/** Posted on every tab switch of MainActivity: true when this tab became the shown one. */
public class TabHomeIndivudualEvent {
    private final boolean status;

    public TabHomeIndivudualEvent(boolean status) {
        this.status = status;
    }

    public boolean getStatus() {
        return status;
    }
}
