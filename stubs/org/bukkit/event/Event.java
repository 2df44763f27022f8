/* Stand-in for the Bukkit API, not the real one: the base of the events the server hands to listeners, all of them a player's and cancellable. */
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event {

	private final Player player;
	private boolean cancelled;

	public Event(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
