/*
 * Tests how a VersionCompatibilityProvider fills an ArgumentMap and how services are read back by
 * exact class. Each failed lookup is recorded in a shared ArgumentStack, which is thrown once at
 * the end. The test also checks that put replaces a value and that putting null removes the entry.
 */
package net.symetia.spigot.rwg.legacy.api;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import net.symetia.spigot.rwg.legacy.api.data.argument.ArgumentMap;
import net.symetia.spigot.rwg.legacy.api.data.argument.exception.ArgumentStack;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;

import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;

/**
 * A compat provider hands its services over by type; every missing one is reported together.
 */
class ArgumentMapTest
{
    
    private static final VersionCompatibilityProvider PROVIDER = new VersionCompatibilityProvider()
    {
        
        @Override
        public void provide( final ILogger logger, final ArgumentMap map )
        {
            // put returns the map, so calls chain. The key is the class passed in, not the runtime
            // class of the value: a String is stored under CharSequence and an Integer under
            // Number.
            map.put( CharSequence.class, "access" ).put( Number.class, 4 );
        }
        
        @Override
        public void setup( final RealisticWorldGenerator generator, final Plugin plugin, final ILogger logger )
        {}
        
    };
    
    @Test
    void readsProvidedServicesAndStacksMissingOnes()
    {
        final ArgumentMap map = new ArgumentMap();
        // This provide never reads its logger, so null is enough.
        PROVIDER.provide( null, map );
        
        final ArgumentStack stack = new ArgumentStack();
        assertEquals( "access", PROVIDER.get( map, stack, CharSequence.class ) );
        assertEquals( 4, PROVIDER.get( map, stack, Number.class ) );
        // only the exact type is a key, not a sub- or supertype
        assertNull( PROVIDER.get( map, stack, String.class ) );
        assertNull( PROVIDER.get( map, stack, Object.class ) );
        
        // Two lookups above failed, for String and for Object, so throwIfPresent throws the stack
        // itself with one suppressed exception per miss.
        final ArgumentStack thrown = assertThrows( ArgumentStack.class, stack::throwIfPresent );
        assertSame( stack, thrown );
        assertEquals( 2, thrown.getSuppressed().length );
        
        // a replaced value wins, a null value removes the entry
        map.put( Number.class, 5 );
        assertEquals( 5, map.get( Number.class ) );
        map.put( CharSequence.class, null );
        assertNull( map.get( CharSequence.class ) );
        
        // A fresh stack that only sees a successful lookup holds nothing, so throwIfPresent
        // returns normally.
        final ArgumentStack clean = new ArgumentStack();
        PROVIDER.get( map, clean, Number.class );
        assertDoesNotThrow( clean::throwIfPresent );
    }
    
}
