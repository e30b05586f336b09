// Stand-in for Brigadier: one suggested text with its tooltip.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.Message;

public record Suggestion(String text, Message tooltip) {
}
