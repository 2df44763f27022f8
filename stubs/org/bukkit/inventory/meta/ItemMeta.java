/* Stand-in for the Bukkit API, not the real one: an item's display name and enchantments. */
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {

	private String displayName;
	private final Map<Enchantment, Integer> enchants = new HashMap<>();

	public void setDisplayName(String name) {
		displayName = name;
	}

	/**
	 * Ignores the restriction flag and stores any level; Bukkit refuses out-of-range levels unless
	 * the flag is true.
	 */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		return !Objects.equals(enchants.put(enchantment, level), level);
	}

	@Override
	public ItemMeta clone() {
		ItemMeta copy = new ItemMeta();
		copy.displayName = displayName;
		copy.enchants.putAll(enchants);
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemMeta && Objects.equals(((ItemMeta) o).displayName, displayName)
				&& ((ItemMeta) o).enchants.equals(enchants);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, enchants);
	}

	@Override
	public String toString() {
		return (displayName == null ? "" : " " + displayName) + (enchants.isEmpty() ? "" : " " + enchants);
	}
}
