// Stand-in for Brigadier: a text that a command shows, such as a tooltip or an error.
package com.mojang.brigadier;

public interface Message {

    String getString();
}
