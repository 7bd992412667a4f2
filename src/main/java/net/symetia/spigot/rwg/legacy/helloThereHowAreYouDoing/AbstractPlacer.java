/*
 * Subclasses supply computeY, which picks a height for the column at x and z or returns null when
 * no height fits. The final methods build on that result. place pastes the schematic through
 * SchematicPaster at the chosen height and reports whether it did. adjustY changes only the Y of a
 * given location, and leaves the location untouched when computeY returns null.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Location;
import org.bukkit.World;

public abstract class AbstractPlacer {

    protected final Distribution parent;

    public AbstractPlacer(Distribution parent) {
        this.parent = parent;
    }

    public final Distribution getParent() {
        return parent;
    }

    public abstract Integer computeY(World world, RandomNumberGenerator random, AbstractSchematic<?, ?> settings, int x, int z);

    public boolean usesSurface() {
        return false;
    }

    public boolean isReplacing() {
        return false;
    }

    public final boolean place(World world, RandomNumberGenerator random, AbstractSchematic<?, ?> settings, int x, int z) {
        Integer y = computeY(world, random, settings, x, z);
        if (y == null) {
            return false;
        }
        SchematicPaster.storefront(settings, random, new Location(world, x, y, z));
        return true;
    }

    /**
     * The Location passed in is changed and returned, so any caller holding it sees the new Y.
     */
    public final Location adjustY(Location location, RandomNumberGenerator random, AbstractSchematic<?, ?> settings) {
        Integer y = computeY(location.getWorld(), random, settings, location.getBlockX(), location.getBlockZ());
        if (y == null) {
            return location;
        }
        location.setY(y);
        return location;
    }

}
