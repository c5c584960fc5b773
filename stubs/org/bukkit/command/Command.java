// Stand-in for Bukkit's Command and PluginCommand: a command from plugin.yml, its usage text and the
// executor registered for it.
package org.bukkit.command;

public class Command
{
	private final String name;
	private final String usage;
	private CommandExecutor executor;

	public Command(String name, String usage)
	{
		this.name = name;
		this.usage = usage;
	}

	public String getName()
	{
		return name;
	}

	public String getUsage()
	{
		return usage;
	}

	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}

	public CommandExecutor getExecutor()
	{
		return executor;
	}
}
