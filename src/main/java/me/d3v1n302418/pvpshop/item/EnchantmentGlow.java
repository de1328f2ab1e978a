package me.d3v1n302418.pvpshop.item;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;

/** Shop adds this to what the player can afford, to make it glow. */
public class EnchantmentGlow extends Enchantment {

	/**
	 * Both the id and the name "glow" must differ from every registered enchantment's, or
	 * registration throws.
	 */
	public EnchantmentGlow(int id) {super(id);}
	public String getName() {return "glow";}
	public int getMaxLevel() {return 1;}
	public int getStartLevel() {return 1;}
	public EnchantmentTarget getItemTarget() {return EnchantmentTarget.ALL;}
	public boolean conflictsWith(Enchantment other) {return false;}
	public boolean canEnchantItem(ItemStack item) {return true;}
}
