// Stand-in for the maker's core plug-in: players' account ids by name, from plugins/MoseCraftCore/UUIDs.yml.
package MoseCraftCore.API;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

public class UUID
{
	/** True when the two names are the same name or map to the same account id. */
	public static boolean Compare(String name, String otherName)
	{
		YamlConfiguration ids = YamlConfiguration.loadConfiguration(new File(Bukkit.getWorldContainer(), "plugins/MoseCraftCore/UUIDs.yml"));
		String id = ids.getString(name);
		return name.equals(otherName) || id != null && id.equals(ids.getString(otherName));
	}
}
