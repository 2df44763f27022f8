/*
 * Enforces the freeze set by FreezeItem. For players in its isfreeze list, every move is reset to
 * where it started and every block or entity interaction is cancelled, each time with a chat
 * message.
 */
package net.tallemex.event;

import net.tallemex.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveEvent implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		
		Player p = e.getPlayer();
		
		if (FreezeItem.isfreeze.contains(p)) {
			
			// Setting the destination to the origin keeps both position and facing. The message is
			// sent on every such move event, so a frozen player who keeps moving receives it
			// repeatedly.
			e.setTo(e.getFrom());
			p.sendMessage(main.verif + "§cTu es gelé!");
			
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		
		Player p = e.getPlayer();
		
		if (FreezeItem.isfreeze.contains(p)) {
			
			e.setCancelled(true);
			p.sendMessage(main.verif + "§cTu es gelé!");
			
		}
	}
	
	
	@EventHandler
	public void onInteractEntity(PlayerInteractEntityEvent e) {
		Player p = e.getPlayer();
		
		if (FreezeItem.isfreeze.contains(p)) {
			
			e.setCancelled(true);
			p.sendMessage(main.verif + "§cTu es gelé!");
			
		}
	}

}
