/*
 * Rewrites typed commands whose name is registered here into a subcommand of the rwg command, and
 * supplies tab completions for them from that command's completer. A map from command name to
 * subcommand text drives both paths. Player commands are checked against the player's own world.
 * Console commands and tab completion are checked against the first loaded world. Input passes
 * through unchanged unless Checks.isRwg accepts that world.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.HashMap;
import java.util.List;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.api.util.Checks;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.event.server.TabCompleteEvent;

public class CommandRedirectListener implements Listener {

    /**
     * Lookups use the lowercased command name, so a key containing uppercase letters is never
     * matched. Values are inserted verbatim after the rwg prefix.
     */
    private final HashMap<String, String> commands = new HashMap<>();

    /**
     * Returns false and keeps the existing mapping when the key is already present, so a later
     * registration never replaces an earlier one.
     */
    public boolean register(String key, String arg) {
        if (commands.containsKey(key)) {
            return false;
        }
        commands.put(key, arg);
        return true;
    }

    public void unregister(String key) {
        commands.remove(key);
    }

    /**
     * HIGHEST runs after the lower Bukkit priorities, so this sees the message as other handlers
     * left it.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void on(PlayerCommandPreprocessEvent event) {
        event.setMessage(rewrite(event.getPlayer().getWorld(), event.getMessage()));
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void on(TabCompleteEvent event) {
        // A null result means the buffer is not a redirected command here, and any completions
        // already set on the event stay in place.
        List<String> completions = complete(event.getSender(), Bukkit.getWorlds().get(0), event.getBuffer());
        if (completions != null) {
            event.setCompletions(completions);
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void on(ServerCommandEvent event) {
        event.setCommand(rewrite(Bukkit.getWorlds().get(0), event.getCommand()));
    }

    private List<String> complete(CommandSender sender, World world, String buffer) {
        if (!Checks.isRwg(world)) {
            return null;
        }
        String additive = null;
        String message = buffer.startsWith("/") ? buffer.substring(1) : buffer;
        // Only the command word is lowercased; the arguments keep their original case and spacing.
        if (message.contains(" ")) {
            String[] parts = message.split(" ", 2);
            additive = parts[1];
            message = parts[0].toLowerCase();
        } else {
            message = message.toLowerCase();
        }
        // Only the minecraft namespace is stripped, so "minecraft:foo" is looked up as "foo" while
        // "other:foo" gets no completions from here.
        if (message.contains(":")) {
            String[] data = message.split(":", 2);
            if ("minecraft".equals(data[0])) {
                message = data[1];
            } else {
                return null;
            }
        }
        if (!commands.containsKey(message)) {
            return null;
        }
        // For a buffer "/foo a " with foo mapped to "bar", the text passed on is "bar a ".
        message = new StringBuilder().append(commands.get(message)).append(additive == null ? "" : " " + additive).toString();
        // Completion is delegated to the "rwg" command's completer with the mapped subcommand as
        // the first argument. The limit -1 keeps trailing empty strings, so a buffer ending in a
        // space yields an empty last argument to complete.
        return Realistic.getInstance().getCommand("rwg").getTabCompleter().onTabComplete(sender, null, "rwg", message.split(" ", -1));
    }

    // Redirects a registered command to its "rwg" subcommand, keeping the arguments
    private String rewrite(World world, String message) {
        if (!Checks.isRwg(world)) {
            return message;
        }
        String additive = null;
        // The leading slash is remembered so that the rewritten command keeps the same form as the
        // input: player messages carry it, console commands usually do not.
        boolean slash = message.startsWith("/");
        String command = slash ? message.substring(1) : message;
        if (command.contains(" ")) {
            String[] parts = command.split(" ", 2);
            additive = parts[1];
            command = parts[0].toLowerCase();
        } else {
            command = command.toLowerCase();
        }
        // Any namespace other than minecraft returns the original message, case included,
        // untouched.
        if (command.contains(":")) {
            String[] data = command.split(":", 2);
            if ("minecraft".equals(data[0])) {
                command = data[1];
            } else {
                return message;
            }
        }
        String prefix = slash ? "/rwg " : "rwg ";
        if (!commands.containsKey(command)) {
            return message;
        }
        // With foo mapped to "bar", "/Minecraft:Foo a B" becomes "/rwg bar a B".
        return new StringBuilder().append(prefix).append(commands.get(command)).append(additive == null ? "" : " " + additive).toString();
    }
}
