/*
 * Plugin entry point: on enable it looks up a Vault economy provider, writes items.yml with one
 * sample entry if the file does not exist, and registers the Shop as a click listener and
 * CommandShop as the /shop executor. It then forces the enchantment registry to accept a new
 * EnchantmentGlow so the menu can mark affordable items.
 */
package me.d3v1n302418.pvpshop.main;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import me.d3v1n302418.pvpshop.item.CommandShop;
import me.d3v1n302418.pvpshop.item.EnchantmentGlow;
import me.d3v1n302418.pvpshop.item.Shop;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public Shop shop;
	/**
	 * Static so Shop can reach it as Main.eco; it stays null when no economy provider is
	 * registered.
	 */
	public static Economy eco = null;
	
	public void onEnable() {
		getLogger().info("Has been enabled.");
		setupEconomy();
		File f = new File(getDataFolder(), "items.yml");
		// Seeds a new file with one entry in the format Shop.show parses, so a fresh install has
		// something to show.
		if(!f.exists()) {
			getDataFolder().mkdir();
			try {
				f.createNewFile();
				FileConfiguration fc = YamlConfiguration.loadConfiguration(f);
				fc.set("items", Arrays.asList("iron_sword price:100 amount:2"));
				fc.save(f);
			} catch (Exception e) {e.printStackTrace();}
		}
		shop = new Shop(this, f);
		Bukkit.getPluginManager().registerEvents(shop, this);
		getCommand("shop").setExecutor(new CommandShop(this));
		// Reopen the enchantment registry so the custom glow enchantment can be registered
		try {
			Enchantment e = new EnchantmentGlow(120);
			Field field = Enchantment.class.getDeclaredField("acceptingNew");
			field.setAccessible(true);
			// The field is static, hence the null target; setting it true lets the
			// registerEnchantment call below succeed.
			field.set(null, true);
			Enchantment.registerEnchantment(e);
		} catch (Exception e) {e.printStackTrace();}
	}
	
	private boolean setupEconomy() {
        // Vault plugins publish their Economy implementation through Bukkit's services manager,
        // which is where this lookup finds it.
        RegisteredServiceProvider<Economy> rsp = Bukkit.getServicesManager().getRegistration(Economy.class);
        if (rsp != null) {
			eco = rsp.getProvider();
		}
        return (eco != null);
	}	
}
