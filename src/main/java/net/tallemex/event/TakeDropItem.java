/*
 * Stops players in moderation mode from dropping items. It also stops them placing packed ice or
 * redstone torches, the two tool materials that can be placed as blocks.
 */
package net.tallemex.event;

import net.tallemex.command.CommandStaff;
import net.tallemex.main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

public class TakeDropItem implements Listener {

	@EventHandler
	public void onTakeDrop(PlayerDropItemEvent e) {

		Player p = e.getPlayer();

		if (CommandStaff.isModeration.contains(p)) {

			e.setCancelled(true);
			
			p.sendMessage(main.verif + "§cTu ne peut pas drop d'item quand tu es en verif!");

		}

	}

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {

		Player p = e.getPlayer();

		if (CommandStaff.isModeration.contains(p)) {

			// Matched by material only, not by display name, so any packed ice or redstone torch
			// is refused while in the mode.
			if (e.getBlock().getType().equals(Material.PACKED_ICE)
					|| e.getBlock().getType().equals(Material.REDSTONE_TORCH_ON)) {

				e.setCancelled(true);
			}
		}

	}
}
