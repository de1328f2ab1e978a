// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	public File dataFolder;
	public final Map<String, PluginCommand> commands = new HashMap<>();
	public File getDataFolder() {return dataFolder;}
	public Logger getLogger() {return Logger.getLogger(dataFolder.getName());}
	public PluginCommand getCommand(String name) {return commands.get(name);}
	public void onEnable() {}
}
