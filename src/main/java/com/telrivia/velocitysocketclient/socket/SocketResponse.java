/*
 * Holds the string contents of one response frame; empty has none.
 */
package com.telrivia.velocitysocketclient.socket;

public record SocketResponse(String... contents) {

    public static SocketResponse empty() {
        return new SocketResponse();
    }
}
