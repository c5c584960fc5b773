// Stand-in for Bukkit's YamlConfiguration: a YAML file read and written through SnakeYAML, its values
// reached by dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration
{
	private final Map<String, Object> root;

	private YamlConfiguration(Map<String, Object> root)
	{
		this.root = root;
	}

	/** An empty configuration when the file is missing. */
	public static YamlConfiguration loadConfiguration(File file)
	{
		Object yml = null;
		if (file.exists())
		{
			try (Reader reader = Files.newBufferedReader(file.toPath()))
			{
				// Malformed YAML throws here; Bukkit's loadConfiguration logs it and returns an
				// empty configuration.
				yml = new Yaml().load(reader);
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
		return new YamlConfiguration(yml instanceof Map ? section((Map<?, ?>) yml) : new LinkedHashMap<>());
	}

	// Keys become strings, as a path names them: an item id such as 4 is reached by "Materials.4".
	private static Map<String, Object> section(Map<?, ?> map)
	{
		Map<String, Object> section = new LinkedHashMap<>();
		map.forEach((key, value) -> section.put(String.valueOf(key), value instanceof Map ? section((Map<?, ?>) value) : value));
		return section;
	}

	private Object get(String path)
	{
		Object node = root;
		for (String key : path.split("\\."))
		{
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		return node;
	}

	public int getInt(String path)
	{
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path)
	{
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}

	/** A new list that the caller may change, empty when the path holds none. */
	public List<Integer> getIntegerList(String path)
	{
		List<Integer> list = new ArrayList<>();
		Object values = get(path);
		if (values instanceof List)
		{
			for (Object value : (List<?>) values)
			{
				// A non-number element throws here; Bukkit converts numeric strings and skips what
				// it cannot convert.
				list.add(((Number) value).intValue());
			}
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value)
	{
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++)
		{
			section = (Map<String, Object>) section.compute(keys[i], (key, old) -> old instanceof Map ? old : new LinkedHashMap<String, Object>());
		}
		// A null value is kept and saved as null here; Bukkit's set removes the key.
		section.put(keys[keys.length - 1], value);
	}

	public void save(File file) throws IOException
	{
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(root));
	}
}
