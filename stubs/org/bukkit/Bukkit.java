// Bukkit stand-in.
package org.bukkit;

import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import server.Server;

public final class Bukkit {
	/**
	 * Ignores owner, which Bukkit keeps as the holder.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {return new Server.Inv(size, title);}
	public static PluginManager getPluginManager() {return Server.server;}
	public static ServicesManager getServicesManager() {return Server.server;}
}
