// Stand-in for Bukkit's Material (pre-1.13 names): the block types that Ships and the console use.
package org.bukkit;

public enum Material
{
	AIR, STONE, WATER, STATIONARY_WATER, LAVA, STATIONARY_LAVA, SIGN_POST, WALL_SIGN
}
