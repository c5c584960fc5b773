// Stand-in for Bukkit's PlayerInventory: the item in the player's hand, air (id 0) at first.
package org.bukkit.inventory;

public class PlayerInventory
{
	private ItemStack itemInHand = new ItemStack(0);

	public ItemStack getItemInHand()
	{
		return itemInHand;
	}

	public void setItemInHand(ItemStack item)
	{
		itemInHand = item;
	}
}
