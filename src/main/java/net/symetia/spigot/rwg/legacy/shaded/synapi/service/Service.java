package net.symetia.spigot.rwg.legacy.shaded.synapi.service;

import java.util.List;

import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.general.Status;

/**
 * A job the ServiceManager can run by name, fed with the objects its subscribers return.
 */
public interface Service
{
    
    /**
     * The key ServiceManager registers the service under; a later service with the same name
     * replaces it.
     */
    String getName();
    
    /**
     * Starts the job on the given inputs and returns its progress; it may finish later.
     */
    Status run( List<Object> inputs );
    
}
