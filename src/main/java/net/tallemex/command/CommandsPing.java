/*
 * A player gets their ping in milliseconds after the main.verif prefix; any other sender, such as
 * the console, is refused, and the command still counts as handled.
 */
package net.tallemex.command;

import net.tallemex.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Tells the sender their own ping, as the server measures it.
 */
public class CommandsPing implements CommandExecutor {

	public CommandsPing(main main) {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// Checked first, because the cast below would throw for the console.
		if (!(sender instanceof Player)) {
			sender.sendMessage(main.verif + "§cCette commande est réservée aux joueurs!");
			return true;
		}
		Player p = (Player) sender;

		p.sendMessage(main.verif + "§6Ton ping est de §a" + p.getPing() + " ms§6!");

		return true;
	}

}
