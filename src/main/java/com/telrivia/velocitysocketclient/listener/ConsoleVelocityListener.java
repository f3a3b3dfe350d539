/*
 * Runs the second received string as a console command or writes it to the plugin log. The choice
 * depends on the Type name given in the first string.
 */
package com.telrivia.velocitysocketclient.listener;

import com.telrivia.velocitysocketclient.VelocityClient;
import com.telrivia.velocitysocketclient.socket.SocketResponse;

import org.bukkit.Bukkit;
import org.jetbrains.annotations.NotNull;

public class ConsoleVelocityListener extends VelocitySocketListener {

    @Override
    public void onReceive(String[] messages) {
        // The name must match a constant exactly, for example "LOG". Any other value throws
        // IllegalArgumentException.
        Type type = Type.valueOf(messages[0]);
        switch (type) {
            case COMMAND -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), messages[1]);
            case LOG -> VelocityClient.getInstance().getLogger().info(messages[1]);
        }
    }

    @Override
    public @NotNull SocketResponse onRequest(String... requestContents) {
        return SocketResponse.empty();
    }

    @Override
    public void onResponse(SocketResponse response) {
    }

    public enum Type {
        COMMAND, LOG;
    }

}
