/*
 * Tests the shop plugin end to end on the stub server: each test deletes items.yml, starts a fresh
 * server whose plugin enables, then writes shop entries to that file and types player lines into
 * Server.run. The output buffer is never cleared, so checks match against the whole log. Balance
 * and inventory carry over between run calls in one test.
 */
package me.d3v1n302418.pvpshop;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.junit.*;
import server.Server;

public class ShopTest {
	String shop = "bow price:40 name:&6Long_Bow ench:damage_all-2;, apple price:2000";
	Path items = Paths.get("target/plugins/PvPShop/items.yml");
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@Before
	public void start() throws Exception {
		// Deleting first makes onEnable write its example file, which the first test reads back.
		Files.deleteIfExists(items);
		server = new Server(new PrintStream(out, true, "UTF-8"), new File("target/plugins"));
	}

	String run(String entries, String... lines) throws Exception {
		// Passing null leaves the current items file as it is.
		if(entries != null) {Files.write(items, ("items: [" + entries + "]").getBytes());}
		server.run(new Scanner(String.join("\n", lines)));
		return out.toString("UTF-8");
	}

	@Test
	public void enableWritesTheExampleAndRegistersTheGlow() throws Exception {
		assertEquals("items:\n- iron_sword price:100 amount:2\n", new String(Files.readAllBytes(items)));
		assertNotNull(org.bukkit.enchantments.Enchantment.getByName("glow"));
	}

	@Test
	public void additemAppendsTheItemInHandUnlessThePriceIsBad() throws Exception {
		assertTrue(run(null, "hold bow 1 damage_all:2 &6Long_Bow", "/shop additem 40", "hold diamond_sword 1 damage_all:3", "/shop additem 250", "/shop additem forty").contains("§c/shop additem <price>"));
		assertTrue(new String(Files.readAllBytes(items)).endsWith("- bow price:40 amount:1 data:0 name:&6Long_Bow ench:damage_all-2;\n- diamond_sword price:250 amount:1 data:0 ench:damage_all-3;\n"));
	}

	@Test
	public void showBuildsTheEntriesAndGlowsWhatIsAffordable() throws Exception {
		// The 40 bow fits the 1000 balance and glows, while the 2000 apple does not.
		assertTrue(run(shop, "/shop").contains("0: 1 BOW §6Long Bow {glow=1, DAMAGE_ALL=2} [§7Price §a40]\n  1: 1 APPLE {} [§7Price §a2000]\n"));
		String apples = "apple price:0";
		for(int n = 1; n < 55; n++) {apples += ", apple price:" + n;}
		assertTrue(run(apples, "/shop", "click 53").contains("purchased an apple for 53."));
	}

	@Test
	public void clickBuysWhatIsAffordableInAnOpenShop() throws Exception {
		String bought = "Balance 960.0, Inventory\n  0: 1 BOW §6Long Bow {DAMAGE_ALL=2}\n";
		// Buying the bow leaves 960 and a copy without glow or price lore; the apple then fails.
		assertTrue(run(shop, "/shop", "click 0", "click 1").endsWith("Sound: ITEM_BREAK\nMessage: §c§lYou do not have enough money for this item.\n" + bought));
		// A lookalike inventory with the same title and item must not sell, so balance and
		// inventory stay unchanged.
		Server.Inv other = new Server.Inv(54, "PvPShop");
		other.setItem(0, server.open.getItem(0));
		server.openInventory(other);
		assertTrue(run(null, "click 0").endsWith(bought));
		// Filling every slot leaves no room, so the bought bow is dropped.
		Arrays.fill(server.inventory.items, server.hand);
		assertTrue(run(null, "/shop", "click 0").contains("Dropped 1 BOW"));
	}
}
