package com.caltafen.stub;

/** The stand-in server's routes for the tools area. */
public class ToolsApi {
    static void register(StubServer s) {
    }
}
