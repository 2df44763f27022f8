/*
 * Flips a freeze on another player when someone in moderation mode right-clicks them with the
 * Freeze Player tool, and tells both players. Frozen players are kept in the static isfreeze list,
 * which MoveEvent reads to block their movement and interactions.
 */
package net.tallemex.event;

import java.util.ArrayList;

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

public class FreezeItem implements Listener {
	
	/**
	 * Frozen players. A click adds a player who is absent and removes one who is present, so each
	 * click flips the state.
	 */
	public static ArrayList<Player> isfreeze = new ArrayList<Player>();
	
	@EventHandler
	public void Freeze(PlayerInteractEntityEvent e) {
		
		if (!(e.getRightClicked() instanceof Player)) {
			return;
		}
		Player t = (Player) e.getRightClicked();
		Player p = e.getPlayer();
		
		// Must match the stack given by the staff command in material, display name and amount of
		// one, because equals below compares all of these.
		ItemStack fw = new ItemStack(Material.PACKED_ICE);
		ItemMeta fww = fw.getItemMeta();
		fww.setDisplayName(ChatColor.AQUA + "Freeze Player");
		fw.setItemMeta(fww);
		
		if (CommandStaff.isModeration.contains(p)) {
			if (p.getItemInHand().equals(fw)) {
				// Membership decides the direction: a frozen target is released and an unfrozen
				// one is frozen.
				if (isfreeze.contains(t)) {
					isfreeze.remove(t);
					p.sendMessage(main.verif + ChatColor.GREEN + t.getName() + " est maitenant défreezer!");
					t.sendMessage(main.verif + ChatColor.RED + "Vous avez été défreezer par " + p.getName() + "!");
				}
				
				else {
					isfreeze.add(t);
					p.sendMessage(main.verif + ChatColor.GREEN + t.getName() + " est maitenant freezer!");
					t.sendMessage(main.verif + ChatColor.RED + "Vous avez été freezer par " + p.getName() + "!");
				}
				
			}
		}
		
	}

}
