/*
 * Flips visibility for a player in moderation mode who right-clicks while holding the Vanish
 * watch. CommandStaff.isVanish decides the direction: members are shown to every online player and
 * removed, and others are hidden and added.
 */
package net.tallemex.event;

import net.tallemex.command.CommandStaff;
import net.tallemex.main;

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

public class VanishItem implements Listener {

	@EventHandler
	public void onClick(PlayerInteractEvent e) {

		Player p = e.getPlayer();

		// && binds tighter than ||, so a right click on a block passes this test for any player.
		// The membership check further in restricts the toggle to moderation mode.
		if (CommandStaff.isModeration.contains(p) && e.getAction().equals(Action.RIGHT_CLICK_AIR)
				|| e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {

			ItemStack v = new ItemStack(Material.WATCH);
			ItemMeta vw = v.getItemMeta();
			vw.setDisplayName(ChatColor.GOLD + "Vanish");
			v.setItemMeta(vw);
			
			if (p.getItemInHand().equals(v)) {
				
				if (CommandStaff.isModeration.contains(p)) {
					
					// The staff command puts a player in isVanish on entry, so the first click
					// after entering makes them visible.
					if (CommandStaff.isVanish.contains(p)) {
						
						CommandStaff.isVanish.remove(p);
						for (Player pls : Bukkit.getOnlinePlayers()) {
							
							pls.showPlayer(p);
						}
						
						p.sendMessage(main.verif + "§6Tu es visible!");
						// Returning here keeps the hide branch from running on the same click.
						return;
					}

					else {
						
						CommandStaff.isVanish.add(p);
						for (Player pls : Bukkit.getOnlinePlayers()) {
							
							pls.hidePlayer(p);
						}
						
						p.sendMessage(main.verif + "§2Tu es invisible!");
						return;
					}
				}
			}
		}
	}
}
