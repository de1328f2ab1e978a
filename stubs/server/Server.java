// Minecraft server stand-in. Player types: hold <material> <amount> [<ench>:<level>]... [name], /<command> [args], click <slot>
package server;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import net.milkbowl.vault.economy.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.enchantments.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.Yaml;

public class Server implements PluginManager, ServicesManager, Economy, Player, World {
	public static Server server;
	PrintStream out;
	List<Listener> listeners = new ArrayList<>();
	Map<String, Double> balances = new HashMap<>();
	JavaPlugin plugin;

	static {
		Enchantment.registerEnchantment(new Vanilla(16, "DAMAGE_ALL"));
		Enchantment.registerEnchantment(new Vanilla(19, "KNOCKBACK"));
	}
	public Server(PrintStream out, File plugins) throws Exception {
		this.out = out;
		server = this;
		balances.put(getName(), 1000.0);
		Enchantment.stopAcceptingRegistrations();
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugins.mkdir();
		plugin.dataFolder = new File(plugins, (String) yml.get("name"));
		for(Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {plugin.commands.put((String) name, new PluginCommand());}
		plugin.onEnable();
	}
	public static void main(String[] args) throws Exception {new Server(System.out, new File("plugins")).run(new Scanner(System.in));}

	public void run(Scanner in) {
		while(in.hasNextLine()) {
			String[] w = in.nextLine().trim().split(" +");
			try {
				if(w[0].equals("hold")) {
					ItemStack item = new ItemStack(Material.valueOf(w[1].toUpperCase()), Integer.parseInt(w[2]), (short) 0);
					for(int k = 3; k < w.length; k++) {
						String[] e = w[k].split(":");
						if(e.length > 1) {item.addUnsafeEnchantment(Enchantment.getByName(e[0].toUpperCase()), Integer.parseInt(e[1]));}
						else {ItemMeta meta = item.getItemMeta(); meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', w[k])); item.setItemMeta(meta);}
					}
					hand = item;
				} else if(w[0].startsWith("/")) {
					PluginCommand command = plugin.getCommand(w[0].substring(1));
					command.getExecutor().onCommand(this, command, w[0].substring(1), Arrays.copyOfRange(w, 1, w.length));
				} else if(w[0].equals("click")) {
					int slot = Integer.parseInt(w[1]);
					ItemStack item = slot < 0 ? null : slot < open.getSize() ? open.getItem(slot) : inventory.getItem(slot - open.getSize());
					callEvent(new InventoryClickEvent(this, open, item, slot));
				}
			} catch (Exception e) {e.printStackTrace(out);}
			out.println("Balance " + getBalance(getName()) + ", " + inventory);
		}
	}

	public void registerEvents(Listener listener, Plugin plugin) {listeners.add(listener);}
	public void callEvent(Event event) {
		for(Listener l : listeners) {
			for(Method m : l.getClass().getMethods()) {if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
				// A handler's exception escapes to the caller here, while Bukkit logs it and goes
				// on to the next handler.
				try {m.invoke(l, event);} catch (ReflectiveOperationException e) {throw new RuntimeException(e.getCause());}
			}}
		}
	}
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {return service == Economy.class ? new RegisteredServiceProvider<>(service.cast(this)) : null;}
	public double getBalance(String playerName) {return balances.getOrDefault(playerName, 0.0);}
	public EconomyResponse withdrawPlayer(String playerName, double amount) {
		boolean enough = getBalance(playerName) >= amount;
		if(enough) {balances.put(playerName, getBalance(playerName) - amount);}
		return new EconomyResponse(enough);
	}

	public ItemStack hand = new ItemStack(Material.AIR, 0, (short) 0);
	public Inv inventory = new Inv(36, "Inventory");
	public Inventory open = inventory;
	public String getName() {return "Steve";}
	/**
	 * Every operator and permission check passes here, where a real server looks them up for the
	 * player.
	 */
	public boolean isOp() {return true;}
	public boolean hasPermission(String name) {return true;}
	public void sendMessage(String message) {out.println("Message: " + message);}
	public PlayerInventory getInventory() {return inventory;}
	public ItemStack getItemInHand() {return hand;}
	/**
	 * Returns null instead of the InventoryView Bukkit returns.
	 */
	public InventoryView openInventory(Inventory inventory) {open = inventory; out.println("Opened " + inventory); return null;}
	public Location getLocation() {return new Location();}
	public World getWorld() {return this;}
	/**
	 * Returns null instead of the dropped Item entity.
	 */
	public Item dropItem(Location location, ItemStack item) {out.println("Dropped " + item); return null;}
	public void playSound(Location location, Sound sound, float volume, float pitch) {out.println("Sound: " + sound);}

	public static class Inv implements PlayerInventory {
		public ItemStack[] items;
		String title;
		public Inv(int size, String title) {items = new ItemStack[size]; this.title = title;}
		public int getSize() {return items.length;}
		public String getName() {return title;}
		/**
		 * An empty slot reads as an AIR stack here; Bukkit returns null.
		 */
		public ItemStack getItem(int index) {return items[index] != null ? items[index] : new ItemStack(Material.AIR, 0, (short) 0);}
		public void setItem(int index, ItemStack item) {items[index] = item;}
		public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
			HashMap<Integer, ItemStack> left = new HashMap<>();
			// Each item takes the first empty slot whole; Bukkit first tops up matching stacks.
			for(int k = 0; k < add.length; k++) {int free = Arrays.asList(items).indexOf(null); if(free < 0) {left.put(k, add[k]);} else {items[free] = add[k];}}
			return left;
		}
		public String toString() {
			String s = title;
			for(int i = 0; i < items.length; i++) {if(items[i] != null) {s += "\n  " + i + ": " + items[i];}}
			return s;
		}
	}

	public static class Meta implements ItemMeta {
		String name;
		List<String> lore;
		public final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
		/**
		 * The copy shares the lore list, while Bukkit's clone copies it.
		 */
		public Meta copy() {Meta m = new Meta(); m.name = name; m.lore = lore; m.enchants.putAll(enchants); return m;}
		public boolean hasAny() {return name != null || lore != null || !enchants.isEmpty();}
		public boolean hasDisplayName() {return name != null;}
		public String getDisplayName() {return name;}
		public void setDisplayName(String name) {this.name = name;}
		public List<String> getLore() {return lore;}
		public void setLore(List<String> lore) {this.lore = lore;}
		public boolean removeEnchant(Enchantment ench) {return enchants.remove(ench) != null;}
		public String toString() {return (name != null ? " " + name : "") + " " + enchants + (lore != null ? " " + lore : "");}
	}

	static class Vanilla extends Enchantment {
		String name;
		Vanilla(int id, String name) {super(id); this.name = name;}
		public String getName() {return name;}
		/**
		 * Both vanilla enchantments cap at 5 here; Minecraft's knockback caps at 2.
		 */
		public int getMaxLevel() {return 5;}
		public int getStartLevel() {return 1;}
		public EnchantmentTarget getItemTarget() {return EnchantmentTarget.ALL;}
		public boolean conflictsWith(Enchantment other) {return false;}
		public boolean canEnchantItem(ItemStack item) {return true;}
	}
}
