/*
 * Deserializes the first received string as an Adventure JSON component and broadcasts it
 * server-wide. Requests get an empty response, and responses are ignored.
 */
package com.telrivia.velocitysocketclient.listener;

import com.telrivia.velocitysocketclient.socket.SocketResponse;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.json.JSONComponentSerializer;

import org.bukkit.Bukkit;
import org.jetbrains.annotations.NotNull;

public class BroadcastComponentVelocityListener extends VelocitySocketListener {
    @Override
    public void onReceive(String[] messages) {
        // Only the first element is read, so extra elements are dropped. An empty array throws
        // ArrayIndexOutOfBoundsException.
        String json = messages[0];
        Component component = JSONComponentSerializer.json().deserialize(json);
        Bukkit.broadcast(component);
    }

    @Override
    public @NotNull SocketResponse onRequest(String... requestContents) {
        return SocketResponse.empty();
    }

    @Override
    public void onResponse(SocketResponse response) {

    }
}
