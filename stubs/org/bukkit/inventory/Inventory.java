/* Stand-in for the Bukkit API, not the real one: a player's hotbar (slots 0 to 8) and storage slots, with the held slot. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class Inventory {

	private final Player holder;
	private final ItemStack[] items = new ItemStack[36];
	private int heldItemSlot;

	public Inventory(Player holder) {
		this.holder = holder;
	}

	public Player getHolder() {
		return holder;
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	public void addItem(ItemStack item) {
		int slot = Arrays.asList(items).indexOf(null);
		if (slot >= 0) {
			items[slot] = item;
		}
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public void setContents(ItemStack[] contents) {
		// A shorter array throws here; Bukkit fills the remaining slots with null.
		System.arraycopy(contents, 0, items, 0, items.length);
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public void setHeldItemSlot(int slot) {
		// No range check; Bukkit throws outside 0 to 8.
		heldItemSlot = slot;
	}

	public ItemStack getItemInHand() {
		return items[heldItemSlot] == null ? new ItemStack(Material.AIR) : items[heldItemSlot];
	}

	@Override
	public String toString() {
		List<String> filled = new ArrayList<>();
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				filled.add(slot + ": " + items[slot]);
			}
		}
		return filled.toString();
	}
}
