// Stand-in for Bukkit's Block: its type and, for a sign, the four lines that the world holds.
package org.bukkit.block;

import org.bukkit.Material;

public class Block
{
	private Material type = Material.AIR;
	final String[] lines = {"", "", "", ""};

	public Material getType()
	{
		return type;
	}

	public void setType(Material type)
	{
		this.type = type;
	}

	public BlockState getState()
	{
		return type == Material.SIGN_POST || type == Material.WALL_SIGN ? new Sign(this) : new BlockState(this);
	}
}
