package net.symetia.spigot.rwg.legacy.shaded.synapi.reflection;

/**
 * Reflective access to the members of one given class.
 */
public class Reflect extends AbstractReflect
{
    
    private final Class<?> owner;
    
    /**
     * Every search starts at owner and goes up its superclasses.
     */
    public Reflect( final Class<?> owner )
    {
        this.owner = owner;
    }
    
    @Override
    protected Class<?> getOwner()
    {
        return owner;
    }
    
}
