/*
 * Toggles a player who has staff.use in and out of moderation mode through the staff command.
 * Entering stores the player's inventory in inventaires and hides them from everyone online. It
 * also heals and feeds them, sends them to world spawn, switches them to creative and fills their
 * inventory with named tool items. The listeners in the event package recognise those tools by
 * rebuilding the same stacks and comparing them. Leaving reverses this, and the three static
 * collections are read directly by those listeners and by the plugin's shutdown code.
 */
package net.tallemex.command;

import java.util.ArrayList;
import java.util.HashMap;

import net.tallemex.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CommandStaff implements CommandExecutor {

	public CommandStaff(main main) {
	}
	
	/**
	 * Players currently in moderation mode. Every tool listener checks membership before acting,
	 * and entering adds the player twice.
	 */
	public static ArrayList<Player> isModeration = new ArrayList<Player>();
	/**
	 * Players currently hidden. Entering adds to it, leaving removes from it, and the Vanish watch
	 * flips it.
	 */
	public static ArrayList<Player> isVanish = new ArrayList<Player>();
	/**
	 * Own inventories of the players in moderation mode, given back when they leave it.
	 */
	public static HashMap<Player, ItemStack[]> inventaires = new HashMap<Player, ItemStack[]>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Console and command blocks are refused because the whole mode works on the sender's own
		// inventory, visibility and position.
		if (!(sender instanceof Player)) {
			sender.sendMessage(main.verif + "§cCette commande est réservée aux joueurs!");
			return true;
		}
		Player p = (Player) sender;
		
		if (p.hasPermission("staff.use")) {
			
			// Already in moderation mode, so this run leaves it. The tools are wiped, the player's
			// own inventory is given back and survival mode is restored.
			if (isModeration.contains(p)) {
				
				isVanish.remove(p);
				
				p.sendMessage(main.verif + "§6Tu es désormés visible!");
				for (Player pls : Bukkit.getOnlinePlayers()) {
					
					pls.showPlayer(p);
					
				}
				
				p.getInventory().clear();
				// remove both fetches the saved contents and drops the map entry, so the next
				// entry stores fresh contents.
				p.getInventory().setContents(inventaires.remove(p));
				
				p.setGameMode(GameMode.SURVIVAL);
				// ArrayList.remove drops a single occurrence and entering adds the player twice,
				// so the check below clears the second copy.
				isModeration.remove(p);
				if (isModeration.contains(p)) {
					
					isModeration.remove(p);
					
				}
				
				return true;
			}
			
			isModeration.add(p);
			isVanish.add(p);
			
			p.sendMessage(main.verif + "§2Tu es désormé invisible");
			for (Player pls : Bukkit.getOnlinePlayers()) {
				
				pls.hidePlayer(p);
			}
			
			// Saved before the clear so that leaving can give it back.
			inventaires.put(p, p.getInventory().getContents());
			p.getInventory().clear();
			
			p.getInventory().clear();
			p.setFoodLevel(20);
			p.setHealth(20);
			
			p.teleport(p.getWorld().getSpawnLocation());
			
			p.sendMessage(main.verif + ChatColor.GREEN + "Vous avez rejoint l'interface ModUtils");
			
			isModeration.add(p);
			for (Player pls : Bukkit.getOnlinePlayers()) {
				pls.hidePlayer(p);
			}
			
			p.setGameMode(GameMode.CREATIVE);

			// Each tool is a single named item, and some carry an enchantment. Listeners match the
			// held item with ItemStack.equals, which also compares amount and meta. So each name,
			// colour and enchantment here must stay identical to the copy built in the matching
			// listener.
			ItemStack rtp = new ItemStack(Material.ARROW);
			ItemMeta rtpm = rtp.getItemMeta();
			rtpm.setDisplayName(ChatColor.GOLD + "TP Random Player");
			rtp.setItemMeta(rtpm);

			p.getInventory().addItem(rtp);

			ItemStack kw = new ItemStack(Material.BLAZE_ROD);
			ItemMeta kwm = kw.getItemMeta();
			kwm.setDisplayName(ChatColor.RED + "Kick Player");
			kw.setItemMeta(kwm);

			p.getInventory().addItem(kw);

			ItemStack kww = new ItemStack(Material.BONE);
			ItemMeta kwwm = kww.getItemMeta();
			kwwm.setDisplayName(ChatColor.GRAY + "Kill Player");
			kww.setItemMeta(kwwm);

			p.getInventory().addItem(kww);

			ItemStack fw = new ItemStack(Material.PACKED_ICE);
			ItemMeta fww = fw.getItemMeta();
			fww.setDisplayName(ChatColor.AQUA + "Freeze Player");
			fw.setItemMeta(fww);
			p.getInventory().addItem(fw);

			ItemStack b = new ItemStack(Material.BOOK);
			ItemMeta bw = b.getItemMeta();
			bw.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
			bw.setDisplayName(ChatColor.DARK_GRAY + "Inventory Book");
			b.setItemMeta(bw);
			p.getInventory().addItem(b);

			ItemStack kb = new ItemStack(Material.WOOD_SWORD);
			ItemMeta kbw = kb.getItemMeta();
			kbw.addEnchant(Enchantment.KNOCKBACK, 5, true);
			kbw.setDisplayName(ChatColor.BLUE + "KB Sword");
			kb.setItemMeta(kbw);
			p.getInventory().addItem(kb);

			ItemStack v = new ItemStack(Material.WATCH);
			ItemMeta vw = v.getItemMeta();
			vw.setDisplayName(ChatColor.GOLD + "Vanish");
			v.setItemMeta(vw);

			p.getInventory().addItem(v);

			ItemStack red = new ItemStack(Material.REDSTONE_TORCH_ON);
			ItemMeta redm = red.getItemMeta();
			redm.setDisplayName(ChatColor.DARK_RED + "§lQuittez l'inferface!");
			red.setItemMeta(redm);

			// Slot 8 is the rightmost hotbar slot, so the leave torch always sits in the same
			// place rather than after the tools added above.
			p.getInventory().setItem(8, red);
		}
		
		
		else {
			
			p.sendMessage("§cTu n'as pas la permission d'utiliser cette commande!!");
		}
		
		return true;
	}

}
