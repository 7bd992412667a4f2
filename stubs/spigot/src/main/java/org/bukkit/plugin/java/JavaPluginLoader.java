/*
 * Stand-in for Bukkit's org.bukkit.plugin.java.JavaPluginLoader: loads a plug-in and turns it on
 * and off.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Loads plug-ins from jars or from classes folders, each through its own class loader that asks
 * the server's class loader first, then its own jar, then the other plug-ins' jars (as a server
 * lets plug-ins use each other's classes).
 */
public class JavaPluginLoader
{

    private final List<PluginLoader> loaders = new CopyOnWriteArrayList<>();

    /**
     * A plug-in's class loader that falls back to the other plug-ins' loaders.
     */
    private final class PluginLoader extends URLClassLoader
    {

        PluginLoader( final URL url, final ClassLoader parent )
        {
            super( new URL[] { url }, parent );
        }

        @Override
        protected Class<?> findClass( final String name ) throws ClassNotFoundException
        {
            try
            {
                return super.findClass( name );
            }
            catch ( final ClassNotFoundException e )
            {
                for ( final PluginLoader other : loaders )
                {
                    if ( other != this )
                    {
                        try
                        {
                            return other.findOwnClass( name );
                        }
                        catch ( final ClassNotFoundException ignored )
                        {}
                    }
                }
                throw e;
            }
        }

        private Class<?> findOwnClass( final String name ) throws ClassNotFoundException
        {
            synchronized ( getClassLoadingLock( name ) )
            {
                final Class<?> loaded = findLoadedClass( name );
                return loaded != null ? loaded : super.findClass( name );
            }
        }

    }

    /**
     * Reads the plugin.yml of the jar or folder, makes the main class and gives it the data
     * folder &lt;pluginsFolder&gt;/&lt;name&gt;, made if missing.
     */
    public JavaPlugin loadPlugin( final File file, final File pluginsFolder ) throws Exception
    {
        final PluginDescriptionFile description;
        // Bukkit loads plug-ins only from jars; reading a classes folder is this stub's own.
        if ( file.isDirectory() )
        {
            try ( InputStream in = new FileInputStream( new File( file, "plugin.yml" ) ) )
            {
                description = new PluginDescriptionFile( in );
            }
        }
        else
        {
            try ( JarFile jar = new JarFile( file ) )
            {
                final JarEntry entry = jar.getJarEntry( "plugin.yml" );
                if ( entry == null )
                {
                    throw new FileNotFoundException( "No plugin.yml in " + file );
                }
                try ( InputStream in = jar.getInputStream( entry ) )
                {
                    description = new PluginDescriptionFile( in );
                }
            }
        }
        final PluginLoader loader = new PluginLoader( file.toURI().toURL(), getClass().getClassLoader() );
        loaders.add( loader );
        final JavaPlugin plugin = Class.forName( description.getMain(), true, loader ).asSubclass( JavaPlugin.class )
            .getDeclaredConstructor().newInstance();
        final File dataFolder = new File( pluginsFolder, description.getName() );
        dataFolder.mkdirs();
        plugin.init( description, dataFolder );
        return plugin;
    }

    public void enablePlugin( final JavaPlugin plugin )
    {
        // Bukkit also catches what onEnable throws and calls PluginEnableEvent; this only changes
        // the state.
        plugin.setEnabled( true );
    }

    public void disablePlugin( final JavaPlugin plugin )
    {
        // Bukkit also calls PluginDisableEvent and cancels the plug-in's tasks; this only changes
        // the state.
        plugin.setEnabled( false );
    }

}
