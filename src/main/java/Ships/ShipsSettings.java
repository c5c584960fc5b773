/*
 * Static flags copied from config.yml by ShipsMain.onEnable; each reads false until then.
 */
package Ships;

/**
 * The settings from config.yml, loaded by ShipsMain.
 */
public class ShipsSettings
{
	public static boolean FactionSupport;
	public static boolean AllowBoost;
	public static boolean AllowEOT;
}
