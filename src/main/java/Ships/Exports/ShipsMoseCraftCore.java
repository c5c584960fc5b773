/*
 * Writes one vessel's default settings into its owner's Ships player file. Each public setter
 * fixes a sub-path under Speed, Blocks or Fuel, and setDefaultConf adds the
 * Vessels.<vessel>.DefaultConf prefix and stores the value through YML.setPlayer. Nothing here
 * checks that the vessel exists or that the amount is in range.
 */
package Ships.Exports;

import MoseCraftCore.API.YML;

import java.util.List;

/**
 * Writes a vessel's settings under Vessels.<vessel>.DefaultConf of the player's Ships file.
 */
public class ShipsMoseCraftCore
{
	public static void setShipsEOTSpeed(String playerName, String vesselName, int amount)
	{
		setDefaultConf(playerName, vesselName, "Speed.EOT_Speed", amount);
	}

	public static void setShipsBoostSpeed(String playerName, String vesselName, int amount)
	{
		setDefaultConf(playerName, vesselName, "Speed.Boost_Speed", amount);
	}

	public static void setShipsEngineSpeed(String playerName, String vesselName, int amount)
	{
		setDefaultConf(playerName, vesselName, "Speed.Engine_Speed", amount);
	}

	public static void setVesselMaxBlocks(String playerName, String vesselName, int amount)
	{
		setDefaultConf(playerName, vesselName, "Blocks.Max", amount);
	}

	public static void setVesselMinBlocks(String playerName, String vesselName, int amount)
	{
		setDefaultConf(playerName, vesselName, "Blocks.Min", amount);
	}

	public static void setVesselBlockPercent(String playerName, String vesselName, int amount)
	{
		setDefaultConf(playerName, vesselName, "Blocks.Percent", amount);
	}

	/**
	 * The list is stored as one value, so callers pass the complete fuel list, e.g. [263, 173]
	 * after adding 263 and then 173.
	 */
	public static void setVesselFuel(String playerName, String vesselName, List<Integer> fuels)
	{
		setDefaultConf(playerName, vesselName, "Fuel.Fuels", fuels);
	}

	/**
	 * E.g. Alice, Ark and Blocks.Max give the path Vessels.Ark.DefaultConf.Blocks.Max in Alice's
	 * file of plugin Ships.
	 */
	private static void setDefaultConf(String playerName, String vesselName, String path, Object value)
	{
		YML.setPlayer("Ships", playerName, "Vessels." + vesselName + ".DefaultConf." + path, value);
	}
}
