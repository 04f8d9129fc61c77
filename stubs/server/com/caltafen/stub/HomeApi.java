package com.caltafen.stub;

/** The stand-in server's routes for the home area. */
public class HomeApi {
    static void register(StubServer s) {
    }
}
