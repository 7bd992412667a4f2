/*
 * Sub-command with an empty alias, usage and description that requires only the USE permission.
 * Running it does nothing, and reset keeps no state.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.List;

public class EmptyCommand extends SubCommand {
    
    @Override
    public void setup() {
        setPermissions(new RwgPermission[] { RwgPermission.USE });
        setAliases(new String[] { "" });
        setUsage("");
        setDescription("");
    }
    
    @Override
    public void execute(CommandSource sender, CommandArguments context) {}
    
    @Override
    public void reset() {}
    
    @Override
    public List<String> tabComplete(CommandSource sender, CommandArguments context) {
        // Suggests "<ExampleComplete>" only when context.tellural() equals 2; otherwise the
        // returned list is empty.
        List<String> completions = new ArrayList<>();
        if (context.tellural() == 2) {
            completions.add("<ExampleComplete>");
        }
        return completions;
    }
    
}
