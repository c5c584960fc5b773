// Stand-in for Bukkit's JavaPlugin: the plug-in's plugin.yml, its folder plugins/<name>, its config.yml,
// its commands (found by name regardless of case) and its logger.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin
{
	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
	private final Logger logger = Logger.getLogger(description.getName());
	private final Map<String, Command> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private YamlConfiguration config;

	public JavaPlugin()
	{
		description.getCommands().forEach((name, command) -> commands.put(name, new Command(name, (String) command.get("usage"))));
	}

	public void onEnable()
	{
	}

	public PluginDescriptionFile getDescription()
	{
		return description;
	}

	public Logger getLogger()
	{
		return logger;
	}

	public File getDataFolder()
	{
		return new File(Bukkit.getWorldContainer(), "plugins/" + description.getName());
	}

	public Command getCommand(String name)
	{
		return commands.get(name);
	}

	/** Writes the jar's config.yml to the data folder when it holds none. */
	public void saveDefaultConfig()
	{
		File file = new File(getDataFolder(), "config.yml");
		if (!file.exists())
		{
			file.getParentFile().mkdirs();
			try (InputStream stream = getClass().getClassLoader().getResourceAsStream("config.yml"))
			{
				Files.copy(stream, file.toPath());
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
	}

	public YamlConfiguration getConfig()
	{
		if (config == null)
		{
			// Loaded without the jar's config.yml as defaults, unlike Bukkit, so keys missing from
			// the file read as false, zero or null.
			config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		}
		return config;
	}
}
