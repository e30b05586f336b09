// Stand-in for Minecraft 1.12.2: an objective's criteria.
package net.minecraft.scoreboard;

public interface IScoreCriteria {
    IScoreCriteria field_96641_b = new IScoreCriteria() {
    };

    enum EnumRenderType {
        INTEGER
    }
}
