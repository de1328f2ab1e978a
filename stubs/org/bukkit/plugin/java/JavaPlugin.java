// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import java.util.logging.*;
import org.bukkit.command.*;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
	public File dataFolder;
	public final Map<String, PluginCommand> commands = new HashMap<>();
	public File getDataFolder() {return dataFolder;}
	/**
	 * Bukkit gives a PluginLogger rather than this folder-named one.
	 */
	public Logger getLogger() {return Logger.getLogger(dataFolder.getName());}
	public PluginCommand getCommand(String name) {return commands.get(name);}
	public void onEnable() {}
}
