// Stand-in for the maker's core plug-in: each player's data file of a plug-in,
// plugins/<plugin>/Players/<player name>.yml, read and written by dotted paths.
package MoseCraftCore.API;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class YML
{
	private static File file(String plugin, String playerName)
	{
		return new File(Bukkit.getWorldContainer(), "plugins/" + plugin + "/Players/" + playerName + ".yml");
	}

	private static YamlConfiguration load(String plugin, String playerName)
	{
		return YamlConfiguration.loadConfiguration(file(plugin, playerName));
	}

	public static int getPlayerInt(String plugin, Player player, String path)
	{
		return load(plugin, player.getName()).getInt(path);
	}

	public static double getPlayerDouble(String plugin, Player player, String path)
	{
		return getPlayerDouble(plugin, player.getName(), path);
	}

	public static double getPlayerDouble(String plugin, String playerName, String path)
	{
		return load(plugin, playerName).getDouble(path);
	}

	public static String getPlayerString(String plugin, Player player, String path)
	{
		return getPlayerString(plugin, player.getName(), path);
	}

	public static String getPlayerString(String plugin, String playerName, String path)
	{
		return load(plugin, playerName).getString(path);
	}

	public static List<Integer> getPlayerIntList(String plugin, Player player, String path)
	{
		return load(plugin, player.getName()).getIntegerList(path);
	}

	public static void setPlayer(String plugin, String playerName, String path, Object value)
	{
		YamlConfiguration yml = load(plugin, playerName);
		yml.set(path, value);
		try
		{
			yml.save(file(plugin, playerName));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
