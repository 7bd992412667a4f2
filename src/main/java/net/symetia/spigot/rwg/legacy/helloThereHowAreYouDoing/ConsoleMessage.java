/*
 * Sends text to the server console with a settable prefix, and can serve as a BiConsumer whose
 * Boolean argument is ignored.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.function.BiConsumer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;

public class ConsoleMessage implements BiConsumer<Boolean, String> {

	private final ConsoleCommandSender console = Bukkit.getConsoleSender();
	private String prefix;

	public ConsoleMessage() {
		setPrefix("");
	}

	public ConsoleMessage(String prefix) {
		setPrefix(prefix);
	}

	public ConsoleMessage setPrefix(String perfix) {
		this.prefix = perfix;
		return this;
	}

	public String getPrefix() {
		return prefix;
	}

	public void send(Boolean b, String message) {
		send(message);
	}

	public ConsoleMessage send(String message) {
		// The prefix is joined before colour translation, so '&' codes in either part become
		// colours. A null prefix puts the text "null" in front.
		console.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + message));
		return this;
	}

	@Override
	public void accept(Boolean b, String message) {
		send(b, message);
	}

}
