package com.caltafen.stub;

/** The stand-in server's routes for the stock area. */
public class StockApi {
    static void register(StubServer s) {
    }
}
