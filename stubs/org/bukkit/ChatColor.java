// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
	GRAY, GREEN, RED, BOLD;
	public String toString() {return "§" + "7acl".charAt(ordinal());}
	/**
	 * Uppercase codes stay untranslated, unlike Bukkit.
	 */
	public static String translateAlternateColorCodes(char alt, String text) {return text.replaceAll("\\Q" + alt + "\\E(?=[0-9a-fk-or])", "§");}
	public static String stripColor(String input) {return input.replaceAll("§[0-9a-fk-or]", "");}
}
