// Stand-in for the host (Minecraft 1.18.2): a mob's goals by priority. There is no game loop: whoever
// drives the stand-in ticks it, and each goal that can run ticks once, lowest priority number first.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
	public record WrappedGoal(int priority, Goal goal) {
	}

	private final List<WrappedGoal> goals = new ArrayList<>();

	public void m_25352_(int priority, Goal goal) {
		goals.add(new WrappedGoal(priority, goal));
		goals.sort(Comparator.comparingInt(WrappedGoal::priority));
	}

	public List<WrappedGoal> m_148105_() {
		return goals;
	}

	public void m_25373_() {
		for (WrappedGoal wrapped : List.copyOf(goals)) {
			if (wrapped.goal().m_8036_())
				wrapped.goal().m_8037_();
		}
	}
}
