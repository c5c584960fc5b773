/*
 * Handles the /ships command for players, first by how many arguments were given and then by the
 * first argument. The info, update and check subcommands read the static ShipsSettings flags,
 * refresh the owner name on a sign the player selected earlier, or test the held item through
 * Bloki. The teleport and set subcommands look up a vessel in per-player YML data under
 * Vessels.<name>, then either move the player there or pass a new value to ShipsMoseCraftCore. The
 * selected sign and vessel records must already be in the player's Ships data. A handled path
 * returns true; anything else reaches the final return false.
 */
package Ships;

import MoseCraftCore.API.UUID;
import MoseCraftCore.API.YML;

import Ships.Exports.ShipsMoseCraftCore;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Keeps no fields: every value comes from the arguments, the sender, static settings or YML
 * storage, so one instance can serve every call.
 */
public class Commands implements CommandExecutor
{
	/**
	 * The argument count picks the branch: 0 prints help, 1 runs info, update or check, 2
	 * teleports to the player's own vessel, 3 teleports to another player's vessel, 4 sets a value
	 * on an own vessel and 5 sets one on another player's vessel. Subcommand names are matched
	 * case-insensitively.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if(cmd.getName().equalsIgnoreCase("Ships"))
		{	
			// A console sender only gets a log line and then reaches return false, which Bukkit
			// answers by showing the command's usage text.
			if(!(sender instanceof Player))
			{
				ShipsMain.log.info("This command only works for players at the moment");
			}
			else
			{
				final Player player = (Player)sender;
				if(args.length == 0)
				{
					player.sendMessage("---[Ships]---");
					player.sendMessage("/Ships info "+ ChatColor.GREEN + "gets config information");
					player.sendMessage("/Ships update "+ ChatColor.GREEN + "updates the player name on selected sign");
					player.sendMessage("/Ships check " + ChatColor.GREEN + "checks if item is set to true in materials list");
					player.sendMessage("/Ships teleport [player] <VesselName> " + ChatColor.GREEN + "teleports to vessel with safty on");
					player.sendMessage("/Ships forceTeleport <VesselName> " + ChatColor.GREEN + "teleports to vessel with safty off");
					player.sendMessage("/Ships set <VesselName> <config> <amount> " + ChatColor.GREEN + "allows a player to change data about there own vessels");
					player.sendMessage("---[Ships]---");

					return true;
				}
				else if(args.length == 1)
				{
					if(args[0].equalsIgnoreCase("info"))
					{
						// One branch below overwrites each of these strings, so the empty starting
						// value is never printed; the trailing space after "No" matches the width
						// of "Yes" and keeps the box columns in line.
						String FactionSupport = "";
						String Boost = "";
						String EOT = "";

						if(ShipsSettings.AllowEOT)
						{
							EOT =  ChatColor.AQUA + "Yes";
						}
						else{ EOT = ChatColor.RED + "No ";}

						if(ShipsSettings.AllowBoost)
						{
							Boost =  ChatColor.AQUA + "Yes";
						}
						else{ Boost = ChatColor.RED + "No ";}

						if(ShipsSettings.FactionSupport)
						{
							FactionSupport =  ChatColor.AQUA + "Yes";
						}
						else{ FactionSupport = ChatColor.RED + "No ";}

                        player.sendMessage("/\\/\\/\\/\\/\\/\\/\\/\\/\\/\\/\\/\\/\\");
                        player.sendMessage("|----------[Ships]---------|");
                        player.sendMessage("|Version: " + ChatColor.GREEN + ShipsMain.PluginVersion + ChatColor.WHITE + "                 |");
                        player.sendMessage("|Faction Support: " + FactionSupport + ChatColor.WHITE + "            |");
                        player.sendMessage("|Allow Boost: "  + Boost + ChatColor.WHITE + "                 |");
                        player.sendMessage("|Allow EOT: "  + EOT + ChatColor.WHITE + "                    |");
                        player.sendMessage("|------[Acme Software]------|");
                        player.sendMessage("\\/\\/\\/\\/\\/\\/\\/\\/\\/\\/\\/\\/\\/");

						return true;
					}
					if(args[0].equalsIgnoreCase("Update"))
					{
						// These are the coordinates stored when the player selected a sign. Only
						// the world name is checked, so a missing world name is treated as "no
						// selection".
						int X = YML.getPlayerInt("Ships", player, "Selected_Block.X");
						int Y = YML.getPlayerInt("Ships", player, "Selected_Block.Y");
						int Z = YML.getPlayerInt("Ships", player, "Selected_Block.Z");
						String world = YML.getPlayerString("Ships", player, "Selected_Block.World");
						if(world == null){player.sendMessage(ChatColor.RED + "[Ships] Something went wrong, select the sign again"); return true;}
						Location loc = new Location(Bukkit.getWorld(world), X, Y, Z);
						Block blok = loc.getBlock();

						// Only sign blocks can be cast to Sign at the next line. Any other block
						// skips this branch and the call ends at return false.
						if(blok.getType() == Material.SIGN_POST || blok.getType() == Material.WALL_SIGN)
						{
							Sign sign = (Sign) blok.getState();

							// The top line must equal the yellow colour code plus "[Ships]"
							// exactly, colour included, for the sign to count as a Ships sign.
							if(sign.getLine(0).equals(ChatColor.YELLOW + "[Ships]"))
							{
								// The third line holds the owner name behind a green colour code.
								// Removing that code leaves the bare name to compare.
								String playerName = sign.getLine(2).replace(ChatColor.GREEN.toString(), "");

								// UUID.Compare decides whether the sender matches the stored name.
								// On a match the line is rewritten in green, so later updates can
								// strip it the same way, and sign.update() writes the changed
								// snapshot from getState() back to the world.
								if(UUID.Compare(player.getName(), playerName))
								{
									sign.setLine(2, ChatColor.GREEN + player.getName());
									sign.update();
									return true;
								}
								else{player.sendMessage(ChatColor.RED + "[Ships] you are not " + playerName); return true;}
							}
							else{player.sendMessage(ChatColor.RED + "[Ships] Something went wrong, select the sign again"); return true;}
						}
					}
					else if(args[0].equalsIgnoreCase("Check"))
					{
						// The numeric type id of the held item is what Bloki.checkItemOn tests
						// against its allowed list.
						int itemNo = player.getInventory().getItemInHand().getTypeId();

						if(Bloki.checkItemOn(itemNo)){ player.sendMessage(ChatColor.GREEN + "[Ships] Item in hand is allowed"); return true;}
						else{player.sendMessage(ChatColor.RED + "Item in hand is not allowed"); return true;}
					}
				}
				else if(args.length == 2)
				{
					if(args[0].equalsIgnoreCase("teleport"))
					{
						// Needs the own-teleport permission or one of the two wildcards. Without
						// any of them nothing is sent and the call returns false.
						if(player.hasPermission("ships.command.teleport.own") || 	player.hasPermission("ships.command.*") || 	player.hasPermission("ships.*"))
						{
							String vesselName = args[1];

							// The coordinates are read before the world check. A null world name
							// means this player has no vessel saved under that name.
							double X = YML.getPlayerDouble("Ships", player, "Vessels." + vesselName + ".Location.X");
							double Y = YML.getPlayerDouble("Ships", player, "Vessels." + vesselName + ".Location.Y");
							double Z = YML.getPlayerDouble("Ships", player, "Vessels." + vesselName + ".Location.Z");
							String world = YML.getPlayerString("Ships", player, "Vessels." + vesselName + ".Location.World");
							
							if(world == null)
							{
								player.sendMessage(ChatColor.RED + "[Ships] [ERROR] can not find location of vessel");
								player.sendMessage(ChatColor.RED + "[Ships] is '" + vesselName + "' your vessel?");
								return true;
							}
							else
							{
								// The block one unit below the stored spot is the one the player
								// would land on. For example, a stored Y of 64.0 checks the block
								// at Y 63.0.
								double Y1 = Y - 1.00;								
								
								Location location = new Location(Bukkit.getWorld(world), X, Y, Z);
								Location location2 = new Location(Bukkit.getWorld(world), X, Y1, Z);
								
								Block blok = location2.getBlock();
								
								// Over air the player is warned and pointed to forceTeleport.
								// Nothing is returned here, so the call goes on to return false
								// after the messages.
								if(blok.getType() == Material.AIR)
								{
									player.sendMessage(ChatColor.YELLOW + "[Ships] for your own player safty, the teleport has been terminated");
									player.sendMessage(ChatColor.YELLOW + "[Ships] type '/ships forceTeleport <vesselName>' to teleport anyway");
								}
								else
								{
									// no teleport when the block below the vessel location is water or lava
									if(blok.getType() == Material.WATER || blok.getType() == Material.STATIONARY_WATER || blok.getType() == Material.LAVA || blok.getType() == Material.STATIONARY_LAVA)
									{}
									else
									{
										// Reached only when the block below is neither air, water
										// nor lava. The water and lava case sends no message and
										// ends at return false.
										player.teleport(location);
										return true;
									}
								}
							}
						}
					}
					else if (args[0].equalsIgnoreCase("forceteleport"))
					{
						// Uses the same vessel lookup as teleport but does no check of the block
						// below, so the player lands at the stored spot whatever is under it.
						if (player.hasPermission("ships.command.teleport.own") || 	player.hasPermission("ships.command.*") || 	player.hasPermission("ships.*"))
						{
							String vesselName = args[1];
							
							double X = YML.getPlayerDouble("Ships", player, "Vessels." + vesselName + ".Location.X");
							double Y = YML.getPlayerDouble("Ships", player, "Vessels." + vesselName + ".Location.Y");
							double Z = YML.getPlayerDouble("Ships", player, "Vessels." + vesselName + ".Location.Z");
							String world = YML.getPlayerString("Ships", player, "Vessels." + vesselName + ".Location.World");
							
							if(world == null)
							{
								player.sendMessage(ChatColor.RED + "[Ships] [ERROR] can not find location of vessel");
								player.sendMessage(ChatColor.RED + "[Ships] is '" + vesselName + "' your vessel?");
								return true;
							}
							else
							{								
								Location location = new Location(Bukkit.getWorld(world), X, Y, Z);
								
								player.teleport(location);
								return true;
							}
						}
					}
				}
				else if(args.length == 3)
				{
					if(args[0].equalsIgnoreCase("teleport"))
					{
						// Reads the named player's data through the name-based YML overloads
						// instead of the sender's own. No check of the block below is made before
						// teleporting.
						if(player.hasPermission("ships.command.teleport.others") || 	player.hasPermission("ships.command.*") || 	player.hasPermission("ships.*"))
						{
							String playerName = args[1];
							String vesselName = args[2];

							double X = YML.getPlayerDouble("Ships", playerName, "Vessels." + vesselName + ".Location.X");
							double Y = YML.getPlayerDouble("Ships", playerName, "Vessels." + vesselName + ".Location.Y");
							double Z = YML.getPlayerDouble("Ships", playerName, "Vessels." + vesselName + ".Location.Z");
							String world = YML.getPlayerString("Ships", playerName, "Vessels." + vesselName + ".Location.World");
							
							if(world == null){ player.sendMessage(ChatColor.RED + "[Ships] [ERROR] can not find location of vessel"); return true; }
							else
							{								
								Location location = new Location(Bukkit.getWorld(world), X, Y, Z);
								player.teleport(location);
								return true;
							}
						}
					}
				}
				else if(args.length == 4)
				{
					if(args[0].equalsIgnoreCase("set"))
					{
						if(player.hasPermission("ships.command.set.own") || 	player.hasPermission("ships.command.*") || 	player.hasPermission("ships.*"))
						{
							String vesselName = args[1];
							String path = args[2];
							String amount = args[3];
							// The vessel's world name serves only as an existence check for the
							// vessel. It is also written to the log.
							String checker = YML.getPlayerString("Ships", player, "Vessels." + vesselName + ".Location.World");
							ShipsMain.log.info(checker);
							if(checker == null || checker == ""){ player.sendMessage(ChatColor.RED + "[Ships] [ERROR] can not find location of vessel"); player.sendMessage(ChatColor.RED + "[Ships] is '" + vesselName + "' your vessel?"); return true; }
							else
							{
								// Parsing once up front rejects a non-integer amount, such as
								// "1.5" or "ten", before any path is matched. "12" passes and each
								// branch then parses it again to get the value.
								try{ Integer.parseInt(amount); }
								catch(NumberFormatException e){ player.sendMessage(ChatColor.RED + "[Ships] [ERROR] '" + amount + "' is not a whole number"); return true; }
								// Path names are matched case-insensitively, so "eot_speed" and
								// "EOT_Speed" both reach this branch.
								if(path.equalsIgnoreCase("EOT_Speed"))
								{
									// The amount is a decimal integer here; anything else, including
									// an empty or out-of-range value, was refused above.
									int amount2 = Integer.parseInt(amount);
									
									ShipsMoseCraftCore.setShipsEOTSpeed(player.getName(), vesselName, amount2);
									return true;
								}
								else if(path.equalsIgnoreCase("Boost_Speed"))
								{
									int amount2 = Integer.parseInt(amount);
									
									ShipsMoseCraftCore.setShipsBoostSpeed(player.getName(), vesselName, amount2);
									return true;
									
								}
								else if(path.equalsIgnoreCase("Engine_Speed"))
								{
									int amount2 = Integer.parseInt(amount);
									
									ShipsMoseCraftCore.setShipsEngineSpeed(player.getName(), vesselName, amount2);
									return true;
									
								}
								else if(path.equalsIgnoreCase("Fuel_Remove"))
								{
									int amount2 = Integer.parseInt(amount);
									// The whole fuel list is read from the vessel's DefaultConf,
									// changed in memory and written back in one call through
									// setVesselFuel.
									List<Integer> fuels = YML.getPlayerIntList("Ships", player, "Vessels." + vesselName + ".DefaultConf.Fuel.Fuels");
									// Boxing with Integer.valueOf makes List.remove take an object
									// and not an index, so the first element equal to the id is
									// removed. For example, [263, 5] with 263 becomes [5]. An id
									// that is not in the list leaves the list as it was.
									fuels.remove(Integer.valueOf(amount2));
								
									ShipsMoseCraftCore.setVesselFuel(player.getName(), vesselName, fuels);
									return true;
								}
								else if(path.equalsIgnoreCase("Fuel_Add"))
								{
									int amount2 = Integer.parseInt(amount);
									List<Integer> fuels = YML.getPlayerIntList("Ships", player, "Vessels." + vesselName + ".DefaultConf.Fuel.Fuels");
									// The id is appended even if it is already in the list, so the
									// same fuel can appear twice.
									fuels.add(amount2);

									ShipsMoseCraftCore.setVesselFuel(player.getName(), vesselName, fuels);
									return true;
								}
								else if(path.equalsIgnoreCase("Max"))
								{
									int amount2 = Integer.parseInt(amount);
									
									ShipsMoseCraftCore.setVesselMaxBlocks(player.getName(), vesselName, amount2);
									return true;
								}
								else if(path.equalsIgnoreCase("min"))
								{
									int amount2 = Integer.parseInt(amount);
										
									ShipsMoseCraftCore.setVesselMinBlocks(player.getName(), vesselName, amount2);
									return true;
								}
								else if(path.equalsIgnoreCase("percent"))
								{
									int amount2 = Integer.parseInt(amount);
									
									ShipsMoseCraftCore.setVesselBlockPercent(player.getName(), vesselName, amount2);
									return true;
								}
								else
								{
									// An unknown path prints the list of paths and returns true,
									// so Bukkit does not add its own usage message as well.
									player.sendMessage(ChatColor.RED + "[Ships] [ERROR] something went wrong. Make sure you used the command correctly");
									player.sendMessage(ChatColor.GREEN + "/ships set <vesselName> <Path> <Amount>");
									player.sendMessage("Current paths are");
									player.sendMessage("EOT_Speed");
									player.sendMessage("Boost_Speed");
									player.sendMessage("Engine_Speed");
									player.sendMessage("Max");
									player.sendMessage("Min");
									player.sendMessage("fuel_add");
									player.sendMessage("fuel_remove");
									player.sendMessage("percent");
									return true;
								}
							}								
						}
					}
				}
				else if(args.length == 5)
				{
					if(args[0].equalsIgnoreCase("set"))
					{
						// Needs the set-others permission or a wildcard. The target's data is
						// looked up by the name typed as the second argument.
						if(player.hasPermission("ships.command.set.others") || 	player.hasPermission("ships.command.*") || 	player.hasPermission("ships.*"))
						{
							String playerName = args[1];
							String vesselName = args[2];
							String path = args[3];
							String amount = args[4];
							String checker = YML.getPlayerString("Ships", playerName, "Vessels." + vesselName + ".Location.World");
							
							// Only a null world name is refused here, and the message leaves out
							// the "is it your vessel" hint of the own-vessel case.
							if(checker == null){ player.sendMessage(ChatColor.RED + "[Ships] [ERROR] can not find location of vessel"); return true; }
							else
							{
								try{ Integer.parseInt(amount); }
								catch(NumberFormatException e){ player.sendMessage(ChatColor.RED + "[Ships] [ERROR] '" + amount + "' is not a whole number"); return true; }
								// This branch matches six paths: EOT_Speed, Boost_Speed,
								// Engine_Speed, max, min and percent. fuel_add and fuel_remove are
								// not matched here and end in the help text below.
								if(path.equalsIgnoreCase("EOT_Speed"))
								{
									int amount2 = Integer.parseInt(amount);
									
									ShipsMoseCraftCore.setShipsEOTSpeed(playerName, vesselName, amount2);
									return true;
								}
								else if(path.equalsIgnoreCase("Boost_Speed"))
								{
									int amount2 = Integer.parseInt(amount);
									
									ShipsMoseCraftCore.setShipsBoostSpeed(playerName, vesselName, amount2);
									return true;
								}
								else if(path.equalsIgnoreCase("Engine_Speed"))
								{
									int amount2 = Integer.parseInt(amount);
									
									ShipsMoseCraftCore.setShipsEngineSpeed(playerName, vesselName, amount2);
									return true;
								}
								else if(path.equalsIgnoreCase("max"))
								{
									int amount2 = Integer.parseInt(amount);
									
									ShipsMoseCraftCore.setVesselMaxBlocks(playerName, vesselName, amount2);
									return true;
								}
								else if(path.equalsIgnoreCase("min"))
								{
									int amount2 = Integer.parseInt(amount);
									
									ShipsMoseCraftCore.setVesselMinBlocks(playerName, vesselName, amount2);
									return true;
								}
								else if(path.equalsIgnoreCase("percent"))
								{
									int amount2 = Integer.parseInt(amount);
									
									ShipsMoseCraftCore.setVesselBlockPercent(playerName, vesselName, amount2);
									return true;
								}
								else
								{
									player.sendMessage(ChatColor.RED + "[Ships] [ERROR] something went wrong. Make sure you used the command correctly");
									player.sendMessage(ChatColor.GREEN + "/ships set [player] <vesselName> <path> <amount>");
									player.sendMessage("Current paths are");
									player.sendMessage("EOT_Speed");
									player.sendMessage("Boost_Speed");
									player.sendMessage("Engine_Speed");
									player.sendMessage("Max");
									player.sendMessage("Min");
									player.sendMessage("fuel_add");
									player.sendMessage("fuel_remove");
									player.sendMessage("percent");
									return true;
								}
							}								
						}
					}					
				}
			}
		}
		
		// Reached for other command names, console senders, unmatched subcommands or argument
		// counts, failed permission checks, and branches that end without a return, such as update
		// on a non-sign block or a refused safe teleport.
		return false;
	}
}
