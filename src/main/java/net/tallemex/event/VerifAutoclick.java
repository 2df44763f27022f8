package net.tallemex.event;

import java.util.HashMap;
import java.util.Map;

import net.tallemex.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Counts left clicks per player and alerts staff when a player exceeds 15 clicks in one timer
 * period.
 */
public class VerifAutoclick implements Listener {

	static Map<Player, Integer> cpsPlayer = new HashMap<>();
	static Player p;
	public static int tache;

	@EventHandler
	public void leftclick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// The most recently interacting player. The timer checks and resets every counted player.
		VerifAutoclick.p = p;
		if (!cpsPlayer.containsKey(p)) {
			cpsPlayer.put(p, 0);
		}
		if (e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK) {
			cpsPlayer.put(p, cpsPlayer.get(p) + 1);
		}

	}

	public static void timer() {
		// Runs every 20 ticks, which is one second at 20 ticks per second. That makes the count a
		// clicks-per-second value, so 16 clicks in that second triggers the alert. It runs on the
		// server thread, as the click events do, which also update cpsPlayer.
		tache = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main.getPlugin(), new Runnable() {

			public void run() {

				for (Player p : cpsPlayer.keySet()) {
					if (cpsPlayer.get(p) != null) {
						if (cpsPlayer.get(p) > 1) {
							if (cpsPlayer.get(p) > 15) {
								for (Player pl : Bukkit.getOnlinePlayers()) {
									if (pl.hasPermission("staff.use")) {
										pl.sendMessage(main.getPlugin().getConfig().getString("prefixautoclick")
												.replaceAll("&", "§") + "§7Le joueur §a" + p.getName() + " §7à fait §a"
												+ cpsPlayer.get(p) + " §7cps!");
									}
								}
							}
						}

					}
					cpsPlayer.put(p, 0);
				}
			}
		}, 20L, 20L);
	}
}
