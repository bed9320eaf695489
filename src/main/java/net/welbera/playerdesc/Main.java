/*
 * Keeps one free-text description per player in a YAML file named after the player's UUID, inside
 * a users folder under the plugin's data folder. Joining creates that file with a default
 * description if it is absent, the playerinformation command reads a description back and
 * setdescription overwrites the sender's own. The userconfig field is shared by every path and
 * reloaded from disk before each use, so it only ever holds the file last touched.
 */
package net.welbera.playerdesc;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    FileConfiguration userconfig = null;
    Plugin plugin;
    double latestConfigVersion = 1.0;

    @Override
    public void onEnable() {
        plugin = this;
        saveDefaultConfig();
        // A missing configversion key reads as 0.0, which counts as older than 1.0 and prints the
        // message.
        if(getConfig().getDouble("configversion") < latestConfigVersion) {
            Bukkit.getServer().getConsoleSender().sendMessage("§7Updating config.yml");
        }
        // Without this registration onPlayerJoin never runs and no user files get created.
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        Bukkit.getServer().getConsoleSender().sendMessage("§7PlayerDesc §aenabled");
    }

    @Override
    public void onDisable() {
        Bukkit.getServer().getConsoleSender().sendMessage("§7PlayerDesc §adisabled");
    }

    @SuppressWarnings("deprecation")
    public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {

        if (cmd.getName().equalsIgnoreCase("playerdesc")) {
            sender.sendMessage("§aPlayerDesc §7version §a" + plugin.getDescription().getVersion() + " §7by §a" + plugin.getDescription().getAuthors());
        }

        if (cmd.getName().equalsIgnoreCase("playerinformation")) {
            if(args.length == 0) {
                if(!(sender instanceof Player)) {
                    return false;
                }
                // The sender's name is resolved to the online player to get the UUID for the file
                // name.
                File userfile = new File(plugin.getDataFolder() + File.separator + "users" + File.separator + Bukkit.getServer().getPlayer(sender.getName()).getUniqueId() + ".yml");
                userconfig = YamlConfiguration.loadConfiguration(userfile);
                sender.sendMessage("§a" + sender.getName() + ": §7" + userconfig.getString("description"));
            } else {
                File userfile = null;
                try {
                    // The name lookup returns null when no online player matches, so getUniqueId
                    // throws and the catch reports the user as missing.
                    userfile = new File(plugin.getDataFolder() + File.separator + "users" + File.separator + Bukkit.getServer().getPlayer(args[0]).getUniqueId() + ".yml");
                } catch (Exception e) {
                    sender.sendMessage("§cThat user doesn't exist!");
                    return true;
                }
                userconfig = YamlConfiguration.loadConfiguration(userfile);
                // Prints the resolved player's name rather than args[0] as typed.
                sender.sendMessage("§a" + Bukkit.getServer().getPlayer(args[0]).getName() + ": §7" + userconfig.getString("description"));
            }
        }

        if(cmd.getName().equalsIgnoreCase("setdescription")) {
            if(args.length == 0 || !(sender instanceof Player)) {
                return false;
            }
            File userfile = new File(plugin.getDataFolder() + File.separator + "users" + File.separator + Bukkit.getServer().getPlayer(sender.getName()).getUniqueId() + ".yml");
            userconfig = YamlConfiguration.loadConfiguration(userfile);
            // Arguments are joined with spaces and & codes become colour codes, so "&aHi there" is
            // stored as "§aHi there".
            userconfig.set("description", ChatColor.translateAlternateColorCodes('&', String.join(" ", args)));
            try {
                // A failed save is only printed, and the confirmation below still shows the
                // in-memory value.
                userconfig.save(userfile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            sender.sendMessage("§7Description set to:");
            sender.sendMessage("§a" + userconfig.getString("description"));
        }
        // Returning false, done only above, makes Bukkit show the command's usage.
        return true;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) throws IOException {
        File userdir = new File(plugin.getDataFolder() + File.separator + "users");
        // The folder must exist first, or createNewFile below throws.
        if(!userdir.exists()) {
            userdir.mkdirs();
        }
        File userfile = new File(plugin.getDataFolder() + File.separator + "users" + File.separator + e.getPlayer().getUniqueId() + ".yml");
        // Only a missing file gets the default, so existing descriptions survive rejoining.
        if(!userfile.exists()) {
            userfile.createNewFile();
            userconfig = YamlConfiguration.loadConfiguration(userfile);
            userconfig.set("description", "Hi, I'm " + e.getPlayer().getName() + "! I haven't set a description yet so I'm using the default!");
            userconfig.save(userfile);
        }
    }
}
