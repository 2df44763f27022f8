/* Stand-in for the Bukkit API, not the real one: a player drops the held item. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerDropItemEvent extends Event {

	public PlayerDropItemEvent(Player player) {
		super(player);
	}
}
