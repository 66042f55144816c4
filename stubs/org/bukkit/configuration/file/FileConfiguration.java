// Stand-in for Bukkit's YAML configuration: one file's map, written in block style.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final File file;
    private final Map<String, Object> defaults = new HashMap<>();
    private Map<String, Object> values;

    public FileConfiguration(File file) {
        this.file = file;
        load();
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copy) {
        if (copy) defaults.forEach(values::putIfAbsent);
    }

    /**
     * This stub ignores the added defaults unless copyDefaults(true) ran, unlike Bukkit, whose
     * getString falls back to a default for a missing path.
     */
    public String getString(String path) {
        return Objects.toString(values.get(path), null);
    }

    public void load() {
        try {
            values = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (values == null) values = new LinkedHashMap<>();
    }

    public void save() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), new Yaml(options).dump(values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
