// Stand-in for Forge 1.12.2: one config property, a single value or a list.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

public class Property {

    final String name;
    final char type;
    final boolean isList;
    final List<String> values = new ArrayList<>();

    Property(String name, char type, boolean isList) {
        this.name = name;
        this.type = type;
        this.isList = isList;
    }

    public String[] getStringList() {
        return values.toArray(new String[0]);
    }
}
