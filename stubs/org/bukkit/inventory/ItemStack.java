// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.*;
import org.bukkit.enchantments.*;
import org.bukkit.inventory.meta.*;
import server.Server.Meta;

public class ItemStack {
	Material type;
	int amount;
	short damage;
	Meta meta = new Meta();
	public ItemStack(Material type, int amount, short damage) {this.type = type; this.amount = amount; this.damage = damage;}
	public Material getType() {return type;}
	public int getAmount() {return amount;}
	public short getDurability() {return damage;}
	public boolean hasItemMeta() {return meta.hasAny();}
	/**
	 * Copies even for AIR, where Bukkit returns null.
	 */
	public ItemMeta getItemMeta() {return meta.copy();}
	public boolean setItemMeta(ItemMeta m) {meta = ((Meta) m).copy(); return true;}
	public Map<Enchantment, Integer> getEnchantments() {return new LinkedHashMap<>(meta.enchants);}
	public void addUnsafeEnchantment(Enchantment e, int level) {meta.enchants.put(e, level);}
	public void addUnsafeEnchantments(Map<Enchantment, Integer> m) {meta.enchants.putAll(m);}
	/**
	 * Bukkit's format is ItemStack{TYPE x amount, meta}.
	 */
	public String toString() {return amount + " " + type + meta;}
}
