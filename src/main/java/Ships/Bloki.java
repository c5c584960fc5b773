/*
 * Looks up Materials.<id> in the config that ShipsMain sets during onEnable; item ids listed
 * nowhere read as false.
 */
package Ships;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The materials list of config.yml: item id -> true when the item is allowed.
 */
public class Bloki
{
	static YamlConfiguration config;

	public static boolean checkItemOn(int itemNo)
	{
		return config.getBoolean("Materials." + itemNo);
	}
}
