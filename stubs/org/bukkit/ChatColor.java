// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
	GRAY, GREEN, RED, BOLD;
	public String toString() {return "§" + "7acl".charAt(ordinal());}
	public static String translateAlternateColorCodes(char altColorChar, String text) {return text.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-or])", "§");}
	public static String stripColor(String input) {return input.replaceAll("§[0-9a-fk-or]", "");}
}
