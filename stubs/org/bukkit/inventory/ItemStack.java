// Stand-in for Bukkit's ItemStack (pre-1.13): an item by its numeric type id.
package org.bukkit.inventory;

public class ItemStack
{
	private final int typeId;

	public ItemStack(int typeId)
	{
		this.typeId = typeId;
	}

	public int getTypeId()
	{
		return typeId;
	}
}
