/* Stand-in for the Bukkit API, not the real one: the materials the plug-in names, and AIR for an empty hand. */
package org.bukkit;

public enum Material {
	AIR, ARROW, BLAZE_ROD, BONE, BOOK, PACKED_ICE, REDSTONE_TORCH_ON, WATCH, WOOD_SWORD
}
