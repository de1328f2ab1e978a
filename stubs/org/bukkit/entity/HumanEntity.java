// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.*;

public interface HumanEntity {
	PlayerInventory getInventory();
	ItemStack getItemInHand();
	InventoryView openInventory(Inventory inventory);
}
