/*
 * Reads the server list address fresh on each call, so a property set before the call takes
 * effect.
 */
package com.jaldalio.a360vpn;

/** Where the server list is served from. */
public final class MainDetail {
    /** The list address: system property a360vpn.list_url, by default a server on this machine. */
    public static String listUrl() {
        return System.getProperty("a360vpn.list_url", "http://127.0.0.1:8080/servers.json");
    }
}
