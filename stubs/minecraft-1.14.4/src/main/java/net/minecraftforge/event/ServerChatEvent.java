// Stand-in for Forge 1.14.4: a chat line from a player; cancelled, it reaches nobody.
package net.minecraftforge.event;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class ServerChatEvent extends Event {

    private final ServerPlayerEntity player;
    /**
     * Final with no setter here, unlike Forge, where handlers can replace the component.
     */
    private final ITextComponent component;

    public ServerChatEvent(ServerPlayerEntity player, ITextComponent component) {
        this.player = player;
        this.component = component;
    }

    public ServerPlayerEntity getPlayer() {
        return player;
    }

    public ITextComponent getComponent() {
        return component;
    }
}
