// Stand-in for the server: a console program that starts the plug-in named by plugin.yml in a server
// folder and plays the server's part for each line it reads (the lines are listed in README.md).
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Console
{
	private final PrintStream out;
	private final CommandSender consoleSender;
	private final JavaPlugin plugin;
	private final Map<String, Player> players = new HashMap<>();

	public Console(File folder, PrintStream out) throws ReflectiveOperationException
	{
		this.out = out;
		consoleSender = message -> out.println("[CONSOLE] " + message);
		Bukkit.start(folder);
		String main = new PluginDescriptionFile(Console.class.getClassLoader().getResourceAsStream("plugin.yml")).getMain();
		plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		// The console prints the plug-in's log records itself, and no handler gets them.
		plugin.getLogger().setFilter(record ->
		{
			out.println("[" + record.getLevel() + "] [" + record.getLoggerName() + "] " + record.getMessage());
			return false;
		});
		plugin.onEnable();
	}

	/** Reads lines from standard input until its end; the server folder is the first argument, else here. */
	public static void main(String[] args) throws IOException, ReflectiveOperationException
	{
		Console console = new Console(new File(args.length > 0 ? args[0] : "."), new PrintStream(System.out, true, StandardCharsets.UTF_8));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine())
		{
			console.run(line);
		}
	}

	public void run(String line)
	{
		String[] words = line.split(" ", 2);
		String rest = words.length > 1 ? words[1] : "";
		String[] parts = rest.split(" ", words[0].equals("player") ? 2 : 5);
		switch (words[0])
		{
			case "player" -> dispatch(player(parts[0]), parts.length > 1 ? parts[1] : "");
			case "console" -> dispatch(consoleSender, rest);
			case "perm" -> player(parts[0]).addPermission(parts[1]);
			case "hold" -> player(parts[0]).getInventory().setItemInHand(new ItemStack(Integer.parseInt(parts[1])));
			case "block" -> block(parts).setType(Material.valueOf(parts[4]));
			case "sign" ->
			{
				Block block = block(parts);
				block.setType(Material.SIGN_POST);
				Sign sign = (Sign) block.getState();
				String[] lines = parts[4].split("\\|", -1);
				for (int i = 0; i < lines.length; i++)
				{
					sign.setLine(i, lines[i]);
				}
				sign.update();
			}
			case "where" ->
			{
				Location location = player(parts[0]).getLocation();
				out.println(parts[0] + " is at " + location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ());
			}
			case "look" ->
			{
				Block block = block(parts);
				BlockState state = block.getState();
				String seen = block.getType().name();
				for (int i = 0; state instanceof Sign && i < 4; i++)
				{
					seen += (i == 0 ? " " : "|") + ((Sign) state).getLine(i);
				}
				out.println(seen);
			}
			default -> out.println("Unknown line: " + line);
		}
	}

	private Player player(String name)
	{
		return players.computeIfAbsent(name, key -> new Player(key, out));
	}

	private static Block block(String[] place)
	{
		return Bukkit.getWorld(place[0]).getBlockAt(Integer.parseInt(place[1]), Integer.parseInt(place[2]), Integer.parseInt(place[3]));
	}

	// As a Bukkit server does: the usage text when the executor returns false, and a message when it throws.
	private void dispatch(CommandSender sender, String commandLine)
	{
		String[] words = commandLine.split(" ");
		Command command = plugin.getCommand(words[0]);
		if (command == null)
		{
			sender.sendMessage("Unknown command: " + words[0]);
			return;
		}
		try
		{
			if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
			{
				// Sent as one message here; Bukkit sends each line of the usage separately, and
				// nothing for an empty usage.
				sender.sendMessage(command.getUsage().replace("<command>", words[0]));
			}
		}
		catch (RuntimeException e)
		{
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
		}
	}
}
