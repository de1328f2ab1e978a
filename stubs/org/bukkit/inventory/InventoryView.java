// Bukkit stand-in.
package org.bukkit.inventory;

public abstract class InventoryView {}
