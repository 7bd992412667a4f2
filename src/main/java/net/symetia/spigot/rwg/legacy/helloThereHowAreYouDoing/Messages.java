/*
 * Loads chat message texts from messages.yml in the plugin folder, writes defaults back for
 * missing keys, and fills placeholders and '&' colour codes for Message values. Texts from the
 * file reach Message values only through reload. The file handle, the YAML config and the cached
 * position list are static and shared by all instances.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {

	private static File file = new File("plugins/RealisticWorldGenerator", "messages.yml");
	private static FileConfiguration config = YamlConfiguration.loadConfiguration(file);

	private static transient String positionList = "";

	public static void reload() {
		config = YamlConfiguration.loadConfiguration(file);
		// A key missing from the file is written with the message's current text and saved right
		// away, so a fresh file is saved once per missing key. Every text is then
		// colour-translated.
		for (Message message : Message.values()) {
			message.setText(colorize(valueOrDefault(message.getKey(), message.getText())));
		}
	}

	/**
	 * Returns the stored string when the path exists. Otherwise it stores the fallback, saves the
	 * file and returns fallback.toString().
	 */
	private static String valueOrDefault(String path, Object fallback) {
		if (config.contains(path))
			return config.getString(path);
		config.set(path, fallback);
		save();
		return fallback.toString();
	}

	public static String noPermission(final String cmd, final RwgPermission perm) {
		// A double-brace HashMap: an anonymous subclass filled by an instance initializer.
		// serialVersionUID is declared because HashMap is Serializable.
		return Message.NO_PERM_CMD.replaceAll(new HashMap<String, String>() {
			private static final long serialVersionUID = 1L;
			{
				put("cmd", cmd);
				put("perm", perm.getNode());
			}
		});
	}

	public static String invalidArgument(final String arg, final int number) {
		return Message.INVALID_ARG.replaceAll(new HashMap<String, String>() {
			private static final long serialVersionUID = 1L;
			{
				put("argument", arg);
				put("number", number + "");
			}
		});
	}

	public static String notEnoughArgs(final String cmd, final Number number) {
		return Message.NOT_ENOUGH_ARGS.replaceAll(new HashMap<String, String>() {
			private static final long serialVersionUID = 1L;
			{
				put("cmd", cmd);
				// intValue truncates, so a Double of 2.7 shows as 2.
				put("number", number.intValue() + "");
			}
		});
	}

	public static String schematicUpdate(final String name, final String version) {
		return Message.SCHEM_UPDATE.replaceAll(new HashMap<String, String>() {
			private static final long serialVersionUID = 1L;
			{
				put("name", name);
				put("version", version);
			}
		});
	}

	public static String noAliasCmd(final String cmd) {
		return Message.NO_ALIAS_CMD.format("cmd", cmd);
	}

	public static String togglePositionTool(final String stat) {
		return Message.TOGGLE_POS_TOOL.format("stat", stat);
	}

	public static String getPositionTool(final String stat) {
		return Message.GET_POSITION_TOOL.format("stat", stat);
	}

	public static String invalidSchematicPosition() {
		// The list is built on the first call and cached for later calls, reloads included. If
		// Distribution has no values it stays empty and is rebuilt on each call.
		if (positionList.isEmpty()) {
			// Takes the text before the first %positions% placeholder; its last two characters
			// become the colour code. At least two characters must precede the placeholder, or
			// substring throws.
			String temp = Message.INVALID_SCHEMATIC_POSITION.getText().split("%positions%")[0];
			String colorCode = temp.substring(temp.length() - 2);
			// For a code "§7" and values A and B this builds "§7A&8, §7B&8, ". Trimming the final
			// four characters leaves "§7A&8, §7B", which colorizes to "§7A§8, §7B".
			for (Distribution position : Distribution.values())
				positionList += colorCode + position.name() + "&8, ";
			if (positionList.endsWith("&8, "))
				positionList = colorize(positionList.substring(0, positionList.length() - 4));
		}
		return Message.INVALID_SCHEMATIC_POSITION.format("positions", positionList);
	}

	public static String playerNotOnline(final String name) {
		return Message.PLAYER_NOT_ONLINE.format("name", name);
	}

	public static String workInProgress(final String feature) {
		return Message.WORK_IN_PROGRESS.format("feature", feature);
	}

	public static String prefixWithSuffix() {
		return Message.PREFIX.getText() + Message.SUFFIX.getText();
	}

	public static String colorize(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

	public static String stripColor(String s) {
		return ChatColor.stripColor(s);
	}

	public static String replaceSectionSign(String s) {
		// Reverses colorize's marker: section-sign codes go back to the '&' form.
		return s.replace('§', '&');
	}

	public static void save() {
		try {
			// An IOException is printed and swallowed, so callers are not told that a save failed.
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void reloadConfig() {
		reload();
	}

	public YamlConfiguration getConfig() {
		return (YamlConfiguration) config;
	}

	/**
	 * Writes the given configuration to messages.yml; the static in-memory config is not replaced.
	 */
	public void saveTo(YamlConfiguration cfg) {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
