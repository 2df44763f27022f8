/* Stand-in for the Bukkit API, not the real one: tasks run when the server ticks, in the order they were scheduled. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;
	private int lastId;

	private static class Task {
		final Runnable runnable;
		final long period;
		long due;

		Task(Runnable runnable, long due, long period) {
			this.runnable = runnable;
			this.due = due;
			this.period = period;
		}
	}

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		schedule(task, delay, 0);
	}

	/**
	 * A period of 0 runs once here; Bukkit repeats such a task every tick.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		return schedule(task, delay, period);
	}

	/** A delay of 0 runs at the next tick; a period of 0 runs once. */
	int schedule(Runnable runnable, long delay, long period) {
		tasks.add(new Task(runnable, currentTick + Math.max(1, delay), period));
		return ++lastId;
	}

	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.due == currentTick) {
				task.runnable.run();
				if (task.period > 0) {
					task.due += task.period;
				} else {
					tasks.remove(task);
				}
			}
		}
	}
}
