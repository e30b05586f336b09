// Stand-in for Forge 1.12.2: a chat line from a player; cancelled, it reaches nobody.
package net.minecraftforge.event;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class ServerChatEvent extends Event {

    private final EntityPlayerMP player;
    private final String message;
    /**
     * Unlike Forge, which has setComponent to replace the text sent out, this stub keeps the
     * component fixed.
     */
    private final ITextComponent component;

    public ServerChatEvent(EntityPlayerMP player, String message, ITextComponent component) {
        this.player = player;
        this.message = message;
        this.component = component;
    }

    public EntityPlayerMP getPlayer() {
        return player;
    }

    public String getMessage() {
        return message;
    }

    public ITextComponent getComponent() {
        return component;
    }
}
