/*
 * Lets a player in moderation mode open another player's inventory by right-clicking them while
 * holding the Inventory Book tool. The book is rebuilt here with the same material, enchantment
 * and name as in the staff command, so the held stack compares equal.
 */
package net.tallemex.event;

import net.tallemex.command.CommandStaff;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BookInventory implements Listener {

	@EventHandler
	public void Book(PlayerInteractEntityEvent e) {
		if (!(e.getRightClicked() instanceof Player)) {
			return;
		}
		Player t = (Player) e.getRightClicked();
		Player p = e.getPlayer();
		
		ItemStack b = new ItemStack(Material.BOOK);
		ItemMeta bw = b.getItemMeta();
		bw.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
		bw.setDisplayName(ChatColor.DARK_GRAY + "Inventory Book");
		b.setItemMeta(bw);
		
		if (CommandStaff.isModeration.contains(p)) {
			
			if (p.getItemInHand().equals(b)) {
				
				// Opens the target's own inventory rather than a snapshot, so changes made in the
				// view apply to the target.
				p.openInventory(t.getInventory());
			}
			
		
		}
		
		
		
	}
	
}
