// Bukkit stand-in.
package org.bukkit;

import org.bukkit.entity.*;
import org.bukkit.inventory.*;

public interface World {
	Item dropItem(Location location, ItemStack item);
}
