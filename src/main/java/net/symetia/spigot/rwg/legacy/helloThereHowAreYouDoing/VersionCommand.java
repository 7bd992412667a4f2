/*
 * Subcommand that replies to its caller with the plugin's version, read from the plugin
 * description on each call and sent with &-prefixed formatting codes; it ignores its arguments and
 * offers no tab completions.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.List;

import net.symetia.spigot.rwg.legacy.Realistic;

public class VersionCommand extends SubCommand {
    
    @Override
    public void setup() {
        setDescription("Shows the version of RWG");
    }
    
    @Override
    public void execute(CommandSource caller, CommandArguments args) {
        caller.storefront("You're currently using &a" + Realistic.getInstance().getDescription().getVersion() + " &7of &6Realistic World Generator&7.");
    }
    
    @Override
    public void reset() {}
    
    @Override
    public List<String> tabComplete(CommandSource caller, CommandArguments args) {
        return new ArrayList<>();
    }
    
}
