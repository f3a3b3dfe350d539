// Paper API stand-in.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import lombok.SneakyThrows;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getName());
    }

    /**
     * Does nothing here; Bukkit copies the bundled config.yml out when absent.
     */
    public void saveDefaultConfig() {
    }

    @SneakyThrows
    public FileConfiguration getConfig() {
        FileConfiguration config = new FileConfiguration();
        config.load(getClass().getResourceAsStream("/config.yml"));
        return config;
    }
}
