// Bukkit API stand-in, in YAML; a missing or empty file has no keys.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    Map<String, Object> values = new HashMap<>();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.values.putAll(new Yaml().load(Files.readString(file.toPath())));
        } catch (Exception e) {
        }
        return config;
    }

    public String getString(String path) {
        // A value that is not a string throws ClassCastException here, while Bukkit returns its
        // toString. Dotted paths are not split into sections.
        return (String) values.get(path);
    }

    public double getDouble(String path) {
        return values.get(path) instanceof Number number ? number.doubleValue() : 0.0;
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public void save(File file) throws IOException {
        Files.writeString(file.toPath(), new Yaml().dump(values));
    }
}
