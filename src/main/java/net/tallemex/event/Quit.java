/*
 * When a player in moderation mode disconnects, makes them run the staff command, which takes them
 * out of the mode and gives back their saved inventory.
 */
package net.tallemex.event;

import net.tallemex.command.CommandStaff;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Quit implements Listener {

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {

		Player p = e.getPlayer();

		if (CommandStaff.isModeration.contains(p)) {
			// This only toggles if the player still has staff.use; otherwise the command just
			// sends its refusal.
			p.performCommand("staff");
		}
	}

}
