package com.caltafen.android.bus.event;

/** Bus event naming one stock by its code. */
public class AddStockEvent {
    private final String stockCode;

    public AddStockEvent(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockCode() {
        return stockCode;
    }
}
