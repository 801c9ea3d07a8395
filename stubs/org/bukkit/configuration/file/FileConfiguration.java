// Stand-in for the Bukkit API's FileConfiguration: settings read from YAML, later loads overlaying earlier ones.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new HashMap<>();

    public void load(InputStream in) {
        Map<String, Object> loaded = new Yaml().load(in);
        if (loaded != null) {
            values.putAll(loaded);
        }
    }

    public int getInt(String path) {
        return values.get(path) instanceof Number number ? number.intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }

    public FileConfiguration options() {
        return this;
    }

    /**
     * This is always true here, whereas Bukkit's options report false until copyDefaults(true) is
     * set.
     */
    public boolean copyDefaults() {
        return true;
    }
}
