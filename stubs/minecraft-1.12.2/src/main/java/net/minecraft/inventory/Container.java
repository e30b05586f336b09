// Stand-in for Minecraft 1.12.2: an open inventory screen's contents, its window id and the players it syncs to.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

public class Container {

    public int field_75152_c;
    public final List<IContainerListener> field_75149_d = new ArrayList<>();

    public void func_75132_a(IContainerListener listener) {
        if (field_75149_d.contains(listener)) {
            throw new IllegalArgumentException("Listener already listening");
        }
        field_75149_d.add(listener);
    }
}
