/* Stand-in for the Bukkit API, not the real one: a player of the stand-in server, whose messages are printed as [Name] text. */
package org.bukkit.entity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity implements CommandSender {

	private final String name;
	private final int ping;
	private final List<String> permissions;
	private final Inventory inventory = new Inventory(this);
	private final Set<Player> hidden = new HashSet<>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20;
	private Inventory openInventory;

	public Player(String name, int ping, Location location, String... permissions) {
		super(location);
		this.name = name;
		this.ping = ping;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName() {
		return name;
	}

	public int getPing() {
		return ping;
	}

	public boolean hasPermission(String permission) {
		// Only names given at join count; on Bukkit, being an operator or a permission's default
		// can also grant it.
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// Any value is stored; Bukkit throws for health below 0 or above the maximum.
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	/** A player is never hidden from themselves. */
	public void hidePlayer(Player player) {
		if (player != this) {
			hidden.add(player);
		}
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void kickPlayer(String message) {
		Bukkit.getServer().print(name + " kicked: " + message);
		Bukkit.getServer().quit(this);
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}
}
