package com.caltafen.android.bus.event;

/** Bus event naming one stock by its code. */
public class DeleteStockEvent {
    private final String stockCode;

    public DeleteStockEvent(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockCode() {
        return stockCode;
    }
}
