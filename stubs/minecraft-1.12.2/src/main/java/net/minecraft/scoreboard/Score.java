// Stand-in for Minecraft 1.12.2: one entry in an objective.
package net.minecraft.scoreboard;

public class Score {

    private final String scorePlayerName;

    public Score(String name) {
        this.scorePlayerName = name;
    }

    public String func_96653_e() {
        return scorePlayerName;
    }

    public void func_96647_c(int points) {
    }
}
