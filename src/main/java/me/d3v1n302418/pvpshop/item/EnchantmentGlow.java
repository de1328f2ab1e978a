package me.d3v1n302418.pvpshop.item;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;

/** A do-nothing enchantment; Shop adds it to what the player can afford, to make it glow. */
public class EnchantmentGlow extends Enchantment {

	public EnchantmentGlow(int id) {
		super(id);
	}

	@Override
	public String getName() {return "glow";}

	@Override
	public int getMaxLevel() {return 1;}

	@Override
	public int getStartLevel() {return 1;}

	@Override
	public EnchantmentTarget getItemTarget() {return EnchantmentTarget.ALL;}

	@Override
	public boolean conflictsWith(Enchantment other) {return false;}

	@Override
	public boolean canEnchantItem(ItemStack item) {return true;}
}
