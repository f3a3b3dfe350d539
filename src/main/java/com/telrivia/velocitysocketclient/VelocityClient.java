/*
 * Bukkit plugin entry point that reads host and port from the config and builds one socket client,
 * registers six listeners on it, and starts its thread on enable. It closes that socket on
 * disable. The static instance lets other code reach the plugin and its client.
 */
package com.telrivia.velocitysocketclient;

import com.telrivia.velocitysocketclient.listener.*;
import com.telrivia.velocitysocketclient.socket.SocketClient;

import lombok.Getter;

import org.bukkit.plugin.java.JavaPlugin;

public class VelocityClient extends JavaPlugin {

    @Getter
    private static VelocityClient instance;
    @Getter
    private SocketClient socketClient;

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        socketClient = new SocketClient(getConfig().getString("host"), getConfig().getInt("port"));
        socketClient.register(new BroadcastVelocityListener(), new BroadcastComponentVelocityListener(), new BroadcastTitleVelocityListener(),
                new ConsoleVelocityListener(), new MessageTextVelocityListener(), new MessageComponentVelocityListener());
        // Listeners are registered before the thread starts, so the first incoming frame already
        // finds them.
        socketClient.start();
    }

    @Override
    public void onDisable() {
        socketClient.close();
    }
}
