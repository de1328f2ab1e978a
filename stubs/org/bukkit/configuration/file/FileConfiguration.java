// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.*;

public abstract class FileConfiguration {
	/**
	 * Dotted paths are not split into nested sections, unlike Bukkit.
	 */
	Map<String, Object> map = new LinkedHashMap<>();
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if(map.get(path) instanceof List) {for(Object o : (List<?>) map.get(path)) {list.add(String.valueOf(o));}}
		return list;
	}
	public void set(String path, Object value) {map.put(path, value);}
	public void save(File file) throws IOException {
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer w = new FileWriter(file)) {new Yaml(o).dump(map, w);}
	}
}
