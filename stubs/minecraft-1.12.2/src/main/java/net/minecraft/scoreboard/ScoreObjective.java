// Stand-in for Minecraft 1.12.2: a scoreboard objective.
package net.minecraft.scoreboard;

public class ScoreObjective {

    public String field_96684_d;

    public ScoreObjective(String name) {
        field_96684_d = name;
    }

    public void func_96681_a(String name) {
        field_96684_d = name;
    }

    /**
     * Ignores the type; Minecraft stores it.
     */
    public void func_178767_a(IScoreCriteria.EnumRenderType type) {
    }
}
