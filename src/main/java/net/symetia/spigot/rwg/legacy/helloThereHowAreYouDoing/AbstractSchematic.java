/*
 * Holds one schematic's settings and contents and loads them in two ways, leaving the format
 * details to subclasses. load reads raw data of type C, takes the header, rejects versions it
 * cannot handle, runs the updater before and after applyData, and then measures the bounds.
 * loadFromSource instead reads blocks, entities and metadata from getSource before measuring. Both
 * paths fill the same protected maps and lists, which computeBounds merges into corner and span
 * values. Setters return self() as S so chained calls keep the subclass type, and close runs reset
 * so one instance can be emptied and, if asked, reloaded.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.schematic.ISchematic;
import net.symetia.spigot.rwg.legacy.api.schematic.update.ISchematicUpdater;
import net.symetia.spigot.rwg.legacy.api.version.UnsupportedVersionException;
import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.position.BlockLocation;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

@SuppressWarnings("unchecked")
public abstract class AbstractSchematic<C, S extends AbstractSchematic<C, S>> implements Closeable, ISchematic {
    
    /**
     * Fallback minimum version that initialize parses.
     */
    public static final String DEFAULT_MIN_VERSION = "1.0.0";
    /**
     * Read once when the class is loaded, so it reflects the running server; initialize uses it as
     * the default required version.
     */
    public static final String MINECRAFT_VERSION = Versions.getMinecraftAsString();
    
    /**
     * Relative paths, so they resolve against the process working directory; the backup folder
     * sits inside the schematics folder.
     */
    public static final File SCHEMATICS_FOLDER = new File("plugins/RealisticWorldGenerator/Schematics"); //$NON-NLS-1$
    public static final File STRUCTURES_FOLDER = new File("plugins/RealisticWorldGenerator/Structures"); //$NON-NLS-1$
    public static final File BACKUP_FOLDER = new File(SCHEMATICS_FOLDER, "Backup"); //$NON-NLS-1$
    
    protected final RealisticWorldGenerator plugin;
    
    protected final ISchematicUpdater updater;
    protected final IBlockAccess blockAccess;
    protected final ILogger logger;
    
    protected final String name;
    protected final File file;
    
    /**
     * Set by initialize or readHeader. load compares formatVersion to getLatestFormatVersion and
     * requiredMinecraft to the running server, so both must be set before those checks run.
     */
    protected MinecraftVersion formatVersion;
    protected MinecraftVersion minVersion;
    protected MinecraftVersion requiredMinecraft;
    
    /**
     * Replaced wholesale by setPositions; reset does not clear this list, unlike the collections
     * below.
     */
    protected final ArrayList<BlockLocation> positions = new ArrayList<>();
    protected Alignment placement = Alignment.FLOOR;
    protected Distribution dimension = Distribution.OVERWORLD;
    protected HeightMode mode = HeightMode.IGNORE;
    
    /**
     * Defaults for the height window. setHeights replaces min and max, but this class has no
     * setter for baseHeight, so only subclasses can change it.
     */
    protected int maxHeight = 256;
    protected int minHeight = 0;
    protected int baseHeight = 50;
    protected boolean ignoreAir = false;
    
    protected final ArrayList<EntityType> entities = new ArrayList<>();
    
    /**
     * hasBlock, not whether block is non-null, says if a block is set: setBlock can clear the flag
     * and leave an old block in place.
     */
    protected boolean hasBlock = false;
    protected IBlockData block;
    
    /**
     * All five position sources, these maps' keys and the two lists, feed computeBounds, and a
     * position found in several of them counts once there.
     */
    protected final HashMap<BlockLocation, IBlockData> blocks = new HashMap<>();
    protected final HashMap<BlockLocation, EntityType> entitiesAt = new HashMap<>();
    protected final HashMap<BlockLocation, stop> stopsAt = new HashMap<>();
    protected final ArrayList<BlockLocation> markedPositions = new ArrayList<>();
    protected final ArrayList<BlockLocation> otherPositions = new ArrayList<>();
    
    // Computed Stats
    private int heightSpan, spanX, spanZ, negativeY, positiveY;
    /**
     * Both stay null until computeBounds finds at least one position; an empty schematic keeps
     * whatever an earlier computation left.
     */
    private BlockLocation maxCorner, minCorner;
    
    // Load Settings
    private boolean reloadOnClose = false;
    
    // Loaded data
    private C data;
    
    /**
     * The name comes from pharyngolaryngitis.storefront(file) and is checked with
     * NameValidator.isIdentifier before the plugin is touched, so an invalid name throws
     * IllegalArgumentException with no field set. The updater, block access and logger are taken
     * from the plugin once and kept for the life of the instance.
     */
    public AbstractSchematic(RealisticWorldGenerator plugin, File file) {
        this.name = pharyngolaryngitis.storefront(file);
        if (!NameValidator.isIdentifier(name)) {
            throw new IllegalArgumentException("Schematic name '" + name + "' is invalid!");
        }
        this.updater = plugin.getSchematicStorage().getUpdater();
        this.blockAccess = plugin.getBlockAccess();
        this.logger = plugin.getLogger();
        this.plugin = plugin;
        this.file = file;
    }
    
    /**
     * Must return this instance as S; every fluent setter and both updater calls in load pass
     * through it.
     */
    protected abstract S self();
    
    public abstract MinecraftVersion getLatestFormatVersion();
    
    /**
     * Sets the three version fields to defaults: the latest format, DEFAULT_MIN_VERSION and the
     * running Minecraft version. A schematic holding these values passes both checks in load.
     */
    public final void initialize() {
        this.formatVersion = getLatestFormatVersion();
        this.minVersion = MinecraftVersion.fromString(DEFAULT_MIN_VERSION);
        this.requiredMinecraft = MinecraftVersion.fromString(MINECRAFT_VERSION);
    }
    
    /**
     * Order matters here. The header is read before the version checks so they see the stored
     * versions. The updater runs once before applyData (flag true) and once after it (flag false),
     * and bounds are measured only after that. Either failed check throws
     * UnsupportedVersionException before any data is applied, and the raw data stays in the data
     * field.
     */
    public final void load() throws IOException {
        data = readData();
        
        // Read Header
        readHeader(data);
        
        // Min Minecraft Check
        if (Versions.getMinecraft().compareTo(requiredMinecraft) < 0) {
            throw new UnsupportedVersionException("The schematic '" + name + "' is not compatible with Minecraft " + Versions.getMinecraftAsString() + "!");
        }
        
        // Max Format Version Check
        if (getLatestFormatVersion().compareTo(formatVersion) < 0) {
            throw new UnsupportedVersionException("The schmetic '" + name + "' has the incompatible format version " + formatVersion.toString() + ", the latest supported format version is " + getLatestFormatVersion().toString());
        }
        
        // Apply Updates
        updater.apply(self(), true);
        // Apply Saved Data
        applyData(data);
        // Apply Updates
        updater.apply(self(), false);
        
        // Runs after both updater passes, so the bounds reflect the final contents.
        computeBounds();
    }
    
    protected abstract C readData() throws IOException;
    
    protected abstract void readHeader(C data);
    
    protected abstract void applyData(C data);
    
    /**
     * Reads from getSource, not readData, and skips the header, the version checks and the
     * updater. Blocks, entities and metadata are read in that order, and bounds are computed last.
     */
    public final void loadFromSource() throws IOException {
        C data = getSource();
        readBlocks(data);
        readEntities(data);
        readMetadata(data);
        computeBounds();
    }
    
    protected abstract C getSource();
    
    protected abstract void readBlocks(C data);
    
    protected abstract void readEntities(C data);
    
    protected abstract void readMetadata(C data) throws IOException;
    
    /**
     * With reload true, loadFromSource and its computeBounds run first and the six collections are
     * cleared afterwards. positions, the bounds fields and the scalar settings are left as they
     * are.
     */
    public final void reset(boolean reload) throws IOException {
        if (reload) {
            loadFromSource();
        }
        blocks.clear();
        entitiesAt.clear();
        stopsAt.clear();
        markedPositions.clear();
        otherPositions.clear();
        entities.clear();
    }
    
    public final RealisticWorldGenerator getPlugin() {
        return plugin;
    }
    
    public final File getFile() {
        return file;
    }
    
    @Override
    public final String getName() {
        return name;
    }
    
    @Override
    public final MinecraftVersion getFormatVersion() {
        return formatVersion;
    }
    
    public final MinecraftVersion getMinVersion() {
        return minVersion;
    }
    
    public final MinecraftVersion getRequiredMinecraft() {
        return requiredMinecraft;
    }
    
    public final int getSpanZ() {
        return spanZ;
    }
    
    public final int getSpanY() {
        return heightSpan;
    }
    
    public final int getSpanX() {
        return spanX;
    }
    
    public final int getPositiveY() {
        return positiveY;
    }
    
    public final int getNegativeY() {
        return negativeY;
    }
    
    public final BlockLocation getMaxCorner() {
        return maxCorner;
    }
    
    public final BlockLocation getMinCorner() {
        return minCorner;
    }
    
    public final int getMinHeight() {
        return minHeight;
    }
    
    public final int getMaxHeight() {
        return maxHeight;
    }
    
    public final IBlockData getBlock() {
        return block;
    }
    
    /**
     * Collection getters return the live objects, so a caller's changes alter this schematic
     * directly.
     */
    public final ArrayList<BlockLocation> getPositions() {
        return positions;
    }
    
    public final Distribution getDimension() {
        return dimension;
    }
    
    public final Alignment getPlacement() {
        return placement;
    }
    
    public final HeightMode getMode() {
        return mode;
    }
    
    public int getBaseHeight() {
        return baseHeight;
    }
    
    /**
     * Looks only at the entities list, not at entitiesAt.
     */
    public final boolean hasEntities() {
        return !entities.isEmpty();
    }
    
    public final boolean hasBlock() {
        return hasBlock;
    }
    
    public final boolean isIgnoreAir() {
        return ignoreAir;
    }
    
    public final ArrayList<EntityType> getEntities() {
        return entities;
    }
    
    public final HashMap<BlockLocation, IBlockData> getBlocks() {
        return blocks;
    }
    
    public final HashMap<BlockLocation, EntityType> getEntitiesAt() {
        return entitiesAt;
    }
    
    public final HashMap<BlockLocation, stop> getStopsAt() {
        return stopsAt;
    }
    
    /**
     * One villager per profession workstation.
     */
    public final int sectioplanography() {
        // A HashMap keeps one entry per BlockLocation, so this is the number of distinct positions
        // in stopsAt.
        return stopsAt.size();
    }
    
    public final PlacementSettings disinhabit() {
        // Builds a new PlacementSettings on each call and hands it this schematic.
        return new PlacementSettings(this);
    }
    
    public final ArrayList<BlockLocation> getMarkedPositions() {
        return markedPositions;
    }
    
    public final ArrayList<BlockLocation> getOtherPositions() {
        return otherPositions;
    }
    
    public final void setReloadOnClose(boolean reloadOnClose) {
        this.reloadOnClose = reloadOnClose;
    }
    
    public final S setMinVersion(MinecraftVersion minVersion) {
        this.minVersion = minVersion;
        return self();
    }
    
    /**
     * Clears the existing map and copies the given entries in, so later changes to the argument do
     * not reach this schematic.
     */
    public final S setBlocks(HashMap<BlockLocation, IBlockData> blocks) {
        this.blocks.clear();
        this.blocks.putAll(blocks);
        return self();
    }
    
    public final S setBlock(IBlockData block) {
        // && binds tighter than ||, so this reads as null OR (Minecraft block AND air); a
        // non-Minecraft block with material AIR still counts as set. On the cleared path block
        // keeps its previous value and only hasBlock turns false.
        if (block == null || block.isMinecraft() && block.getMaterial() == Material.AIR) {
            hasBlock = false;
            return self();
        }
        this.block = block;
        hasBlock = true;
        return self();
    }
    
    public final S setIgnoreAir(boolean ignoreAir) {
        this.ignoreAir = ignoreAir;
        return self();
    }
    
    public final S setPositions(ArrayList<BlockLocation> positions) {
        this.positions.clear();
        this.positions.addAll(positions);
        return self();
    }
    
    public final S setDimension(Distribution dimension) {
        this.dimension = dimension;
        return self();
    }
    
    public final S setPlacement(Alignment placement) {
        this.placement = placement;
        return self();
    }
    
    public final S setMode(HeightMode mode) {
        this.mode = mode;
        return self();
    }
    
    /**
     * Expects at least two entries: index 0 is the minimum and index 1 the maximum. A shorter
     * array throws ArrayIndexOutOfBoundsException, and the order of the two values is not checked.
     */
    public final S setHeights(int[] heights) {
        this.minHeight = heights[0];
        this.maxHeight = heights[1];
        return self();
    }
    
    @Override
    public void close() throws IOException {
        // reset runs before the flag is cleared, so if a reload throws IOException the flag stays
        // true for the next close.
        reset(reloadOnClose);
        reloadOnClose = false;
    }
    
    private void computeBounds() {
        // Merges the five position sources into one set so duplicates count once; an empty set
        // returns early and leaves every bounds field as it was.
        final HashSet<BlockLocation> temporaryPositions = new HashSet<>();
        temporaryPositions.addAll(markedPositions);
        temporaryPositions.addAll(otherPositions);
        temporaryPositions.addAll(blocks.keySet());
        temporaryPositions.addAll(entitiesAt.keySet());
        temporaryPositions.addAll(stopsAt.keySet());
        if (temporaryPositions.isEmpty()) {
            return;
        }
        // Groups positions by one normalized axis at a time in a TreeMap, whose first and last
        // keys are that axis's minimum and maximum; the grouped sets themselves are not used. The
        // corners start from the Z extremes and then get X and Y from the later passes.
        TreeMap<Long, Set<BlockLocation>> temporaryMap = new TreeMap<>();
        for (BlockLocation location : temporaryPositions) {
            temporaryMap.computeIfAbsent(location.getNormalizedZ(), key -> new HashSet<>()).add(location);
        }
        long maxZ = temporaryMap.lastKey();
        long minZ = temporaryMap.firstKey();
        
        BlockLocation maxPos = new BlockLocation(0, 0, maxZ);
        BlockLocation minPos = new BlockLocation(0, 0, minZ);
        
        temporaryMap.clear();
        for (BlockLocation location : temporaryPositions) {
            temporaryMap.computeIfAbsent(location.getNormalizedX(), key -> new HashSet<>()).add(location);
        }
        maxPos.setX(temporaryMap.lastKey());
        minPos.setX(temporaryMap.firstKey());
        
        temporaryMap.clear();
        for (BlockLocation location : temporaryPositions) {
            temporaryMap.computeIfAbsent(location.getNormalizedY(), key -> new HashSet<>()).add(location);
        }
        maxPos.setY(temporaryMap.lastKey());
        minPos.setY(temporaryMap.firstKey());
        
        temporaryMap.clear();
        temporaryPositions.clear();
        
        // Spans are max minus min with no +1, so a schematic one block tall has heightSpan 0.
        // Example: Y from -3 to 10 gives heightSpan 13, negativeY 3 and positiveY 10; Y from 2 to
        // 8 gives heightSpan 6, negativeY 0 and positiveY 8.
        heightSpan = (int) (Math.max(maxPos.getNormalizedY(), minPos.getNormalizedY()) - Math.min(maxPos.getNormalizedY(), minPos.getNormalizedY()));
        spanX = (int) (Math.max(maxPos.getNormalizedX(), minPos.getNormalizedX()) - Math.min(maxPos.getNormalizedX(), minPos.getNormalizedX()));
        spanZ = (int) (Math.max(maxPos.getNormalizedZ(), minPos.getNormalizedZ()) - Math.min(maxPos.getNormalizedZ(), minPos.getNormalizedZ()));
        negativeY = (int) Math.abs(Math.min(0, minPos.getNormalizedY()));
        positiveY = (int) Math.abs(Math.max(0, maxPos.getNormalizedY()));
        this.maxCorner = maxPos;
        this.minCorner = minPos;
        
    }
    
}
