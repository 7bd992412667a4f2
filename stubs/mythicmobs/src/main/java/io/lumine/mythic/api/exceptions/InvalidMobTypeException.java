/*
 * Stand-in for the MythicMobs plug-in's API (io.lumine.mythic generation): the error for an unknown mob.
 */
package io.lumine.mythic.api.exceptions;

/**
 * Thrown when a mob name is not one the mob manager knows.
 */
public class InvalidMobTypeException extends Exception
{

    private static final long serialVersionUID = 1L;

    public InvalidMobTypeException( final String name )
    {
        super( "Unknown mob type '" + name + "'" );
    }

}
