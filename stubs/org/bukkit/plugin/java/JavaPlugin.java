/* Stand-in for the Bukkit API, not the real one: a plug-in described by its plugin.yml, with config.yml defaults overlaid by plugins/<name>/config.yml. */
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

	private final Map<String, Object> description = resource("plugin.yml");
	private FileConfiguration config;

	private Map<String, Object> resource(String name) {
		return FileConfiguration.read(getClass().getClassLoader().getResourceAsStream(name));
	}

	private File configFile() {
		return new File(Bukkit.getServer().getWorldContainer(), "plugins/" + description.get("name") + "/config.yml");
	}

	/** Null for a command that plugin.yml does not list, as a server answers. */
	public PluginCommand getCommand(String name) {
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		return commands != null && commands.containsKey(name) ? Bukkit.getServer().getPluginCommand(name) : null;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(resource("config.yml"), configFile());
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save(configFile());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
