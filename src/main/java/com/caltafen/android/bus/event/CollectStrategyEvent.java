package com.caltafen.android.bus.event;

/** Bus event naming one strategy by its id. */
public class CollectStrategyEvent {
    private final String item;

    public CollectStrategyEvent(String strategyId) {
        this.item = strategyId;
    }
}
