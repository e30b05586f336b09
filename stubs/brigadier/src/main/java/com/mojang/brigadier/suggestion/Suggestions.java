// Stand-in for Brigadier: the suggestions for the text from one position on.
package com.mojang.brigadier.suggestion;

import java.util.List;

public record Suggestions(int start, List<Suggestion> list) {
}
