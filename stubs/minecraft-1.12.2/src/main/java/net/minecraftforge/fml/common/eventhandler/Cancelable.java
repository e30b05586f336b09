// Stand-in for Forge 1.12.2: marks the events the game lets handlers cancel.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface Cancelable {
}
