/* Stand-in for the Bukkit API, not the real one: an item, equal to another of the same type and meta. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemStack && ((ItemStack) o).type == type && ((ItemStack) o).meta.equals(meta);
	}

	@Override
	public int hashCode() {
		return type.hashCode() * 31 + meta.hashCode();
	}

	@Override
	public String toString() {
		return type + meta.toString();
	}
}
