/*
 * Also handles disconnects. For a player still in moderation mode, it shows them to everyone, sets
 * survival, teleports them to world spawn, drops them from isModeration and messages them. It
 * leaves inventaires and isVanish untouched.
 */
package net.tallemex.event;

import net.tallemex.command.CommandStaff;
import net.tallemex.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitWithModUtils implements Listener {

	@EventHandler
	public void Quit(PlayerQuitEvent e) {

		Player p = e.getPlayer();

		if (CommandStaff.isModeration.contains(p)) {

			for (Player pls : Bukkit.getOnlinePlayers()) {
				pls.showPlayer(p);
			}

			p.setGameMode(GameMode.SURVIVAL);

			p.teleport(p.getWorld().getSpawnLocation());

			// Removes one occurrence from the list.
			CommandStaff.isModeration.remove(p);

			p.sendMessage(main.verif + ChatColor.RED + "Vous avez quitté avec l'interface ModUtils (Evité!)");

		}

	}

}
