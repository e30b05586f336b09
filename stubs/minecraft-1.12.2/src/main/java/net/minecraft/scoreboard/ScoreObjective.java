// Stand-in for Minecraft 1.12.2: a scoreboard objective.
package net.minecraft.scoreboard;

public class ScoreObjective {

    private final String name;
    public String field_96684_d;
    private IScoreCriteria.EnumRenderType renderType = IScoreCriteria.EnumRenderType.INTEGER;

    public ScoreObjective(String name) {
        this.name = name;
        field_96684_d = name;
    }

    public void func_96681_a(String name) {
        field_96684_d = name;
    }

    public void func_178767_a(IScoreCriteria.EnumRenderType type) {
        renderType = type;
    }
}
