// Bukkit stand-in.
package org.bukkit;

public enum Material {
	AIR, IRON_SWORD, DIAMOND_SWORD, BOW, APPLE;
	public static Material getMaterial(String name) {
		for(Material m : values()) {if(m.name().equals(name)) {return m;}}
		return null;
	}
}
