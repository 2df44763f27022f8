/* Stand-in for the Bukkit API, not the real one: the server's one world, with its spawn. */
package org.bukkit;

public class World {

	private final Location spawn = new Location(this, 0, 64, 0);

	public Location getSpawnLocation() {
		return spawn;
	}
}
