/*
 * Stand-in for the Minecraft server, not the real one: online players, one world, the plug-in's
 * commands, listeners and scheduler, and a console whose typed lines stand for the players.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private final File folder;
	private final PrintStream out;
	private final List<Player> online = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World();
	private JavaPlugin plugin;

	/** The folder holds plugins/<name>/; messages go to out. */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		// Each new server replaces the static one, which restarts in the tests rely on; Bukkit's
		// own setServer throws if a server is already set.
		Bukkit.server = this;
	}

	/** Usage: [server folder], then lines on standard input (see the README). */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args.length > 0 ? args[0] : "."),
				new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			if (line.trim().isEmpty()) {
				continue;
			}
			try {
				server.run(line.trim());
			} catch (RuntimeException e) {
				e.printStackTrace(server.out);
			}
		}
		server.stop();
	}

	/** Creates the class that plugin.yml names as main, and enables it. */
	public JavaPlugin load() throws ReflectiveOperationException {
		Object main = FileConfiguration.read(Server.class.getClassLoader().getResourceAsStream("plugin.yml")).get("main");
		plugin = (JavaPlugin) Class.forName((String) main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		plugin.onDisable();
		print("Server stopped");
	}

	private void run(String line) {
		String[] w = line.split(" +");
		Player p = getPlayer(w[0]);
		if (w[0].equals("join")) {
			join(w[1], Integer.parseInt(w[2]), Arrays.copyOfRange(w, 3, w.length));
		} else if (w[0].equals("tick")) {
			tick(Integer.parseInt(w[1]));
		} else if (p == null || w.length < 2) {
			print("Unknown player or verb: " + line);
		} else if (w[1].startsWith("/")) {
			p.performCommand(line.substring(line.indexOf('/') + 1));
		} else if (w[1].equals("slot")) {
			p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
		} else if (w[1].equals("right") && w.length > 2) {
			interact(p, getPlayer(w[2]));
		} else if (w[1].equals("right") || w[1].equals("rightblock") || w[1].equals("left")) {
			interact(p, w[1].equals("left") ? Action.LEFT_CLICK_AIR
					: w[1].equals("right") ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK);
		} else if (w[1].equals("move")) {
			move(p, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
		} else if (w[1].equals("drop")) {
			drop(p);
		} else if (w[1].equals("place")) {
			place(p);
		} else if (w[1].equals("quit")) {
			quit(p);
		} else if (w[1].equals("show")) {
			show(p);
		} else {
			print("Unknown verb: " + w[1]);
		}
	}

	public void print(String message) {
		out.println(message);
	}

	public File getWorldContainer() {
		return folder;
	}

	public List<Player> getOnlinePlayers() {
		return online;
	}

	public Player getPlayer(String name) {
		for (Player p : online) {
			if (p.getName().equals(name)) {
				return p;
			}
		}
		return null;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Any name gets a command here, created on first request; Bukkit returns null for a command
	 * the plug-in does not declare.
	 */
	public PluginCommand getPluginCommand(String name) {
		return commands.computeIfAbsent(name, n -> new PluginCommand());
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" +");
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void tick(int ticks) {
		for (; ticks > 0; ticks--) {
			scheduler.tick();
		}
	}

	/** The player comes in at the world's spawn. */
	public Player join(String name, int ping, String... permissions) {
		// No PlayerJoinEvent is called, unlike on Bukkit, so listeners learn of the player only
		// through later events or scheduled tasks.
		Player p = new Player(name, ping, world.getSpawnLocation(), permissions);
		online.add(p);
		print(name + " joined the game");
		return p;
	}

	private <T extends Event> T call(T event) {
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			print(event.getClass().getSimpleName() + " of " + event.getPlayer().getName() + " cancelled");
		}
		return event;
	}

	public PlayerInteractEvent interact(Player p, Action action) {
		return call(new PlayerInteractEvent(p, action));
	}

	public PlayerInteractEntityEvent interact(Player p, Entity clicked) {
		return call(new PlayerInteractEntityEvent(p, clicked));
	}

	public PlayerMoveEvent move(Player p, double x, double y, double z) {
		PlayerMoveEvent e = call(new PlayerMoveEvent(p, p.getLocation(), new Location(world, x, y, z)));
		if (!e.isCancelled()) {
			p.teleport(e.getTo());
		}
		return e;
	}

	public PlayerDropItemEvent drop(Player p) {
		PlayerDropItemEvent e = call(new PlayerDropItemEvent(p));
		if (!e.isCancelled()) {
			print(p.getName() + " dropped " + p.getItemInHand());
			p.getInventory().setItem(p.getInventory().getHeldItemSlot(), null);
		}
		return e;
	}

	/** Places the held item as a block where the player stands. */
	public BlockPlaceEvent place(Player p) {
		// An event is made for whatever is held, AIR and ARROW included, whereas Bukkit fires
		// BlockPlaceEvent only when a block is actually placed.
		BlockPlaceEvent e = call(new BlockPlaceEvent(p, new Block(p.getItemInHand().getType())));
		if (!e.isCancelled()) {
			print(p.getName() + " placed " + e.getBlock().getType() + " at " + p.getLocation());
		}
		return e;
	}

	public void quit(Player p) {
		call(new PlayerQuitEvent(p));
		online.remove(p);
		print(p.getName() + " left the game");
	}

	private void show(Player p) {
		List<String> hiddenFrom = new ArrayList<>();
		for (Player other : online) {
			if (!other.canSee(p)) {
				hiddenFrom.add(other.getName());
			}
		}
		print(p.getName() + ": " + p.getGameMode() + ", health " + p.getHealth() + ", food " + p.getFoodLevel()
				+ ", at " + p.getLocation() + ", slot " + p.getInventory().getHeldItemSlot()
				+ "\n  inventory: " + p.getInventory() + "\n  hidden from: " + hiddenFrom + "\n  open: "
				+ (p.getOpenInventory() == null ? "nothing" : p.getOpenInventory().getHolder().getName() + "'s inventory"));
	}
}
