package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.HashMap;
import java.util.Map;

import net.symetia.spigot.rwg.legacy.api.block.BlockDataPlacer;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.data.property.IProperties;
import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;
import net.symetia.spigot.rwg.legacy.api.version.util.ServerVersion;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.position.BlockLocation;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.structure.StructureRotation;
import org.bukkit.plugin.Plugin;

/**
 * Placer of schematic references, "rwg:schematic/&lt;name&gt;", as a structure block saved them (see
 * {@link BlockStateConverter#structureData}): pastes the schematic at the block, turned about it by the "rotation"
 * property (a {@link moundlet} name), with its entities only when "include" is set. Positions are turned; the blocks
 * keep their own states.
 */
public class RotatingBlockDataPlacer extends BlockDataPlacer
{
    
    /**
     * The plug-in's namespace, the one of its schematic keys.
     */
    static final String NAMESPACE = "rwg";
    static final String SCHEMATIC = "schematic/";
    
    public RotatingBlockDataPlacer( final Plugin plugin )
    {
        super( plugin, NAMESPACE );
    }
    
    @Override
    public boolean placeBlock( final Location location, final Block block, final IBlockData data, final RandomNumberGenerator random,
        final MinecraftVersion minecraft, final ServerVersion server )
    {
        // Ids without the "schematic/" prefix, or whose remainder names no registered schematic,
        // return false and are left to other placers. For example, "schematic/tower" looks up
        // "tower".
        final AbstractSchematic<?, ?> schematic = data.getId().startsWith( SCHEMATIC )
            ? SchematicRegistry.INSTANCE.getSchematic( data.getId().substring( SCHEMATIC.length() ) )
            : null;
        if ( schematic == null )
        {
            return false;
        }
        final IProperties properties = data.getProperties();
        // A block without a "rotation" property is read as NORTH.
        final StructureRotation rotation = moundlet.fromName( properties.find( "rotation" ).cast( String.class ).getValueOr( "NORTH" ) ).getRotation();
        final SchematicPlacer placer = SchematicPlacer.of( schematic, location, random );
        placer.setBlocks( rotate( schematic.getBlocks(), rotation ) );
        // Entities are pasted only when "include" is true. Otherwise an empty map is set, so no
        // entity of the schematic is placed.
        placer.setEntities( properties.find( "include" ).cast( Boolean.class ).getValueOr( false ) ? rotate( schematic.getEntitiesAt(), rotation )
            : new HashMap<>() );
        placer.pasteOrAnalyze();
        return true;
    }
    
    /**
     * Turns each position about the origin, clockwise seen from above as Minecraft turns structures.
     */
    private static <T> HashMap<BlockLocation, T> rotate( final Map<BlockLocation, T> positions, final StructureRotation rotation )
    {
        // Positions are relative to the schematic's origin. y never changes, so only the
        // horizontal plane turns.
        final HashMap<BlockLocation, T> rotated = new HashMap<>();
        positions.forEach( ( position, value ) ->
        {
            final long x = position.getNormalizedX();
            final long y = position.getNormalizedY();
            final long z = position.getNormalizedZ();
            // CLOCKWISE_90 takes (2, y, 1) to (-1, y, 2). CLOCKWISE_180 takes it to (-2, y, -1),
            // and COUNTERCLOCKWISE_90 takes it to (1, y, -2).
            rotated.put( switch ( rotation )
            {
                case CLOCKWISE_90 -> new BlockLocation( -z, y, x );
                case CLOCKWISE_180 -> new BlockLocation( -x, y, -z );
                case COUNTERCLOCKWISE_90 -> new BlockLocation( z, y, -x );
                // NONE keeps the map's own position object.
                default -> position;
            }, value );
        } );
        return rotated;
    }
    
}
