// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class Plugin {
    PluginDescriptionFile description = PluginDescriptionFile.load();

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getDataFolder() {
        return new File("plugins", description.name);
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
