/*
 * Each test runs a fresh server in its own temporary folder, enables the plug-in that plugin.yml
 * names, joins Alice and Bob at spawn, and then drives commands, clicks, moves and ticks. Player
 * messages, kicks and cancelled events all go to one captured UTF-8 stream, so most checks search
 * that text; others read player state, inventory listings or the plug-in's static sets.
 */
package net.tallemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.tallemex.command.CommandStaff;
import net.tallemex.event.FreezeItem;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test a job of the plug-in, started as the console starts it, through the stand-in server in
 * stubs/. Alice has staff.use, Bob has not.
 */
class JobsTest {

	/**
	 * JUnit gives each test a new empty directory, so the plug-in writes its default config.yml
	 * unless the test has written one first.
	 */
	@TempDir
	File folder;
	/**
	 * Receives everything the server prints, including player messages as [Name] text; when a test
	 * restarts the server, earlier output stays in the same buffer.
	 */
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;
	Player alice, bob;

	@BeforeEach
	void start() throws Exception {
		// The Server constructor also makes itself the server that Bukkit's static methods return,
		// so the plug-in's calls reach this one.
		server = new Server(folder, new PrintStream(out, true, "UTF-8"));
		server.load();
		alice = server.join("Alice", 42, "staff.use");
		bob = server.join("Bob", 7);
	}

	String printed() {
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * Alice enters staff mode, then the chosen hotbar slot makes that tool the item in hand for
	 * the next click.
	 */
	void staffHolding(int slot) {
		alice.performCommand("staff");
		alice.getInventory().setHeldItemSlot(slot);
	}

	@Test
	void startPrintsTheBannerAndWritesTheConfig() throws Exception {
		assertTrue(printed().contains("Le plugin Verif est bien activer."));
		assertEquals("§6[Verif] ", main.verif);
		String saved = new String(Files.readAllBytes(new File(folder, "plugins/Verif/config.yml").toPath()), "UTF-8");
		assertEquals("Prefix: '&6[Verif] '\nprefixautoclick: '&c[AutoClick] '\n", saved);
	}

	@Test
	void editedPrefixIsUsedAfterARestart() throws Exception {
		Files.write(new File(folder, "plugins/Verif/config.yml").toPath(), "Prefix: '&3[Test] '\n".getBytes("UTF-8"));
		server.stop();
		// start() builds a second server on the same folder and joins both players again as new
		// objects, so alice now names the new one.
		start();
		alice.performCommand("ping");
		assertTrue(printed().contains("[Alice] §3[Test] §6Ton ping"));
	}

	@Test
	void staffEntersModerationMode() {
		// Alice is moved and weakened first, so the checks below show that staff mode sends her to
		// spawn and sets health and food back to 20.
		server.move(alice, 10, 64, 10);
		alice.setHealth(5);
		alice.setFoodLevel(3);
		alice.performCommand("staff");
		assertFalse(bob.canSee(alice));
		assertTrue(printed().contains("[Alice] §6[Verif] §2Tu es désormé invisible"));
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		assertEquals(alice.getWorld().getSpawnLocation(), alice.getLocation());
		assertEquals(20, alice.getHealth());
		assertEquals(20, alice.getFoodLevel());
		// Only filled slots are listed, each as slot: type followed by the item's meta; slot 7
		// stays empty.
		assertEquals("[0: ARROW §6TP Random Player, 1: BLAZE_ROD §cKick Player, 2: BONE §7Kill Player, "
				+ "3: PACKED_ICE §bFreeze Player, 4: BOOK §8Inventory Book {ARROW_INFINITE=1}, "
				+ "5: WOOD_SWORD §9KB Sword {KNOCKBACK=5}, 6: WATCH §6Vanish, "
				+ "8: REDSTONE_TORCH_ON §4§lQuittez l'inferface!]", alice.getInventory().toString());
	}

	@Test
	void staffAgainLeavesModerationModeAndGivesTheInventoryBack() {
		// A bone in slot 4 before /staff must be back in slot 4, and alone, once the second /staff
		// leaves staff mode.
		alice.getInventory().setItem(4, new ItemStack(Material.BONE));
		alice.performCommand("staff");
		alice.performCommand("staff");
		assertTrue(bob.canSee(alice));
		assertTrue(printed().contains("[Alice] §6[Verif] §6Tu es désormés visible!"));
		assertEquals("[4: BONE]", alice.getInventory().toString());
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertFalse(CommandStaff.isModeration.contains(alice) || CommandStaff.isVanish.contains(alice));
	}

	@Test
	void staffWithoutPermissionChangesNothing() {
		bob.performCommand("staff");
		assertTrue(printed().contains("[Bob] §cTu n'as pas la permission d'utiliser cette commande!!"));
		assertTrue(alice.canSee(bob));
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
		assertFalse(CommandStaff.isModeration.contains(bob));
	}

	@Test
	void pingTellsEachPlayerTheirOwn() {
		alice.performCommand("ping");
		bob.performCommand("ping");
		assertTrue(printed().contains("[Alice] §6[Verif] §6Ton ping est de §a42 ms"));
		assertTrue(printed().contains("[Bob] §6[Verif] §6Ton ping est de §a7 ms"));
	}

	@Test
	void randomTpArrowReachesAnotherPlayer() {
		// Bob is sent far from spawn, where staff mode puts Alice, so only a teleport can bring
		// them together.
		server.move(bob, 100, 64, 100);
		staffHolding(0);
		// The pick may be Alice herself: one more click each time.
		for (int i = 0; i < 64 && !alice.getLocation().equals(bob.getLocation()); i++) {
			server.interact(alice, Action.RIGHT_CLICK_AIR);
		}
		assertEquals(bob.getLocation(), alice.getLocation());
	}

	@Test
	void kickRodKicksTheTarget() {
		staffHolding(1);
		// Right-clicking Bob with the rod kicks him; Player.kickPlayer prints the reason and then
		// removes him through the server's quit.
		server.interact(alice, bob);
		assertFalse(server.getOnlinePlayers().contains(bob));
		assertTrue(printed().contains("Bob kicked: §cVous avez été kick par §6Alice§c!"));
	}

	@Test
	void killBoneKillsTheTarget() {
		staffHolding(2);
		server.interact(alice, bob);
		assertEquals(0, bob.getHealth());
		assertTrue(printed().contains("[Bob] §6[Verif] §cVous avez été tuez par Alice!"));
	}

	@Test
	void freezeIceTogglesAndTheFreezeIsEnforced() {
		staffHolding(3);
		server.interact(alice, bob);
		assertTrue(printed().contains("[Alice] §6[Verif] §aBob est maitenant freezer!"));
		assertTrue(printed().contains("[Bob] §6[Verif] §cVous avez été freezer par Alice!"));
		Location before = bob.getLocation();
		server.move(bob, 5, 64, 5);
		assertEquals(before, bob.getLocation());
		assertTrue(server.interact(bob, Action.LEFT_CLICK_AIR).isCancelled());
		assertTrue(server.interact(bob, alice).isCancelled());
		// Splitting on the warning gives one piece more than there are warnings: 4 pieces means 3,
		// one each for the blocked move, left-click and entity click.
		assertEquals(4, printed().split("\\[Bob\\] §6\\[Verif\\] §cTu es gelé!").length);

		server.interact(alice, bob);
		assertTrue(printed().contains("[Bob] §6[Verif] §cVous avez été défreezer par Alice!"));
		server.move(bob, 5, 64, 5);
		assertEquals(new Location(bob.getWorld(), 5, 64, 5), bob.getLocation());
	}

	@Test
	void inventoryBookOpensTheTargetsInventory() {
		staffHolding(4);
		server.interact(alice, bob);
		assertSame(bob.getInventory(), alice.getOpenInventory());
	}

	@Test
	void vanishWatchToggles() {
		staffHolding(6);
		// Staff mode has already vanished Alice, so the first watch click shows her; the click on
		// a block then hides her again.
		server.interact(alice, Action.RIGHT_CLICK_AIR);
		assertTrue(bob.canSee(alice));
		assertTrue(printed().contains("[Alice] §6[Verif] §6Tu es visible!"));
		server.interact(alice, Action.RIGHT_CLICK_BLOCK);
		assertFalse(bob.canSee(alice));
		assertTrue(printed().contains("[Alice] §6[Verif] §2Tu es invisible!"));
	}

	@Test
	void leaveTorchLeavesTenTicksLater() {
		staffHolding(8);
		server.interact(alice, Action.RIGHT_CLICK_AIR);
		// The leave is scheduled ten ticks after the click: after nine ticks Alice is still in
		// creative, and the tenth tick runs it.
		server.tick(9);
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		server.tick(1);
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
	}

	@Test
	void noDropAndNoPlacingTheBlockTools() {
		staffHolding(3);
		assertTrue(server.drop(alice).isCancelled());
		assertTrue(printed().contains("[Alice] §6[Verif] §cTu ne peut pas drop d'item quand tu es en verif!"));
		assertTrue(server.place(alice).isCancelled());
		alice.getInventory().setHeldItemSlot(8);
		assertTrue(server.place(alice).isCancelled());
		alice.getInventory().setHeldItemSlot(0);
		assertFalse(server.place(alice).isCancelled());
		assertFalse(server.drop(bob).isCancelled());
	}

	@Test
	void quitInModerationModeRestoresThePlayer() {
		alice.performCommand("staff");
		server.move(alice, 8, 64, 8);
		server.quit(alice);
		assertTrue(bob.canSee(alice));
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertEquals(alice.getWorld().getSpawnLocation(), alice.getLocation());
		assertFalse(CommandStaff.isModeration.contains(alice));
	}

	/**
	 * One counting period: Bob left-clicks count times, Alice right-clicks, then 20 ticks pass for
	 * the periodic check and reset.
	 */
	void clicks(int count) {
		for (int i = 0; i < count; i++) {
			server.interact(bob, Action.LEFT_CLICK_AIR);
		}
		// Alice interacts last: Bob's clicks must still be checked and reset.
		server.interact(alice, Action.RIGHT_CLICK_AIR);
		server.tick(20);
	}

	@Test
	void autoclickAlertsStaffAndCountsEachPeriodAnew() {
		// Two periods of 15 make 30 clicks yet raise no alert, so counts restart each period; 16
		// in one period does alert.
		clicks(15);
		clicks(15);
		assertFalse(printed().contains("cps!"));
		clicks(16);
		assertTrue(printed().contains("[Alice] §c[AutoClick] §7Le joueur §aBob §7à fait §a16 §7cps!"));
		assertFalse(printed().contains("[Bob] §c[AutoClick]"));
	}

	@Test
	void vanishIsKeptForPlayersWhoJoinLater() {
		alice.performCommand("staff");
		// Carol joins after Alice has vanished and at first can see her; within 20 ticks a
		// scheduled task hides Alice from her as well.
		Player carol = server.join("Carol", 1);
		assertTrue(carol.canSee(alice));
		server.tick(20);
		assertFalse(carol.canSee(alice));
	}

	@Test
	void stopGivesStaffInModerationModeTheirInventoryBack() {
		alice.getInventory().setItem(4, new ItemStack(Material.BONE));
		alice.performCommand("staff");
		server.stop();
		assertEquals("[4: BONE]", alice.getInventory().toString());
	}

	@Test
	void toolsActOnlyInModerationModeWithTheExactItem() {
		alice.performCommand("staff");
		ItemStack rod = alice.getInventory().getItem(1);
		ItemStack watch = alice.getInventory().getItem(6);
		alice.performCommand("staff");
		// The real rod and watch, taken from the staff kit, must do nothing once Alice has left
		// staff mode.
		alice.getInventory().setItem(0, rod);
		server.interact(alice, bob);
		alice.getInventory().setItem(0, watch);
		server.interact(alice, Action.RIGHT_CLICK_BLOCK);
		assertTrue(bob.canSee(alice));

		alice.performCommand("staff");
		// Back in staff mode, a plain BLAZE_ROD lacks the tool's meta, and items compare by type
		// and meta, so it must neither kick nor freeze.
		alice.getInventory().setItem(7, new ItemStack(Material.BLAZE_ROD));
		alice.getInventory().setHeldItemSlot(7);
		server.interact(alice, bob);
		assertTrue(server.getOnlinePlayers().contains(bob));
		assertFalse(FreezeItem.isfreeze.contains(bob));
	}
}
