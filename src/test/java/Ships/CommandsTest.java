/*
 * Runs the plug-in end to end: each run call builds a new Console over the JUnit temp folder,
 * which enables the plug-in, plays the given lines and returns all printed output. Files persist
 * across run calls, but worlds, players, permissions and held items start over, so a later run
 * must grant permissions again. write seeds files first, and playerFile reads saved data back.
 */
package Ships;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.Console;

/**
 * Each job through the plug-in as the console loads it: plugin.yml -> ShipsMain -> onEnable -> dispatch.
 */
class CommandsTest
{
	static final String USAGE = "/ships [info|update|check|teleport|forceTeleport|set]\n";
	/**
	 * Two vessels in world sea; the tests fill the blocks under them, 10 64 3 for Ark and 0 79 0
	 * for Raft, or leave them as air.
	 */
	static final String VESSELS = "Vessels: {Ark: {Location: {X: 10.5, Y: 65.0, Z: 3.5, World: sea}}, Raft: {Location: {X: 0.5, Y: 80.0, Z: 0.5, World: sea}}}\n";

	@TempDir
	Path server;

	String run(String... lines) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Building the Console enables the plug-in, which copies the bundled config.yml unless a
		// test wrote one first.
		Console console = new Console(server.toFile(), new PrintStream(bytes, true, StandardCharsets.UTF_8));
		for (String line : lines)
		{
			console.run(line);
		}
		return bytes.toString(StandardCharsets.UTF_8);
	}

	void write(String file, String text) throws Exception
	{
		Files.createDirectories(server.resolve(file).getParent());
		Files.writeString(server.resolve(file), text);
	}

	YamlConfiguration playerFile(String name)
	{
		return YamlConfiguration.loadConfiguration(server.resolve("plugins/Ships/Players/" + name + ".yml").toFile());
	}

	@Test
	void consoleGetsLogLineThenUsage() throws Exception
	{
		// The INFO line comes through the Console's logger filter before the usage line.
		assertEquals("[INFO] [Ships] This command only works for players at the moment\n[CONSOLE] " + USAGE, run("console ships"));
	}

	@Test
	void helpListsTheSubcommands() throws Exception
	{
		String out = run("player Alice ships");
		assertEquals(8, out.lines().count());
		assertTrue(out.startsWith("[Alice] ---[Ships]---\n[Alice] /Ships info §agets config information\n"));
	}

	@Test
	void infoShowsVersionAndSettings() throws Exception
	{
		// Written first, so saveDefaultConfig keeps it and onEnable copies these flags.
		write("plugins/Ships/config.yml", "FactionSupport: false\nAllowBoost: true\nAllowEOT: false\n");
		String out = run("player Alice ships info");
		assertTrue(out.contains("|Version: §a1.0.0§f "));
		assertTrue(out.contains("|Allow Boost: §bYes§f "));
		assertTrue(out.contains("|Allow EOT: §cNo §f "));
	}

	@Test
	void checkLooksUpTheItemInHand() throws Exception
	{
		// Expects the bundled config.yml to allow id 4 but not id 0, the empty hand.
		assertEquals("[Alice] §a[Ships] Item in hand is allowed\n[Alice] §cItem in hand is not allowed\n",
			run("hold Alice 4", "player Alice ships check", "hold Alice 0", "player Alice ships check"));
	}

	@Test
	void updateRewritesTheOwnersNameOnTheSelectedSign() throws Exception
	{
		// OldName and NewName share id-1, so UUID.Compare treats them as one account; Carol's id
		// differs.
		write("plugins/MoseCraftCore/UUIDs.yml", "OldName: id-1\nNewName: id-1\nCarol: id-2\n");
		write("plugins/Ships/Players/NewName.yml", "Selected_Block: {X: 1, Y: 70, Z: 1, World: sea}\n");
		write("plugins/Ships/Players/Carol.yml", "Selected_Block: {X: 1, Y: 70, Z: 1, World: sea}\n");
		write("plugins/Ships/Players/Dave.yml", "Selected_Block: {X: 2, Y: 70, Z: 2, World: sea}\n");
		// NewName's update silently rewrites the owner line, as look shows; Carol is refused and
		// the sign is unchanged; Dave's sign lacks the [Ships] first line.
		assertEquals("SIGN_POST §e[Ships]|Ark|§aNewName|\n[Carol] §c[Ships] you are not NewName\nSIGN_POST §e[Ships]|Ark|§aNewName|\n"
			+ "[Dave] §c[Ships] Something went wrong, select the sign again\n",
			run("sign sea 1 70 1 §e[Ships]|Ark|§aOldName|", "player NewName ships update", "look sea 1 70 1",
				"player Carol ships update", "look sea 1 70 1", "sign sea 2 70 2 Ark||§aDave|", "player Dave ships update"));
	}

	@Test
	void teleportToOwnVesselChecksTheGroundBelow() throws Exception
	{
		write("plugins/Ships/Players/Alice.yml", VESSELS);
		// Over STONE, Alice lands on Ark's exact coordinates. The Raft attempts over air and then
		// water are refused, giving the warnings and both usage lines, so she stays at Ark.
		// forceTeleport then lands her on Raft over air.
		assertEquals("Alice is at sea 10.5 65.0 3.5\n"
			+ "[Alice] §e[Ships] for your own player safty, the teleport has been terminated\n"
			+ "[Alice] §e[Ships] type '/ships forceTeleport <vesselName>' to teleport anyway\n"
			+ "[Alice] " + USAGE + "[Alice] " + USAGE
			+ "[Alice] §c[Ships] [ERROR] can not find location of vessel\n[Alice] §c[Ships] is 'Nope' your vessel?\n"
			+ "Alice is at sea 10.5 65.0 3.5\nAlice is at sea 0.5 80.0 0.5\n",
			run("perm Alice ships.command.teleport.own", "block sea 10 64 3 STONE", "player Alice ships teleport Ark", "where Alice",
				"player Alice ships teleport Raft", "block sea 0 79 0 WATER", "player Alice ships teleport Raft",
				"player Alice ships teleport Nope", "where Alice", "block sea 0 79 0 AIR", "player Alice ships forceTeleport Raft", "where Alice"));
	}

	@Test
	void teleportToAnotherPlayersVesselNeedsTheOthersNode() throws Exception
	{
		write("plugins/Ships/Players/Alice.yml", VESSELS);
		// Without the others node, Bob gets the usage and stays at world 0 64 0; with it, he
		// reaches Ark although the block under it is air.
		assertEquals("[Bob] " + USAGE + "Bob is at world 0.0 64.0 0.0\nBob is at sea 10.5 65.0 3.5\n",
			run("player Bob ships teleport Alice Ark", "where Bob", "perm Bob ships.command.teleport.others", "player Bob ships teleport Alice Ark", "where Bob"));
	}

	@Test
	void setWritesOwnVesselData() throws Exception
	{
		write("plugins/Ships/Players/Alice.yml", VESSELS);
		// Two Fuel_Add calls append in order, leaving [263, 173].
		run("perm Alice ships.command.set.own", "player Alice ships set Ark EOT_Speed 5", "player Alice ships set Ark Max 300",
			"player Alice ships set Ark Fuel_Add 263", "player Alice ships set Ark Fuel_Add 173");
		assertEquals(5, playerFile("Alice").getInt("Vessels.Ark.DefaultConf.Speed.EOT_Speed"));
		assertEquals(300, playerFile("Alice").getInt("Vessels.Ark.DefaultConf.Blocks.Max"));
		assertEquals(List.of(263, 173), playerFile("Alice").getIntegerList("Vessels.Ark.DefaultConf.Fuel.Fuels"));
		// Permissions were lost with the earlier run, so one is granted again; Speed is not a
		// settable key, Nope is not Alice's vessel and abc is refused.
		String out = run("perm Alice ships.*", "player Alice ships set Ark Fuel_Remove 263", "player Alice ships set Ark Speed 5",
			"player Alice ships set Nope Max 5", "player Alice ships set Ark Max abc");
		assertEquals(List.of(173), playerFile("Alice").getIntegerList("Vessels.Ark.DefaultConf.Fuel.Fuels"));
		assertTrue(out.contains("[Alice] §a/ships set <vesselName> <Path> <Amount>\n[Alice] Current paths are\n"));
		assertTrue(out.contains("[Alice] §c[Ships] is 'Nope' your vessel?\n"));
		assertTrue(out.endsWith("[Alice] §c[Ships] [ERROR] 'abc' is not a whole number\n"));
		assertEquals(300, playerFile("Alice").getInt("Vessels.Ark.DefaultConf.Blocks.Max"));
	}

	@Test
	void setWritesAnotherPlayersVesselData() throws Exception
	{
		write("plugins/Ships/Players/Alice.yml", VESSELS);
		write("plugins/Ships/Players/Bob.yml", VESSELS);
		run("perm Bob ships.command.set.others", "player Bob ships set Alice Ark Engine_Speed 7");
		assertEquals(7, playerFile("Alice").getInt("Vessels.Ark.DefaultConf.Speed.Engine_Speed"));
		// Compared as text: even an unchanged save would turn this flow-style YAML into block
		// style.
		assertEquals(VESSELS, Files.readString(server.resolve("plugins/Ships/Players/Bob.yml")));
	}
}
