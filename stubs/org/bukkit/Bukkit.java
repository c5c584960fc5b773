// Stand-in for Bukkit's static server access: the server's folder and its worlds, made on first use.
package org.bukkit;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class Bukkit
{
	private static File worldContainer;
	private static Map<String, World> worlds;

	/** Called by the console when it starts a server in a folder, with no worlds yet. */
	public static void start(File folder)
	{
		worldContainer = folder;
		worlds = new HashMap<>();
	}

	public static File getWorldContainer()
	{
		return worldContainer;
	}

	public static World getWorld(String name)
	{
		// Unknown names make a new world here; Bukkit returns null.
		return name == null ? null : worlds.computeIfAbsent(name, World::new);
	}
}
