package com.caltafen.stub;

/** The stand-in server's routes for the infra area. */
public class InfraApi {
    static void register(StubServer s) {
    }
}
