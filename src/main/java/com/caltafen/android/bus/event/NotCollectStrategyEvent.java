package com.caltafen.android.bus.event;

/** Bus event naming one strategy by its id. */
public class NotCollectStrategyEvent {
    private final String item;

    public NotCollectStrategyEvent(String strategyId) {
        this.item = strategyId;
    }

    public String getItem() {
        return item;
    }
}
