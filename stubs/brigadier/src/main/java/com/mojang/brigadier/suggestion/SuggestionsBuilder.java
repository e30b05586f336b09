// Stand-in for Brigadier: gathers the suggestions for the text from one position on.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.Message;

public class SuggestionsBuilder {

    private final List<Suggestion> result = new ArrayList<>();

    /**
     * start is ignored, and suggest drops its tooltip; Brigadier's suggestions keep both range and
     * tooltip.
     */
    public SuggestionsBuilder(int start) {
    }

    public SuggestionsBuilder suggest(String text, Message tooltip) {
        result.add(new Suggestion(text));
        return this;
    }

    public SuggestionsBuilder suggest(int value, Message tooltip) {
        return suggest(Integer.toString(value), tooltip);
    }

    public CompletableFuture<Suggestions> buildFuture() {
        return CompletableFuture.completedFuture(new Suggestions(List.copyOf(result)));
    }
}
