package net.symetia.spigot.rwg.legacy.shaded.synapi.config;

import java.io.File;
import java.util.Optional;

/**
 * A configuration kept in a file of some format. Failures of load and save surface as unchecked
 * exceptions.
 */
public interface BaseConfig
{
    
    /**
     * Replaces the values with the file's; a missing file leaves them as they are.
     */
    void load( File file );
    
    void save( File file );
    
    /**
     * The values of this config as a section, present when the config is itself a section.
     */
    default Optional<BaseSection> asSection()
    {
        // Present for the JSON and YAML configs, which extend BaseSection; empty for formats that
        // don't.
        return this instanceof BaseSection ? Optional.of( (BaseSection) this ) : Optional.empty();
    }
    
}
