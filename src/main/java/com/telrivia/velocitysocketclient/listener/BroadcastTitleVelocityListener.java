/*
 * Builds one title from five received strings and shows it to every player online when the message
 * arrives. Requests get an empty response.
 */
package com.telrivia.velocitysocketclient.listener;

import com.telrivia.velocitysocketclient.socket.SocketResponse;

import java.time.Duration;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.title.Title;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class BroadcastTitleVelocityListener extends VelocitySocketListener {

    //메인 제목, 부제목, 페이드인, 유지, 페이드아웃 (ms)
    @Override
    public void onReceive(String[] messages) {
        String main = messages[0];
        String sub = messages[1];

        // Timings are in milliseconds, so 500, 3000, 500 fades in for half a second, stays three
        // seconds and fades out for half a second. A non-numeric value throws
        // NumberFormatException before anything is shown.
        long fadeIn = Long.parseLong(messages[2]);
        long stay = Long.parseLong(messages[3]);
        long fadeOut = Long.parseLong(messages[4]);
        Title.Times times = Title.Times.times(Duration.ofMillis(fadeIn), Duration.ofMillis(stay), Duration.ofMillis(fadeOut));
        // Both lines are plain text components, so any markup in them is shown as written.
        Title title = Title.title(Component.text(main), Component.text(sub), times);
        for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
            onlinePlayer.showTitle(title);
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
