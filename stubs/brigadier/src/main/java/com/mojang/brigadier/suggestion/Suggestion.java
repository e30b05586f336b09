// Stand-in for Brigadier: one suggested text.
package com.mojang.brigadier.suggestion;

public record Suggestion(String text) {
}
