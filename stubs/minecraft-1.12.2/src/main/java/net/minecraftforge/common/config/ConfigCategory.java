// Stand-in for Forge 1.12.2: a named category of config properties.
package net.minecraftforge.common.config;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigCategory {

    final String name;
    String comment;
    final Map<String, Property> properties = new LinkedHashMap<>();

    ConfigCategory(String name) {
        this.name = name;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
