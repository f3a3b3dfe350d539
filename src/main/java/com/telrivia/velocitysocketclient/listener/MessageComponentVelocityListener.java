/*
 * Sends a JSON-encoded Adventure component to the player named by the first received string. The
 * message is dropped silently when that player is not found.
 */
package com.telrivia.velocitysocketclient.listener;

import com.telrivia.velocitysocketclient.socket.SocketResponse;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.json.JSONComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class MessageComponentVelocityListener extends VelocitySocketListener {

    //메세지 받는 유저, 메세지
    @Override
    public void onReceive(String[] messages) {
        // The player lookup happens before deserializing, so malformed JSON addressed to an absent
        // player raises no error.
        Player player = Bukkit.getPlayer(messages[0]);
        if (player == null) {
            return;
        }

        String json = messages[1];
        Component component = JSONComponentSerializer.json().deserialize(json);
        player.sendMessage(component);
    }

    @Override
    public @NotNull SocketResponse onRequest(String... requestContents) {
        return SocketResponse.empty();
    }

    @Override
    public void onResponse(SocketResponse response) {

    }
}
