package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.BlockStateEditor;
import net.symetia.spigot.rwg.legacy.api.data.fix.VersionForwardDataFixer;
import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;

import org.bukkit.plugin.Plugin;

/**
 * Forward fix of 1.16 for jigsaw blocks, the blocks that join structure pieces: their "facing" became "orientation",
 * which also names the top side ("north_up", "up_north", "down_south").
 */
public final class StructureDataFix extends VersionForwardDataFixer
{
    
    public StructureDataFix( final Plugin plugin )
    {
        // Applies to the "minecraft" namespace when data is moved forward to 1.16.
        super( plugin, "minecraft", MinecraftVersion.of( 1, 16 ) );
    }
    
    @Override
    protected void apply( final BlockStateEditor editor )
    {
        // A jigsaw that has no "facing" state is left alone, so running the fix twice changes
        // nothing.
        if ( !"jigsaw".equals( editor.getId() ) || !editor.getStates().containsKey( "facing" ) )
        {
            return;
        }
        final String facing = editor.getStates().remove( "facing" );
        editor.put( "orientation", switch ( facing )
        {
            case "up" -> "up_north";
            case "down" -> "down_south";
            // Horizontal facings point up: "east" becomes "east_up".
            default -> facing + "_up";
        } );
    }
    
}
