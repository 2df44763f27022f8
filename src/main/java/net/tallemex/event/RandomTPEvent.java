/*
 * Teleports a player in moderation mode to a randomly chosen online player when they right-click
 * air or a block while holding the TP Random Player tool.
 */
package net.tallemex.event;

import java.util.ArrayList;
import java.util.Random;

import net.tallemex.command.CommandStaff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RandomTPEvent implements Listener {
	
	/**
	 * Scratch list that is filled with the online players for a single pick and cleared right
	 * after, so it is empty between clicks.
	 */
	ArrayList<Player> playeronline = new ArrayList<Player>();

	@EventHandler
	public void onRightClickWithRandomTPWand(PlayerInteractEvent e) {

		Player p = e.getPlayer();

		if (CommandStaff.isModeration.contains(p)) {

			if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {

				ItemStack rtp = new ItemStack(Material.ARROW);
				ItemMeta rtpm = rtp.getItemMeta();
				rtpm.setDisplayName(ChatColor.GOLD + "TP Random Player");
				rtp.setItemMeta(rtpm);

				if (p.getItemInHand().equals(rtp)) {
					
					Random r = new Random();
					playeronline.addAll(Bukkit.getOnlinePlayers());
					
					// nextInt(size) returns 0 to size-1, so with 3 online players index 0, 1 or 2
					// is picked. The clicker is online and therefore in the list, which keeps it
					// non-empty but means they can be sent to themselves.
					Player psearch = playeronline.get(r.nextInt(playeronline.size()));
					p.teleport(psearch);
					playeronline.clear();
				}
			}
		}

	}
}
