/*
 * Plugin entry point. On enable it binds the staff and ping commands and registers every listener.
 * It also stores itself in instance and prints a banner. It then reads the chat prefix used by
 * plugin messages, saves the config with defaults, starts the autoclick timer and schedules
 * VanishRunnable. On disable it gives each player still in moderation mode their saved inventory
 * back.
 */
package net.tallemex;

import net.tallemex.command.CommandStaff;
import net.tallemex.command.CommandsPing;
import net.tallemex.event.BookInventory;
import net.tallemex.event.FreezeItem;
import net.tallemex.event.KickItem;
import net.tallemex.event.KillItem;
import net.tallemex.event.LeaveEasy;
import net.tallemex.event.MoveEvent;
import net.tallemex.event.Quit;
import net.tallemex.event.QuitWithModUtils;
import net.tallemex.event.RandomTPEvent;
import net.tallemex.event.TakeDropItem;
import net.tallemex.event.VanishItem;
import net.tallemex.event.VerifAutoclick;
import net.tallemex.runnable.VanishRunnable;
import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	
	/**
	 * Fetched when the object is built, before onEnable runs, and used for the prefix below.
	 */
	FileConfiguration config = getConfig();
	/**
	 * Set in onEnable. getPlugin returns null before that, so scheduling through it only works
	 * once the plugin is enabled.
	 */
	public static main instance;
    /**
     * Prefix put before plugin messages, and null until onEnable reads it.
     */
    public static String verif;
	
	@Override
	public void onEnable() {
		
		getCommand("staff").setExecutor(new CommandStaff(this));
		getCommand("ping").setExecutor(new CommandsPing(this));
		
		Bukkit.getServer().getPluginManager().registerEvents(new FreezeItem(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new KickItem(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new KillItem(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new BookInventory(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new MoveEvent(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new RandomTPEvent(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new TakeDropItem(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new LeaveEasy(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new QuitWithModUtils(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new VanishItem(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new VerifAutoclick(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new Quit(), this);
	
		// Assigned after the listeners are registered but before anything is scheduled through
		// getPlugin.
		instance = this;
		
		Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "========================================================");
		Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "           Le plugin Verif est bien activer.");
		Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "Pour plus d'information aller voir le fichier de config.");
		Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "========================================================");
		
		// Each & becomes the section sign that chat reads as a colour code. For example, "&6[V] "
		// becomes "§6[V] ".
		verif = config.getString("Prefix").replace("&", "§");
		
		// Copies default values into the config and saves it. This happens after Prefix has
		// already been read.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		
		VerifAutoclick.timer();
		
		// Runs VanishRunnable at once and then every 20 ticks, about once a second.
		new VanishRunnable().runTaskTimer(this, 0, 20);
		
		super.onEnable();
		
	}
	
	@Override
	public void onDisable() {
		
		// Staff members still in moderation mode at shutdown lose the tool items and get their own
		// back, so no tools are left in their saved inventories.
		for (Player p : CommandStaff.isModeration) {
			
			p.getInventory().clear();
			// get rather than remove, so the entries stay in the static map after shutdown.
			p.getInventory().setContents(CommandStaff.inventaires.get(p));
			
		}
		
	}
	
	/**
	 * Static access to the running plugin for code such as LeaveEasy's scheduler call, which has
	 * no plugin reference of its own.
	 */
	public static main getPlugin() {
	      return instance;
	}

}
