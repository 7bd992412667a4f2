package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

/**
 * The placement settings a schematic was stored with, taken when a paste is prepared: where it is
 * distributed, how it aligns, which level it keeps and its height range. Later edits of the
 * schematic do not change a paste already prepared.
 */
public final class PlacementSettings
{

    private final Distribution distribution;
    private final Alignment alignment;
    private final HeightMode level;
    private final int minHeight;
    private final int maxHeight;

    /**
     * A null schematic throws here. level comes from getMode and distribution from getDimension.
     */
    public PlacementSettings( final AbstractSchematic<?, ?> schematic )
    {
        this.distribution = schematic.getDimension();
        this.alignment = schematic.getPlacement();
        this.level = schematic.getMode();
        this.minHeight = schematic.getMinHeight();
        this.maxHeight = schematic.getMaxHeight();
    }

}
