// Bukkit stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event {
	HumanEntity who;
	Inventory top;
	ItemStack item;
	int slot;
	boolean cancelled;
	public InventoryClickEvent(HumanEntity who, Inventory top, ItemStack item, int slot) {this.who = who; this.top = top; this.item = item; this.slot = slot;}
	public HumanEntity getWhoClicked() {return who;}
	public Inventory getInventory() {return top;}
	/**
	 * Any negative slot counts as outside; Bukkit's event is given its slot type.
	 */
	public InventoryType.SlotType getSlotType() {return slot < 0 ? InventoryType.SlotType.OUTSIDE : InventoryType.SlotType.CONTAINER;}
	public ItemStack getCurrentItem() {return item;}
	public int getRawSlot() {return slot;}
	public boolean isCancelled() {return cancelled;}
	public void setCancelled(boolean cancel) {cancelled = cancel;}
}
