// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.*;

public interface Player extends HumanEntity, CommandSender {
	Location getLocation();
	World getWorld();
	void playSound(Location location, Sound sound, float volume, float pitch);
}
