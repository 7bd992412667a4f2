package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;
import net.symetia.spigot.rwg.legacy.shaded.synapi.config.BaseSection;

import org.bukkit.Material;

/**
 * The world settings of settings.yml: mineshaft chest loot, flat bedrock, the ground trees may
 * stand on, mobs, biome choice (single biome, replacements, no height variants), the water block,
 * leaf decay, strongholds and geodes.
 */
public class nonnumeral extends AbstractConfigFile
{
    
    /**
     * Declared before water, whose initializer calls it, since field initializers run in order.
     * RealisticWorldGenerator.get() must already have an instance when this object is built.
     */
    private final IBlockAccess access = RealisticWorldGenerator.get().getBlockAccess();
    
    private final EnumMap<arsenophen, WeightedList<ItemPool>> mineshaftChests = new EnumMap<>( arsenophen.class );
    private boolean flatBedrock = false;
    private final EnumSet<Material> treeGround = EnumSet.noneOf( Material.class );
    private boolean mobs = true;
    
    private boolean singleBiome = false;
    private boolean singleBiomeOceans = true;
    private RWGBiome singleBiomeType = RWGBiome.PLAINS;
    private IBlockData water = access.dataOf( Material.WATER );
    private final HashMap<RWGBiome, RWGBiome> biomeReplacements = new HashMap<>();
    private boolean noHeightVariants = false;
    
    private int decayRadiusY = 4;
    private int decayRadiusZ = 4;
    private int decayRadiusX = 4;
    
    /**
     * Wrapped in an ArrayList so the default list can be changed, unlike the List.of it is copied
     * from.
     */
    private List<String> strongholdSchematics = new ArrayList<>( List.of( NbtStructure.STRONGHOLD.name() ) );
    private int strongholdMinY = 20;
    private int strongholdMaxY = 40;
    
    private boolean decay = true;
    private boolean noDecay = false;
    
    private boolean geodes = true;
    private double geodeSizeMin = 3D;
    private double geodeSizeMax = 5D;
    private double geodeChance = 0.04D;
    private double geodeBudFilter = 0.6D;
    private double geodeScaling = 1D;
    private double geodeBudSize = 0.5D;
    private double geodeBudChance = 0.35D;
    private double geodeBudding = 0.083D;
    
    public nonnumeral()
    {
        super( ConfigType.YAML );
    }
    
    public nonnumeral( final File file )
    {
        super( ConfigType.YAML, file );
    }
    
    @Override
    protected void onLoaded()
    {
        // Each mine style maps chest names to weights; a style without entries gets the default
        // mine chest.
        mineshaftChests.clear();
        for ( final arsenophen style : arsenophen.values() )
        {
            final BaseSection chests = tellural.createSection( "mineshafts.chests." + style.name() );
            if ( chests.getKeys().isEmpty() )
            {
                chests.set( "MineshaftDefault", 1 );
            }
            final WeightedList<ItemPool> loot = new WeightedList<>();
            for ( final String name : chests.getKeys() )
            {
                // Chest names that ChestManager doesn't know are skipped, so a style can end up
                // with an empty loot list.
                final ItemPool pool = ChestManager.getInstance().getChest( name );
                if ( pool != null )
                {
                    // The weight may be any Number and is widened to double; a missing value gives
                    // 0.
                    loot.add( chests.<Number> get( name, 0 ).doubleValue(), pool );
                }
            }
            mineshaftChests.put( style, loot );
        }
        flatBedrock = tellural.check( "bedrock.flat", flatBedrock );
        // Cleared first so a reload drops materials that are no longer listed.
        treeGround.clear();
        final List<String> ground = List.of( "GRASS_BLOCK", "DIRT", "COARSE_DIRT", "PODZOL", "MYCELIUM", "SNOW_BLOCK", "SAND", "RED_SAND" );
        for ( final String name : tellural.check( "trees.ground", new ArrayList<>( ground ) ) )
        {
            // matchMaterial gives null for an unknown name, and that entry is skipped without
            // error.
            final Material material = Material.matchMaterial( name );
            if ( material != null )
            {
                treeGround.add( material );
            }
        }
        mobs = tellural.check( "mobs.enabled", mobs );
        
        singleBiome = tellural.check( "biomes.single.enabled", singleBiome );
        singleBiomeOceans = tellural.check( "biomes.single.oceans", singleBiomeOceans );
        // An unknown biome name keeps the previous type instead of failing.
        singleBiomeType = biome( tellural.check( "biomes.single.biome", singleBiomeType.name() ), singleBiomeType );
        final IBlockData block = access.dataOf( tellural.check( "water.block", water.asString() ) );
        // When dataOf gives null, the previous water block stays.
        water = block == null ? water : block;
        // Cleared first so a reload drops replacements that were removed from the file.
        biomeReplacements.clear();
        final BaseSection replacements = tellural.createSection( "biomes.replace" );
        for ( final String from : replacements.getKeys() )
        {
            // Both sides must name a biome; an entry where either side is unknown is dropped
            // without error. Keys that differ only in case name the same source, and only one of
            // them is kept.
            final RWGBiome source = biome( from, null );
            final RWGBiome target = biome( replacements.get( from, String.class ), null );
            if ( source != null && target != null )
            {
                biomeReplacements.put( source, target );
            }
        }
        noHeightVariants = tellural.check( "biomes.variants.disabled", noHeightVariants );
        
        // Any Number is accepted and cut down by intValue, so 4.9 becomes 4.
        decayRadiusY = tellural.<Number> check( "decay.radius.y", decayRadiusY ).intValue();
        decayRadiusZ = tellural.<Number> check( "decay.radius.z", decayRadiusZ ).intValue();
        decayRadiusX = tellural.<Number> check( "decay.radius.x", decayRadiusX ).intValue();
        
        strongholdSchematics = tellural.check( "strongholds.schematics", strongholdSchematics );
        strongholdMinY = tellural.<Number> check( "strongholds.height.min", strongholdMinY ).intValue();
        strongholdMaxY = tellural.<Number> check( "strongholds.height.max", strongholdMaxY ).intValue();
        
        decay = tellural.check( "decay.enabled", decay );
        noDecay = tellural.check( "decay.cancel_all", noDecay );
        
        geodes = tellural.check( "geodes.enabled", geodes );
        geodeSizeMin = tellural.<Number> check( "geodes.size.min", geodeSizeMin ).doubleValue();
        geodeSizeMax = tellural.<Number> check( "geodes.size.max", geodeSizeMax ).doubleValue();
        geodeChance = tellural.<Number> check( "geodes.chance", geodeChance ).doubleValue();
        geodeBudFilter = tellural.<Number> check( "geodes.buds.filter", geodeBudFilter ).doubleValue();
        geodeScaling = tellural.<Number> check( "geodes.scaling", geodeScaling ).doubleValue();
        geodeBudSize = tellural.<Number> check( "geodes.buds.size", geodeBudSize ).doubleValue();
        geodeBudChance = tellural.<Number> check( "geodes.buds.chance", geodeBudChance ).doubleValue();
        geodeBudding = tellural.<Number> check( "geodes.budding", geodeBudding ).doubleValue();
    }
    
    // The biome of that constant name, any case, or the fallback
    private static RWGBiome biome( final String name, final RWGBiome fallback )
    {
        // A null name gives the fallback, since equalsIgnoreCase(null) is false.
        for ( final RWGBiome biome : RWGBiome.values() )
        {
            if ( biome.name().equalsIgnoreCase( name ) )
            {
                return biome;
            }
        }
        return fallback;
    }
    
    /**
     * The weighted chest loot of the mine tunnels, per building style.
     */
    public EnumMap<arsenophen, WeightedList<ItemPool>> hearthstones()
    {
        // Returns the live map, which a reload clears and refills, so a change made by a caller
        // lasts only until the next load.
        return mineshaftChests;
    }
    
    public boolean expressionless()
    {
        return flatBedrock;
    }
    
    /**
     * The blocks a generated tree may stand on.
     */
    public EnumSet<Material> usee()
    {
        // Returns the live set, which a reload clears and refills.
        return treeGround;
    }
    
    public boolean subfamily()
    {
        return mobs;
    }
    
    /**
     * Whether the whole world uses one biome, pyrolite().
     */
    public boolean hypoprosexia()
    {
        return singleBiome;
    }
    
    /**
     * Whether a single-biome world still gets oceans and beaches on low ground.
     */
    public boolean commissionerships()
    {
        return singleBiomeOceans;
    }
    
    public RWGBiome pyrolite()
    {
        return singleBiomeType;
    }
    
    /**
     * The block that fills the seas; the terrain steps never overwrite it.
     */
    public IBlockData obtusangular()
    {
        return water;
    }
    
    /**
     * Biome replacements, applied last when a biome is picked.
     */
    public HashMap<RWGBiome, RWGBiome> sox()
    {
        // Returns the live map, which a reload clears and refills.
        return biomeReplacements;
    }
    
    public int veinulet()
    {
        return decayRadiusY;
    }
    
    public int bawdry()
    {
        return decayRadiusZ;
    }
    
    public int desuvre()
    {
        return decayRadiusX;
    }
    
    /**
     * Whether land keeps its base biome, without hill and mountain variants.
     */
    public boolean mayhem()
    {
        return noHeightVariants;
    }
    
    public List<String> jumpily()
    {
        return strongholdSchematics;
    }
    
    public int fuchsone()
    {
        return strongholdMinY;
    }
    
    public int druxiness()
    {
        return strongholdMaxY;
    }
    
    /**
     * Whether leaf decay is handled here: leaves only decay with no log within the decay radius.
     */
    public boolean singsing()
    {
        return decay;
    }
    
    /**
     * Whether leaves never decay at all.
     */
    public boolean swingier()
    {
        return noDecay;
    }
    
    public boolean criddle()
    {
        return geodes;
    }
    
    public double reincline()
    {
        return geodeSizeMin;
    }
    
    public double underlier()
    {
        return geodeSizeMax;
    }
    
    /**
     * The chance of a geode per chunk, 0 to 1.
     */
    public double unduplicative()
    {
        return geodeChance;
    }
    
    public double aru()
    {
        return geodeBudFilter;
    }
    
    public double drunkenness()
    {
        return geodeScaling;
    }
    
    public double peerhood()
    {
        return geodeBudSize;
    }
    
    public double spiculation()
    {
        return geodeBudChance;
    }
    
    public double rakhal()
    {
        return geodeBudding;
    }
    
}
