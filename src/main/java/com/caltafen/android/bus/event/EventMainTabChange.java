package com.caltafen.android.bus.event;

/** Posted on every tab switch of MainActivity: true when the market tab became the shown one. */
public class EventMainTabChange {
    private final boolean isHomePage;

    public EventMainTabChange(boolean isHomePage) {
        this.isHomePage = isHomePage;
    }

    public boolean getIsHomePage() {
        return isHomePage;
    }
}
