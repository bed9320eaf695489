// Bukkit server stand-in: runs the plugin and the lines typed on its console.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class Server {
    Map<String, Player> players = new HashMap<>();
    Listener listener;
    CommandSender console = () -> "CONSOLE";

    public static void main(String[] args) throws Exception {
        Bukkit.server = new Server();
        Plugin plugin = (Plugin) Class.forName(PluginDescriptionFile.load().main).getConstructor().newInstance();
        plugin.onEnable();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            try {
                Bukkit.server.run(plugin, input.nextLine().split(" "));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        plugin.onDisable();
    }

    void run(Plugin plugin, String[] words) throws Exception {
        if (words[0].equals("join")) {
            Player player = new Player(words[1]);
            players.put(words[1].toLowerCase(), player);
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)) {
                    method.invoke(listener, (PlayerJoinEvent) () -> player);
                }
            }
            return;
        }
        int at = words[0].startsWith("/") ? 0 : 1;
        CommandSender sender = at == 0 ? console : getPlayer(words[0]);
        String label = words[at].substring(1);
        if (!plugin.onCommand(sender, () -> label, label, Arrays.copyOfRange(words, at + 1, words.length))) {
            sender.sendMessage(plugin.getDescription().commands.get(label).get("usage").replace("<command>", label));
        }
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public Server getPluginManager() {
        // Returns the server itself, whereas Bukkit returns a separate PluginManager.
        return this;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Keeps only the last listener and ignores the plugin, whereas Bukkit registers every
        // listener passed in.
        this.listener = listener;
    }

    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }
}
