package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;
import java.util.ArrayList;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.shaded.synapi.config.BaseSection;

import org.bukkit.Material;

/**
 * The block replacements of replacement.yml: each top-level section is a rule group with the
 * schematics it applies to, its block pairs and an enabled flag. A new file gets one group,
 * "fences", which turns the oak fences of the tree schematics into oak logs; it starts disabled.
 */
public class ReplacementConfig extends AbstractConfigFile
{
    
    private final ArrayList<BlockRuleGroup> groups = new ArrayList<>();
    
    private final IBlockAccess access = RealisticWorldGenerator.get().getBlockAccess();
    
    public ReplacementConfig()
    {
        super( ConfigType.YAML );
    }
    
    public ReplacementConfig( final File file )
    {
        super( ConfigType.YAML, file );
    }
    
    @Override
    protected void onLoaded()
    {
        // Cleared first, so a reload never keeps groups from the previous load beside the new
        // ones.
        groups.clear();
        // A file without top-level keys gets only the default group; the return skips the loop, so
        // nothing else is read.
        if ( tellural.getKeys().isEmpty() )
        {
            final BlockRuleGroup fences = new BlockRuleGroup( "fences", false );
            TreeNameRegistry.getAllNames().forEach( fences::addName );
            fences.addEntry( new BlockReplacement( access, "fence", Material.OAK_FENCE, Material.OAK_LOG ) );
            // The section is created in the file, so the default group is written out and shown to
            // the user.
            add( fences, tellural.createSection( "fences" ) );
            return;
        }
        for ( final String name : tellural.getKeys() )
        {
            final BaseSection section = tellural.getSection( name );
            // Top-level keys that hold a plain value instead of a section are skipped.
            if ( section != null )
            {
                add( new BlockRuleGroup( name ), section );
            }
        }
    }
    
    // Reads the group from its section (writing its values there) and keeps it when it is enabled
    private void add( final BlockRuleGroup group, final BaseSection section )
    {
        group.configure( access, section );
        // Configure runs before this check, so a disabled group still has its values written to
        // its section. A missing "enabled" value counts as enabled.
        if ( section.get( "enabled", true ) )
        {
            groups.add( group );
        }
    }
    
    /**
     * The enabled groups that list the schematic.
     */
    public ArrayList<BlockRuleGroup> polyparasitism( final AbstractSchematic<?, ?> target )
    {
        // Keeps the file's group order. An empty list means no group lists the schematic.
        final ArrayList<BlockRuleGroup> matching = new ArrayList<>();
        for ( final BlockRuleGroup group : groups )
        {
            if ( group.contains( target ) )
            {
                matching.add( group );
            }
        }
        return matching;
    }
    
}
