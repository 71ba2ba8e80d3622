// Bukkit API stand-in: a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final Map<String, Object> values;

    public PluginDescriptionFile(InputStream stream) {
        this.values = new Yaml().load(stream);
    }

    private String get(String key) {
        return Objects.toString(values.get(key), null);
    }

    public String getName() {
        return get("name");
    }

    public String getVersion() {
        return get("version");
    }

    public String getMain() {
        return get("main");
    }

    public String getWebsite() {
        return get("website");
    }

    public String getPrefix() {
        return get("prefix");
    }

    @SuppressWarnings("unchecked")
    public List<String> getAuthors() {
        // No authors key gives null here; Bukkit returns an empty list, also reading author.
        return (List<String>) values.get("authors");
    }
}
