// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin extends Plugin {
    File config = new File(getDataFolder(), "config.yml");

    public void saveDefaultConfig() {
        getDataFolder().mkdirs();
        try {
            if (!config.exists()) {
                Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public FileConfiguration getConfig() {
        return FileConfiguration.loadConfiguration(config);
    }
}
