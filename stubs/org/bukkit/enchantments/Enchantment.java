// Bukkit stand-in.
package org.bukkit.enchantments;

import java.util.*;
import org.bukkit.inventory.ItemStack;

public abstract class Enchantment {
	static final Map<String, Enchantment> byName = new HashMap<>();
	private static boolean acceptingNew = true;
	int id;
	public Enchantment(int id) {this.id = id;}
	public abstract String getName();
	public abstract int getMaxLevel();
	public abstract int getStartLevel();
	public abstract EnchantmentTarget getItemTarget();
	public abstract boolean conflictsWith(Enchantment other);
	public abstract boolean canEnchantItem(ItemStack item);
	/**
	 * Bukkit prints Enchantment[id, name] instead of just the name.
	 */
	public String toString() {return getName();}
	public static Enchantment getByName(String name) {return byName.get(name);}
	public static void registerEnchantment(Enchantment e) {
		if(byName.values().stream().anyMatch(o -> o.id == e.id) || byName.containsKey(e.getName())) {throw new IllegalArgumentException();}
		if(!acceptingNew) {throw new IllegalStateException();}
		byName.put(e.getName(), e);
	}
	public static void stopAcceptingRegistrations() {acceptingNew = false;}
}
