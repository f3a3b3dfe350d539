/*
 * Defines the contract for socket handlers: one-way receives, requests answered with a non-null
 * response, and response callbacks.
 */
package com.telrivia.velocitysocketclient.listener;

import com.telrivia.velocitysocketclient.socket.SocketResponse;

import org.jetbrains.annotations.NotNull;

public interface SocketListener {

    void onReceive(String[] messages);

    @NotNull
    SocketResponse onRequest(String... requestContents);

    void onResponse(SocketResponse response);

    SocketResponse getLatestResponse();

    /**
     * Returns null for anonymous or local implementations, which have no canonical name.
     */
    default String getId() {
        return getClass().getCanonicalName();
    }
}
