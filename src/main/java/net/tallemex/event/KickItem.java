/*
 * Kicks a player from the server when someone in moderation mode right-clicks them while holding
 * the Kick Player tool. The kick message names the staff member.
 */
package net.tallemex.event;

import net.tallemex.command.CommandStaff;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KickItem implements Listener {

	@EventHandler
	public void OnRightClick(PlayerInteractEntityEvent e) {

		if (e.getRightClicked() instanceof Player) {
			Player t = (Player) e.getRightClicked();
			Player p = e.getPlayer();

			// Rebuilt here to compare against the held item, so the name and colour must match the
			// staff command's tool exactly.
			ItemStack kw = new ItemStack(Material.BLAZE_ROD);
			ItemMeta kwm = kw.getItemMeta();
			kwm.setDisplayName(ChatColor.RED + "Kick Player");
			kw.setItemMeta(kwm);

			if (CommandStaff.isModeration.contains(p)) {

				if (p.getItemInHand().equals(kw)) {

					t.kickPlayer(ChatColor.RED + "Vous avez été kick par §6" + p.getName() + "§c!");

				}
			}
		}
	}

}
