// Stand-in for Minecraft 1.12.2: objectives, scores, teams and display slots.
package net.minecraft.scoreboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;

public class Scoreboard {

    private final Map<String, ScoreObjective> objectives = new HashMap<>();
    private final Map<String, Map<ScoreObjective, Score>> entitiesScoreObjectives = new LinkedHashMap<>();
    private final Map<String, ScorePlayerTeam> teams = new HashMap<>();
    public final ScoreObjective[] objectiveDisplaySlots = new ScoreObjective[19];

    public ScoreObjective func_96518_b(String name) {
        return objectives.get(name);
    }

    /**
     * This stub ignores the criteria and never checks length; Minecraft stores the criteria and
     * rejects names over 16 characters.
     */
    public ScoreObjective func_96535_a(String name, IScoreCriteria criteria) {
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        }
        ScoreObjective objective = new ScoreObjective(name);
        objectives.put(name, objective);
        return objective;
    }

    public void func_96530_a(int slot, ScoreObjective objective) {
        objectiveDisplaySlots[slot] = objective;
    }

    public Score func_96529_a(String name, ScoreObjective objective) {
        return entitiesScoreObjectives.computeIfAbsent(name, k -> new LinkedHashMap<>()).computeIfAbsent(objective, o -> new Score(name));
    }

    public Collection<Score> func_96528_e() {
        List<Score> scores = new ArrayList<>();
        entitiesScoreObjectives.values().forEach(m -> scores.addAll(m.values()));
        return scores;
    }

    /**
     * A null objective removes nothing here; Minecraft then drops every score of that name.
     */
    public void func_178822_d(String name, ScoreObjective objective) {
        Map<ScoreObjective, Score> scores = entitiesScoreObjectives.get(name);
        if (scores != null) {
            scores.remove(objective);
            if (scores.isEmpty()) {
                entitiesScoreObjectives.remove(name);
            }
        }
    }

    public ScorePlayerTeam func_96508_e(String name) {
        return teams.get(name);
    }

    /**
     * Replaces an existing team silently; Minecraft throws when the name is taken.
     */
    public ScorePlayerTeam func_96527_f(String name) {
        ScorePlayerTeam team = new ScorePlayerTeam();
        teams.put(name, team);
        return team;
    }

    public boolean func_151392_a(String player, String team) {
        if (!teams.containsKey(team)) {
            return false;
        }
        teams.values().forEach(t -> t.membershipSet.remove(player));
        return teams.get(team).membershipSet.add(player);
    }

    public void func_181140_a(Entity entity) {
        entitiesScoreObjectives.remove(entity.func_189512_bd());
        teams.values().forEach(t -> t.membershipSet.remove(entity.func_189512_bd()));
    }
}
