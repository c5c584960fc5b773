// Stand-in for Bukkit's Player: a name, the permission nodes granted, the item in hand and a position.
// What the player is sent goes to the console as "[<name>] <message>".
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender
{
	private final String name;
	private final PrintStream console;
	private final Set<String> permissions = new HashSet<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location = new Location(Bukkit.getWorld("world"), 0, 64, 0);

	public Player(String name, PrintStream console)
	{
		this.name = name;
		this.console = console;
	}

	public String getName()
	{
		return name;
	}

	public void sendMessage(String message)
	{
		console.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String node)
	{
		// Only nodes granted by name count here; Bukkit also applies plugin.yml defaults, child
		// nodes and operator status.
		return permissions.contains(node);
	}

	public void addPermission(String node)
	{
		permissions.add(node);
	}

	public PlayerInventory getInventory()
	{
		return inventory;
	}

	public Location getLocation()
	{
		return location;
	}

	public boolean teleport(Location location)
	{
		this.location = location;
		return true;
	}
}
