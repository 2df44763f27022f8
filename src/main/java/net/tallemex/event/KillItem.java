/*
 * Kills a player when someone in moderation mode right-clicks them with the Kill Player tool, then
 * tells the victim who did it.
 */
package net.tallemex.event;

import net.tallemex.command.CommandStaff;
import net.tallemex.main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KillItem implements Listener {

	@EventHandler
	public void onRightClick(PlayerInteractEntityEvent e) {

		if (e.getRightClicked() instanceof Player) {
			Player t = (Player) e.getRightClicked();
			Player p = e.getPlayer();

			// The bone must match the staff command's tool in name, colour and amount for equals
			// to pass.
			ItemStack kww = new ItemStack(Material.BONE);
			ItemMeta kwwm = kww.getItemMeta();
			kwwm.setDisplayName(ChatColor.GRAY + "Kill Player");
			kww.setItemMeta(kwwm);

			if (CommandStaff.isModeration.contains(p)) {

				if (p.getItemInHand().equals(kww)) {

					// Setting health to zero makes the server treat the target as dead.
					t.setHealth(0);
					t.sendMessage(main.verif + ChatColor.RED + "Vous avez été tuez par " + p.getName() + "!");

				}
			}
		}

	}

}
