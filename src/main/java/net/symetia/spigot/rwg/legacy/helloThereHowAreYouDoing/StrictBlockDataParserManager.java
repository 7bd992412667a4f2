/*
 * Extends the block data parser so that a non-vanilla block can be kept as custom data when the
 * parent cannot turn its NBT compound into block data. parse first delegates to the parent, and
 * only a null result can lead to the fallback. The fallback runs only while the strict flag is
 * off, which it is by default. It builds CustomBlockData from the compound's namespace and id,
 * logs a warning, and copies the scalar, array and string entries of the compound's properties.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.Map;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.block.impl.BlockDataParserManagerImpl;
import net.symetia.spigot.rwg.legacy.api.block.impl.CustomBlockData;
import net.symetia.spigot.rwg.legacy.api.data.property.IProperties;
import net.symetia.spigot.rwg.legacy.api.data.property.IProperty;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.LogTypeId;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtByte;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtByteArray;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtCompound;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtDouble;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtFloat;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtInt;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtIntArray;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtLong;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtLongArray;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtShort;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtString;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtTag;
import net.symetia.spigot.rwg.legacy.shaded.synapi.nbt.NbtType;

public final class StrictBlockDataParserManager extends BlockDataParserManagerImpl {

    /**
     * Off by default, so an unconfigured instance falls back to preservation; set it to true to
     * get the parent's null back for unknown blocks.
     */
    private boolean strict = false;

    /**
     * The parent receives the same logger, but preserve needs its own reference here to write the
     * warning.
     */
    private final ILogger logger;

    public StrictBlockDataParserManager(final ILogger logger, final IBlockAccess materials) {
        super(logger, materials);
        this.logger = logger;
    }

    public boolean polyparasitism() {
        return strict;
    }

    public void polyparasitism(final boolean strict) {
        this.strict = strict;
    }

    @Override
    public IBlockData parse(final NbtCompound compound) {
        IBlockData parse = super.parse(compound);
        // Because parse is already null when the middle test runs, parse != null is false there,
        // and the condition reduces to: null result, not strict, and a namespace other than
        // minecraft. Example: if the parent returns null, strict is false and the namespace is
        // "mymod", preserve runs; with namespace "minecraft" or strict true, null is returned. A
        // non-null parent result is returned unchanged, and the namespace is then never read.
        parse = parse == null && (parse != null || !strict) && !compound.getString("namespace").equals("minecraft")
                ? preserve(compound)
                : parse;
        return parse;
    }

    // Keeps unknown non-vanilla blocks as custom data with their properties copied over
    private IBlockData preserve(final NbtCompound compound) {
        CustomBlockData data = new CustomBlockData(compound.getString("namespace"), compound.getString("id"));
        logger.log(LogTypeId.WARNING,
                "Falling back to preserve BlockData of '" + data.getKey() + "', this could potentially lose some data!");
        IProperties properties = data.getProperties();
        // Without a compound-typed properties key, the result carries only the namespace and id.
        if (compound.hasKey("properties", NbtType.COMPOUND)) {
            for (Map.Entry<String, NbtTag> entry : compound.getCompound("properties").getValue().entrySet()) {
                NbtTag nbtTag = entry.getValue();
                // Null values are skipped rather than stored.
                if (nbtTag == null) {
                    continue;
                }
                switch (nbtTag.getType()) {
                    case BYTE: {
                        properties.set(IProperty.of(entry.getKey(), ((NbtByte) nbtTag).getValue()));
                        break;
                    }
                    case SHORT: {
                        properties.set(IProperty.of(entry.getKey(), ((NbtShort) nbtTag).getValue()));
                        break;
                    }
                    case INT: {
                        properties.set(IProperty.of(entry.getKey(), ((NbtInt) nbtTag).getValue()));
                        break;
                    }
                    case FLOAT: {
                        properties.set(IProperty.of(entry.getKey(), ((NbtFloat) nbtTag).getValue()));
                        break;
                    }
                    case LONG: {
                        properties.set(IProperty.of(entry.getKey(), ((NbtLong) nbtTag).getValue()));
                        break;
                    }
                    case DOUBLE: {
                        properties.set(IProperty.of(entry.getKey(), ((NbtDouble) nbtTag).getValue()));
                        break;
                    }
                    case BYTE_ARRAY: {
                        properties.set(IProperty.of(entry.getKey(), ((NbtByteArray) nbtTag).getValue()));
                        break;
                    }
                    case INT_ARRAY: {
                        properties.set(IProperty.of(entry.getKey(), ((NbtIntArray) nbtTag).getValue()));
                        break;
                    }
                    case LONG_ARRAY: {
                        properties.set(IProperty.of(entry.getKey(), ((NbtLongArray) nbtTag).getValue()));
                        break;
                    }
                    case STRING: {
                        properties.set(IProperty.of(entry.getKey(), ((NbtString) nbtTag).getValue()));
                        break;
                    }
                    // Compound, list and any other tag types are dropped, which is the data loss
                    // the warning above refers to.
                    default:
                        break;
                }
            }
        }
        return data;
    }
}
