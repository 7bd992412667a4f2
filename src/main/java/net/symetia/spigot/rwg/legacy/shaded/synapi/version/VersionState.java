package net.symetia.spigot.rwg.legacy.shaded.synapi.version;

/**
 * Whether something works with a given version.
 */
public enum VersionState
{
    
    /**
     * Only these two states exist, so a switch over them needs no other case.
     */
    SUPPORTED,
    NOT_COMPATIBLE;
    
}
