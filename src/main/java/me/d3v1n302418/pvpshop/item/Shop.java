/*
 * Builds a 54-slot chest menu from the entries in items.yml each time show is called and sells
 * from it when a player clicks. Each entry is parsed into an ItemStack whose first lore line holds
 * the price, and onClick reads that price back from the lore rather than from the file.
 * Inventories created by show are kept in a weak set, so clicks are handled only for those menus,
 * and the server can drop closed ones without explicit removal. Payment goes through the static
 * Vault economy set up in Main.
 */
package me.d3v1n302418.pvpshop.item;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import me.d3v1n302418.pvpshop.main.Main;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Shop implements Listener {

	Main plugin;
	File itemFile;
	private final Set<Inventory> openShops = Collections.newSetFromMap(new WeakHashMap<Inventory, Boolean>());
	
	public Shop(Main i, File f) {
		plugin = i;
		itemFile = f;
	}
	
	public void show(Player p) {
		FileConfiguration fc = YamlConfiguration.loadConfiguration(itemFile);
		// 54 slots is the most a chest inventory holds, so entries past the 54th are left out.
		Inventory inv = Bukkit.createInventory(null, 54, "PvPShop");
		int slot = 0;
		for(String s : fc.getStringList("items")) {
			if(slot == inv.getSize()) {break;}
			int price = 0;
			int amount = 1;
			short data = 0;
			String name = null;
			Map<Enchantment, Integer> ench = new HashMap<Enchantment, Integer>();
			for(String token : s.split(" ")) {
				// Each token is split at ':' into key and value; the material token has no colon
				// and matches no key, and unknown keys are ignored. "iron_sword price:100
				// amount:2" gives price 100, amount 2, data 0.
				if(token.split(":")[0].equalsIgnoreCase("price")) {
					price = Integer.valueOf(token.split(":")[1]);
				} if(token.split(":")[0].equalsIgnoreCase("amount")) {
					amount = Integer.valueOf(token.split(":")[1]);
				} if(token.split(":")[0].equalsIgnoreCase("data")) {
					data = Short.valueOf(token.split(":")[1]);
				} if(token.split(":")[0].equalsIgnoreCase("name")) {
					name = ChatColor.translateAlternateColorCodes('&', token.split(":")[1].replace('_', ' '));
				} if(token.split(":")[0].equalsIgnoreCase("ench")) {
					for(String enchant: token.split(":")[1].split(";")) {
						String[] pair = enchant.split("-");
						ench.put(Enchantment.getByName(pair[0].toUpperCase()), Integer.valueOf(pair[1]));
					}
				}
			}
			// The first token names the material, so "iron_sword" becomes IRON_SWORD.
			ItemStack i = new ItemStack(Material.getMaterial(s.split(" ")[0].toUpperCase()), amount, data);
			// Adds the enchantment registered under the name "glow", if one is registered, to
			// items the player can afford, judged by their balance at the moment the menu opens.
			if(Main.eco.getBalance(p.getName()) >= price) {i.addUnsafeEnchantment(Enchantment.getByName("glow"), 1);}
			i.addUnsafeEnchantments(ench);
			ItemMeta im = i.getItemMeta();
			// onClick parses this line back: it splits into "§7Price" and "§a100", and word 1 with
			// colours stripped gives 100.
			im.setLore(Arrays.asList(ChatColor.GRAY + "Price " + ChatColor.GREEN + price));
			if(name != null) {im.setDisplayName(name);}
			i.setItemMeta(im);
			inv.setItem(slot, i);
			slot++;
		}
		// Registered before opening so the first click already passes the check in onClick.
		openShops.add(inv);
		p.openInventory(inv);
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if(e.getSlotType() == InventoryType.SlotType.OUTSIDE) {return;}
		if(!e.getCurrentItem().hasItemMeta()) {return;}
		if(!e.getInventory().getName().equalsIgnoreCase("PvPShop")) {return;}
		// The title check alone would accept any inventory named PvPShop; identity in the set
		// limits purchases to menus built by show.
		if(!openShops.contains(e.getInventory())) {return;}
		// Cancelling before the slot check also blocks clicks in the player's own inventory while
		// the shop is open.
		Player p = (Player)e.getWhoClicked();e.setCancelled(true);
		// Raw slots at or past the menu size belong to the player's inventory, so they buy
		// nothing.
		if(e.getRawSlot() < 0 || e.getRawSlot() >= e.getInventory().getSize()) {return;}
		int price = Integer.valueOf(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getLore().get(0).split(" ")[1]));
		EconomyResponse r = Main.eco.withdrawPlayer(p.getName(), price);
		// Any failed withdrawal, whatever the cause, takes the "not enough money" branch.
		if(r.transactionSuccess()) {
			String article = "a ";
			// The article depends only on the first letter of the material name, so IRON_SWORD
			// reads "an iron sword".
			if(e.getCurrentItem().getType().name().charAt(0) == 'A' ||
					e.getCurrentItem().getType().name().charAt(0) == 'E' ||
					e.getCurrentItem().getType().name().charAt(0) == 'I' ||
					e.getCurrentItem().getType().name().charAt(0) == 'O' ||
					e.getCurrentItem().getType().name().charAt(0) == 'U') {
				article = "an ";
			}
			p.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + "You have successfully purchased " + article + e.getCurrentItem().getType().name().toLowerCase().replace('_', ' ') + " for " + price + ".");
			// The copy keeps the menu item's name and enchantments through its meta but drops the
			// price lore and the glow marker.
			ItemStack i = new ItemStack(e.getCurrentItem().getType(),e.getCurrentItem().getAmount(),e.getCurrentItem().getDurability());
			i.setItemMeta(e.getCurrentItem().getItemMeta());
			ItemMeta im = i.getItemMeta();
			im.setLore(null);
			i.addUnsafeEnchantments(e.getCurrentItem().getEnchantments());
			im.removeEnchant(Enchantment.getByName("glow"));
			i.setItemMeta(im);
			// addItem returns the stacks that did not fit, and these are dropped at the player's
			// feet.
			for(ItemStack left : p.getInventory().addItem(i).values()) {p.getWorld().dropItem(p.getLocation(), left);}
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 2);
		} else {
			p.playSound(p.getLocation(), Sound.ITEM_BREAK, 1, 0.9f);
			p.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "You do not have enough money for this item.");
		}
	}
}
