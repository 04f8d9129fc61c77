package com.caltafen.stub;

/** The stand-in server's routes for the strategy area. */
public class StrategyApi {
    static void register(StubServer s) {
    }
}
