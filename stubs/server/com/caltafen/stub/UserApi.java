package com.caltafen.stub;

/** The stand-in server's routes for the user area. */
public class UserApi {
    static void register(StubServer s) {
    }
}
