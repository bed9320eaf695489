// Bukkit API stand-in.
package org.bukkit.plugin;

import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    public String name, version, main;
    public List<String> authors;
    public Map<String, Map<String, String>> commands;

    /**
     * Reads /plugin.yml from the classpath, not from each plugin's jar as Bukkit does.
     */
    public static PluginDescriptionFile load() {
        return new Yaml().loadAs(PluginDescriptionFile.class.getResourceAsStream("/plugin.yml"), PluginDescriptionFile.class);
    }

    public String getVersion() {
        return version;
    }

    public List<String> getAuthors() {
        return authors;
    }
}
