/*
 * Routes the plugin's root command to registered subcommands and supplies tab completion. A known
 * first argument is dispatched with the remaining arguments, and an empty or unknown one falls
 * back to the help subcommand with the full argument array. Completion offers either the
 * subcommand names the sender may use or a subcommand's own candidates, narrowed to those that fit
 * the word being typed.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.List;

import net.symetia.spigot.rwg.legacy.Realistic;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.Strings;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class RealisticCommand implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            Realistic.commandManager.dispatch(sender, "help", args);
        } else if (args.length > 0) {
            if (Realistic.commandManager.isRegistered(args[0])) {
                // Rejoins the words after the subcommand with single spaces so they can be split
                // again below: args [sub, a, b] give "a b" and then [a, b].
                String dump = "";
                for (int i = 1; i < args.length; i++) {
                    if (i + 1 == args.length) {
                        dump += args[i];
                    } else {
                        dump += args[i] + " ";
                    }
                }
                // With nothing after the subcommand, the overload without arguments is used.
                if (dump.isEmpty()) {
                    Realistic.commandManager.dispatch(sender, args[0]);
                } else {
                    Realistic.commandManager.dispatch(sender, args[0], dump.split(" "));
                }
            } else {
                Realistic.commandManager.dispatch(sender, "help", args);
            }
        }
        // Always true, so Bukkit never prints the command's usage message.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        List<String> possible = new ArrayList<>();
        if (args.length != 1) {
            // With more than one word, the subcommand named by the first word supplies the
            // candidates, and the %permcmd% marker swaps in the permitted subcommand names.
            possible = Realistic.commandManager.tabComplete(sender, args[0], args);
            if (possible.contains("%permcmd%")) {
                possible = permittedCommands(sender);
            }
        } else {
            possible = permittedCommands(sender);
        }
        if (possible.isEmpty()) {
            return possible;
        }
        String currentArg = args[args.length - 1];
        if (currentArg.isEmpty()) {
            return possible;
        }
        // Keeps candidates that start with the typed word, and always keeps [<Name>] and {<Name>}.
        // [<Number>] and {<Number>} stay only when the word is numeric. For "re", [reload, help,
        // [<Number>]] becomes [reload]; for "12" it becomes [[<Number>]].
        for (int i = 0; i < possible.size(); i++) {
            String pos = possible.get(i);
            if (pos.startsWith(currentArg)) {
                continue;
            }
            if (pos.startsWith("[<") && pos.endsWith(">]")) {
                String type = pos.replace("[<", "").replace(">]", "");
                if ("Name".equalsIgnoreCase(type)) {
                    continue;
                }
                if ("Number".equalsIgnoreCase(type) && Strings.isNumeric(currentArg)) {
                    continue;
                }
            } else if (pos.startsWith("{<") && pos.endsWith(">}")) {
                String type = pos.replace("{<", "").replace(">}", "");
                if ("Name".equalsIgnoreCase(type)) {
                    continue;
                }
                if ("Number".equalsIgnoreCase(type) && Strings.isNumeric(currentArg)) {
                    continue;
                }
            }
            possible.remove(pos);
            // Steps back so the element shifted into this index is checked next.
            i--;
        }
        return possible;
    }

    /**
     * Returns an empty list without the USE permission. Otherwise it returns the names of
     * subcommands whose own permissions the sender holds, in the manager's order.
     */
    private List<String> permittedCommands(CommandSender sender) {
        CommandSource permissionist = CommandSource.of(sender);
        List<String> all = new ArrayList<>();
        if (!permissionist.hasPermission(RwgPermission.USE)) {
            return all;
        }
        for (SubCommand cmd : Realistic.commandManager.getSubCommands()) {
            if (permissionist.hasPermission(cmd.getPermissions())) {
                all.add(cmd.getName());
            }
        }
        return all;
    }

}
