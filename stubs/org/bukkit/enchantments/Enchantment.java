/* Stand-in for the Bukkit API, not the real one. */
package org.bukkit.enchantments;

public enum Enchantment {
	ARROW_INFINITE, KNOCKBACK
}
