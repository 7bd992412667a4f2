/*
 * Block data loader restricted to command blocks, spawners and player heads. It attaches an extra
 * property to each block's base data. Spawners get a spawner property from the block state. Heads
 * get their texture read lazily through the NMS world access, and all other cases get a command
 * property.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.block.MaterialRestrictedBlockDataLoader;
import net.symetia.spigot.rwg.legacy.api.data.property.IProperties;
import net.symetia.spigot.rwg.legacy.api.data.property.IProperty;
import net.symetia.spigot.rwg.legacy.api.version.nms.INmsWorldAccess;

import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.data.BlockData;
import org.bukkit.plugin.Plugin;

public class SpecialBlockLoader extends MaterialRestrictedBlockDataLoader {

    private final INmsWorldAccess nmsAccess;

    public SpecialBlockLoader(final INmsWorldAccess nmsAccess, final Plugin plugin) {
        super(plugin, "SpecialBlocks");
        this.nmsAccess = nmsAccess;
        // Whitelist mode with exactly these six materials; the constructor adds no other
        // materials.
        this.whitelist = true;
        this.materials.add(Material.COMMAND_BLOCK);
        this.materials.add(Material.REPEATING_COMMAND_BLOCK);
        this.materials.add(Material.CHAIN_COMMAND_BLOCK);
        this.materials.add(Material.SPAWNER);
        this.materials.add(Material.PLAYER_HEAD);
        this.materials.add(Material.PLAYER_WALL_HEAD);
    }

    @Override
    protected IBlockData internalLoad(final IBlockAccess manager, final BlockState state, final BlockData data) {
        // The base data is then edited through its properties object, and that same instance is
        // returned.
        IBlockData blockData = manager.dataOf(data);
        IProperties properties = blockData.getProperties();
        Material material = data.getMaterial();
        if (material == Material.SPAWNER) {
            properties.set(BlockStateConverter.spawnerProperty(state));
            return blockData;
        }
        if (material == Material.PLAYER_HEAD || material == Material.PLAYER_WALL_HEAD) {
            // The head texture is requested only when TextureResolver needs it.
            String texture = TextureResolver.resolve(TextureResolver.lazy(() -> nmsAccess.getHeadTexture(state.getBlock())));
            // Without a texture, no property is set and the data is marked as convertible instead.
            if (texture == null) {
                return blockData.setConversionPossible(true);
            }
            properties.set(IProperty.of("texture", texture));
            return blockData;
        }
        // Of the six listed materials, the three command block types are the ones that reach this
        // fall-through branch.
        properties.set(BlockStateConverter.commandProperty(state));
        return blockData;
    }

}
