// Stand-in for Brigadier: the suggestions for a command line.
package com.mojang.brigadier.suggestion;

import java.util.List;

public record Suggestions(List<Suggestion> list) {
}
