/*
 * On enable, stores the logger and version in statics and writes the bundled config.yml if it is
 * absent. It then copies three flags into ShipsSettings, gives Bloki the config and registers the
 * /Ships executor; none of these are set before that.
 */
package Ships;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class, named in plugin.yml: loads the settings from config.yml and registers
 * the executor of /Ships.
 */
public class ShipsMain extends JavaPlugin
{
	public static Logger log;
	public static String PluginVersion;

	@Override
	public void onEnable()
	{
		log = getLogger();
		PluginVersion = getDescription().getVersion();
		saveDefaultConfig();
		ShipsSettings.FactionSupport = getConfig().getBoolean("FactionSupport");
		ShipsSettings.AllowBoost = getConfig().getBoolean("AllowBoost");
		ShipsSettings.AllowEOT = getConfig().getBoolean("AllowEOT");
		Bloki.config = getConfig();
		getCommand("Ships").setExecutor(new Commands());
	}
}
