/*
 * Checks that the cockhorses item builder clears a flag it set, and that ColoredLines strips the
 * color markers from a lore line.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.inventory.ItemFlag;
import org.junit.jupiter.api.Test;

/**
 * The item builder of the menus and chests, and its lore lines.
 */
class ItemBuilderTest
{
    
    @Test
    void clearsTheFlagsOfItsMeta()
    {
        final cockhorses item = new cockhorses( Material.DIAMOND, 1 ).addItemFlag( ItemFlag.HIDE_ENCHANTS );
        assertTrue( item.clearItemFlags().getItemFlags().isEmpty() );
    }
    
    @Test
    void takesALineEndingWithTheContinueMarker()
    {
        final ColoredLines lines = new ColoredLines();
        // A line ending in the continue marker followed by the reset marker keeps only its text,
        // Lore.
        lines.add( "Lore%!CONTINUECOLOR!%%!RESETCOLOR!%" );
        assertEquals( "Lore", lines.get( 0 ) );
    }
    
}
