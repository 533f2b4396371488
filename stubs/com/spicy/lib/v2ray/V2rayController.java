/*
 * Stand-in for the V2Ray VPN library (a VPN engine with native code that no registry serves). It only holds the
 * connection state that the app reads; the VPN side (here, a test) sets it. It connects nothing.
 */
package com.spicy.lib.v2ray;

public class V2rayController {
    public enum ConnectionState { DISCONNECTED, CONNECTED }

    private static ConnectionState state = ConnectionState.DISCONNECTED;

    public static ConnectionState getConnectionState() {
        return state;
    }

    public static void setConnectionState(ConnectionState connectionState) {
        state = connectionState;
    }
}
