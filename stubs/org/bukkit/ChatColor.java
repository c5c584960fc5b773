// Stand-in for Bukkit's ChatColor: the chat colour codes that Ships uses.
package org.bukkit;

public enum ChatColor
{
	GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00A7" + code;
	}
}
