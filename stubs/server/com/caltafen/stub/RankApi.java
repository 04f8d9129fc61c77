package com.caltafen.stub;

/** The stand-in server's routes for the rank area. */
public class RankApi {
    static void register(StubServer s) {
    }
}
