/*
 * Prints fixed installation help. The command needs the INFO permission, takes no arguments and
 * offers no tab completions. Execute sends a header, the STEPS lines and the header again, each
 * through CommandSource.sendMessage, so '&' codes become colours.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;
import java.util.List;

/**
 * The installation command, which the join notice points to: how to give a world the RWG
 * generator and where its files are.
 */
public class InstallationCommand extends SubCommand
{
    
    /**
     * Each entry is sent as its own message; the '&8' lines show the bukkit.yml indentation the
     * world entry needs, so their leading spaces matter.
     */
    private static final String[] STEPS = {
        "&e1. &7Stop the server and open &6bukkit.yml &7in the server folder.",
        "&e2. &7Set the generator of the world (its name for &6<World>&7):",
        "&8    worlds:",
        "&8      <World>:",
        "&8        generator: RealisticWorldGenerator",
        "&7    With a world manager, choose the generator &6RealisticWorldGenerator&7.",
        "&e3. &7Start the server. Chunks generated from then on get the RWG terrain, &6/rwg regenerate &7redoes an old one.",
        "&e4. &7The world's settings are created in &6plugins/RealisticWorldGenerator/worlds/<World>/&7: generator.yml, settings.yml,"
            + " biomes.yml, ores.yml, caves.yml, trees.yml, border.yml, chests.yml, village.yml, replacement.yml.",
        "&e5. &7In &6plugins/RealisticWorldGenerator/&7: config.yml (general settings), messages.yml (texts), Schematics/"
            + " (downloaded on start), chests.nbt (chest loot, &6/rwg chests&7).",
        "&e6. &7RWG needs &6plugins/RealisticWorldGenerator/lib/ApiCompat.jar&7, downloaded on start; if that fails the console"
            + " tells how to get it." };
    
    @Override
    public void setup()
    {
        setPermissions( RwgPermission.INFO );
        setUsage( "" );
        setDescription( "Get help to install RWG" );
    }
    
    @Override
    public void execute( final CommandSource sender, final CommandArguments args )
    {
        sender.sendMessage( "&6RWG &8-|- &bInstallation" );
        // Sends a message made of a single newline, which separates the header from the steps.
        sender.sendMessage( "\n" );
        for ( final String step : STEPS )
        {
            sender.sendMessage( step );
        }
        sender.sendMessage( "\n" );
        sender.sendMessage( "&6RWG &8-|- &bInstallation" );
    }
    
    @Override
    public void reset()
    {}
    
    @Override
    public List<String> tabComplete( final CommandSource sender, final CommandArguments args )
    {
        // Returns a new empty list on each call, so callers may add to it without affecting other
        // calls.
        return new ArrayList<>();
    }
    
}
