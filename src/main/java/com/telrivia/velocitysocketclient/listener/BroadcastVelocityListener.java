/*
 * Broadcasts each received string to the whole server as its own plain-text message, in array
 * order. An empty array sends nothing.
 */
package com.telrivia.velocitysocketclient.listener;

import com.telrivia.velocitysocketclient.socket.SocketResponse;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.jetbrains.annotations.NotNull;

public class BroadcastVelocityListener extends VelocitySocketListener {

    @Override
    public void onReceive(String[] messages) {
        for (String message : messages) {
            // Component.text does no parsing, so any formatting in the string is shown as written.
            Bukkit.broadcast(Component.text(message));
        }
    }

    @Override
    public @NotNull SocketResponse onRequest(String... requestContents) {
        return SocketResponse.empty();
    }

    @Override
    public void onResponse(SocketResponse response) {
    }

}
