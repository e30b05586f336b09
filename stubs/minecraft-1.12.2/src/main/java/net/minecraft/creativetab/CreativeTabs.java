// Stand-in for Minecraft 1.12.2: a creative inventory tab.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

public class CreativeTabs {

    public static final List<CreativeTabs> TABS = new ArrayList<>();
    public static CreativeTabs[] field_78032_a = new CreativeTabs[0];
    public static final CreativeTabs field_78026_f = new CreativeTabs("misc");

    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
        TABS.add(this);
        field_78032_a = TABS.toArray(new CreativeTabs[0]);
    }
}
