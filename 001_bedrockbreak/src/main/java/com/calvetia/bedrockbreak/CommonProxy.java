/*
 * Server-side proxy: preInit has no work, and getPlayer returns null because there is no local
 * player.
 */
package com.calvetia.bedrockbreak;

import net.minecraft.entity.player.EntityPlayer;

public class CommonProxy {
        public void preInit() {
        }

        public EntityPlayer getPlayer() {
            return null;
        }
    }
