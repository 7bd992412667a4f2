/*
 * Reads tile-entity details from Bukkit block states into RWG properties or block data. Each
 * method returns null when the state is not of its kind.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.regex.Pattern;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.data.property.IProperties;
import net.symetia.spigot.rwg.legacy.api.data.property.IProperty;

import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.CommandBlock;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.block.Structure;
import org.bukkit.block.structure.UsageMode;

public class BlockStateConverter {

    private static final Pattern NAMESPACE_PATTERN = Pattern.compile("[a-z0-9._-]+");
    private static final Pattern PATH_PATTERN = Pattern.compile("[a-z0-9/._-]+");

    /**
     * Matching on the SPAWNER suffix lets any material whose name ends that way reach the
     * CreatureSpawner cast.
     */
    public static IProperty<String> spawnerProperty(BlockState state) {
        if (!state.getType().name().endsWith("SPAWNER")) {
            return null;
        }
        return IProperty.of("type", ((CreatureSpawner) state).getSpawnedType().name());
    }

    /**
     * The suffix check covers the plain, chain and repeating command block materials.
     */
    public static IProperty<String> commandProperty(BlockState state) {
        if (!state.getType().name().endsWith("COMMAND_BLOCK")) {
            return null;
        }
        return IProperty.of("command", ((CommandBlock) state).getCommand());
    }

    public static IBlockData structureData(IBlockAccess blockAccess, BlockState state) {
        if (state.getType() != Material.STRUCTURE_BLOCK) {
            return null;
        }
        Structure structure = (Structure) state;
        // Data-mode blocks keep their id in the metadata text; the other modes keep it in the
        // structure name.
        String name = structure.getUsageMode() == UsageMode.DATA ? structure.getMetadata() : structure.getStructureName();
        if (name == null || name.isEmpty() || !name.contains(":")) {
            return null;
        }
        // A limit of 2 keeps everything after the first colon as the path. So "rwg:a:b" gives the
        // path "a:b", which PATH_PATTERN rejects. Uppercase ids fail both patterns.
        String[] split = name.split(":", 2);
        if (!NAMESPACE_PATTERN.matcher(split[0]).matches() || !PATH_PATTERN.matcher(split[1]).matches()) {
            return null;
        }
        IBlockData data = blockAccess.dataOf(name);
        // Only LOAD and SAVE blocks get rotation, entity inclusion and a show flag. The show flag
        // is the bounding-box setting for LOAD and the show-air setting for SAVE.
        if (structure.getUsageMode() == UsageMode.LOAD || structure.getUsageMode() == UsageMode.SAVE) {
            IProperties properties = data.getProperties();
            properties.set(IProperty.of("rotation", moundlet.fromRotation(structure.getRotation()).name()));
            properties.set(IProperty.of("include", !structure.isIgnoreEntities()));
            properties.set(IProperty.of("show", structure.getUsageMode() == UsageMode.LOAD ? structure.isBoundingBoxVisible() : structure.isShowAir()));
        }
        return data;
    }

}
