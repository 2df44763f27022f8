/*
 * Hides every player in the vanish collection from each online player, repeating the hide on every
 * run of the task.
 */
package net.tallemex.runnable;

import net.tallemex.command.CommandStaff;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class VanishRunnable extends BukkitRunnable {

	@Override
	public void run() {
		for (Player pls : CommandStaff.isVanish) {
			for (Player p : Bukkit.getOnlinePlayers()) {
				p.hidePlayer(pls);
			}
		}
	}

}
