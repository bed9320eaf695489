// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class Plugin {
    PluginDescriptionFile description = PluginDescriptionFile.load();
    File config = new File(getDataFolder(), "config.yml");

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getDataFolder() {
        return new File("plugins", description.name);
    }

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
        // Reads the file again on each call, so values set on it are lost unless saved, whereas
        // Bukkit keeps one instance until reloadConfig.
        return FileConfiguration.loadConfiguration(config);
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
