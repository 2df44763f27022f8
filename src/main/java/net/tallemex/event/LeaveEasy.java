/*
 * Lets a player leave moderation mode by right-clicking with the leave torch in hand. It does not
 * undo the mode itself. Instead it schedules the player to run the staff command, which toggles
 * them out and restores their inventory.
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

public class LeaveEasy implements Listener {

	@EventHandler
	public void Leave(PlayerInteractEvent e) {

		Player p = e.getPlayer();

		if (CommandStaff.isModeration.contains(p) && e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			
			ItemStack red = new ItemStack(Material.REDSTONE_TORCH_ON);
			ItemMeta redm = red.getItemMeta();
			redm.setDisplayName(ChatColor.DARK_RED + "§lQuittez l'inferface!");
			red.setItemMeta(redm);

			if (p.getItemInHand().equals(red)) {
				
				// && binds tighter than ||, so a right click on a block passes the outer test for
				// any player. This check keeps the command to players in moderation mode.
				if (CommandStaff.isModeration.contains(p)) {
					
					// The command runs 10 ticks later, half a second at 20 ticks per second, after
					// this event has been handled rather than inside it.
					Bukkit.getScheduler().runTaskLater(main.getPlugin(), new Runnable() {

						@Override
						public void run() {
							
							p.performCommand("staff");
							
						}
					}, 10L);
				}
			}
		}
	}
}
