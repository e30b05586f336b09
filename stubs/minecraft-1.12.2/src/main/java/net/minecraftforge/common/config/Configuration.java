// Stand-in for Forge 1.12.2: a config file of categories and typed properties, read and written in Forge's text form.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps categories in insertion order and writes them back with save; load must be called first,
 * since unlike Forge's the constructor does not read the file.
 */
public class Configuration {

    private final File file;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();

    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        if (!file.exists()) {
            return;
        }
        try {
            ConfigCategory category = null;
            List<String> list = null;
            for (String raw : Files.readAllLines(file.toPath())) {
                String line = raw.trim();
                if (list != null) {
                    if (line.equals(">")) {
                        list = null;
                    } else {
                        list.add(line);
                    }
                } else if (line.endsWith("{")) {
                    // Each line ending in { starts a top-level category; nested categories, which
                    // Forge supports, are not tracked, and any } ends the current one.
                    category = getCategory(unquote(line.substring(0, line.length() - 1)));
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && line.length() > 2 && line.charAt(1) == ':') {
                    boolean isList = line.endsWith("<");
                    int eq = isList ? line.length() - 1 : line.indexOf('=');
                    Property prop = new Property(unquote(line.substring(2, eq)), line.charAt(0), isList);
                    if (isList) {
                        list = prop.values;
                    } else {
                        prop.values.add(line.substring(eq + 1));
                    }
                    category.properties.put(prop.name, prop);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(file)) {
            out.println("# Configuration file");
            for (ConfigCategory category : categories.values()) {
                out.println();
                out.println(quote(category.name) + " {");
                if (category.comment != null) {
                    out.println("    # " + category.comment);
                }
                for (Property prop : category.properties.values()) {
                    String head = "    " + prop.type + ":" + quote(prop.name);
                    if (prop.isList) {
                        out.println(head + " <");
                        prop.values.forEach(v -> out.println("        " + v));
                        out.println("     >");
                    } else {
                        out.println(head + "=" + prop.values.get(0));
                    }
                }
                out.println("}");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean hasCategory(String category) {
        return categories.containsKey(category);
    }

    public ConfigCategory getCategory(String category) {
        String name = category.toLowerCase(Locale.ENGLISH);
        return categories.computeIfAbsent(name, ConfigCategory::new);
    }

    public Property get(String category, String key, String[] defaultValues) {
        return getCategory(category).properties.computeIfAbsent(key, k -> {
            Property prop = new Property(k, 'S', true);
            prop.values.addAll(List.of(defaultValues));
            return prop;
        });
    }

    private static String quote(String name) {
        return name.matches("[\\w.-]+") ? name : "\"" + name + "\"";
    }

    private static String unquote(String name) {
        return name.trim().replace("\"", "");
    }
}
