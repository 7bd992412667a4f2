package net.symetia.spigot.rwg.legacy.api.version.nms;

/**
 * Root of the accesses that reach into the server's internals.
 */
public interface INmsAccess
{
    
    /**
     * Biome reads through server internals, apart from IVersionAccess.getBiomeAccess.
     */
    INmsBiomeAccess getBiomeAccess();
    
    INmsNbtAccess getNbtAccess();
    
    INmsWorldAccess getWorldAccess();
    
}
