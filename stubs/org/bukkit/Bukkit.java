// Paper API stand-in and host; tasks run at once.
package org.bukkit;

import java.util.*;

import net.kyori.adventure.text.Component;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;

public final class Bukkit {
    private static final Map<String, Player> PLAYERS = new HashMap<>();

    public static Player getPlayer(String name) {
        return PLAYERS.get(name);
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return PLAYERS.values();
    }

    public static int broadcast(Component message) {
        PLAYERS.values().forEach(player -> player.sendMessage(message));
        return PLAYERS.size();
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        System.out.println("dispatched: " + commandLine);
        return true;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return new ConsoleCommandSender() {};
    }

    public static BukkitScheduler getScheduler() {
        // Runs the task at once on the calling thread, unlike Paper, which queues it for the main
        // server thread.
        return (plugin, task) -> {
            task.run();
            return new BukkitTask() {};
        };
    }

    public static void main(String... playerNames) throws Exception {
        for (String name : playerNames) {
            PLAYERS.put(name, () -> name);
        }
        Properties description = new Properties();
        description.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        ((JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance()).onEnable();
    }
}
