// Stand-in for Minecraft 1.12.2: one entry's points in an objective.
package net.minecraft.scoreboard;

public class Score {

    private final ScoreObjective objective;
    private final String scorePlayerName;
    private int scorePoints;

    public Score(ScoreObjective objective, String name) {
        this.objective = objective;
        this.scorePlayerName = name;
    }

    public String func_96653_e() {
        return scorePlayerName;
    }

    public void func_96647_c(int points) {
        scorePoints = points;
    }
}
