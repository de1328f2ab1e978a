/*
 * Handles the /shop command for players: with no arguments it opens the shop menu through the
 * plugin's Shop, and with "additem <price>" it turns the item in the player's hand into one text
 * entry appended to the "items" list in items.yml. Each entry has the form "<material> price:P
 * amount:A data:D", optionally followed by " name:N" and " ench:E", which is the format Shop.show
 * splits apart again, so the two classes must change together.
 */
package me.d3v1n302418.pvpshop.item;

import java.io.File;
import java.util.List;
import java.util.Map;

import me.d3v1n302418.pvpshop.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CommandShop implements CommandExecutor {

	Main plugin;
	File itemFile;
	
	public CommandShop(Main i) {
		this.plugin = i;
		this.itemFile = new File(plugin.getDataFolder(), "items.yml");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		// Console and other non-player senders get false, so Bukkit prints the command's usage.
		if(!(sender instanceof Player)) {
			return false;
		}
		
		Player p = (Player)sender;
		
		if(label.equalsIgnoreCase("shop")) {
			if(args.length == 0) {
				plugin.shop.show(p);
				
			} else if(args.length == 2) {
				if(args[0].equalsIgnoreCase("additem")) {
					if(p.hasPermission("pvpshop.additem") || p.isOp()) {
						ItemStack i = p.getItemInHand();
						FileConfiguration fc = YamlConfiguration.loadConfiguration(itemFile);
						List<String> items = fc.getStringList("items");
						
						String name = null;
						
						// Replacing § with & and spaces with underscores keeps the name a single
						// space-free token, and Shop.show reverses both; for example "§cFire
						// Blade" is stored as "&cFire_Blade".
						if(i.hasItemMeta() && i.getItemMeta().hasDisplayName()) {
							name = i.getItemMeta().getDisplayName();
							name = name.replace('§', '&').replace(' ', '_');
						}
						
						String addname = (name != null) ? " name:" + name : "";
						
						try {
							// Only checks that the price parses as an integer, so a non-number
							// gets the usage hint instead of a broken entry.
							Integer.valueOf(args[1]);
						} catch (Exception e) {
							p.sendMessage(ChatColor.RED + "/shop additem <price>");
							return true;
						}
						// Levels 5 and 3 on two enchantments produce "<first>-5;<second>-3;"; the
						// trailing semicolon stays because trim removes only whitespace, and
						// Shop's split on ";" drops the empty last piece.
						StringBuilder sb = new StringBuilder();
						Map<Enchantment, Integer> ench = i.getEnchantments();
						for(Enchantment e : ench.keySet()) {
							sb.append(e.getName().toLowerCase())
							.append("-").append(ench.get(e)).append(";");
						}
						String addench = (!ench.isEmpty()) ? " ench:" + sb.toString().trim() : "";
						items.add(i.getType().name().toLowerCase() + " price:" + Integer.valueOf(args[1]) + " amount:" + i.getAmount() + " data:" + i.getDurability() + addname + addench);
					
						fc.set("items", items);
						try {
							fc.save(itemFile);
						} catch (Exception e) {e.printStackTrace();}
						p.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + "Added " + i.getType().name().toLowerCase() + " to the shop for " + Integer.valueOf(args[1]) + ".");
						return true;
					}
				}
			}
		}
		// Any other argument count, an unknown subcommand or a missing permission falls through to
		// false.
		return false;
	}
}
