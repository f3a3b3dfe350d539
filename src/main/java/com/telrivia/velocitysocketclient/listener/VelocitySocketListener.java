/*
 * Provides the base for the listeners, storing the latest response behind a Lombok-generated
 * setter and the interface getter.
 */
package com.telrivia.velocitysocketclient.listener;

import com.telrivia.velocitysocketclient.socket.SocketResponse;

import lombok.Setter;

public abstract class VelocitySocketListener implements SocketListener {

    @Setter
    private SocketResponse latestResponse;

    @Override
    public SocketResponse getLatestResponse() {
        return latestResponse;
    }
}
