package net.symetia.spigot.rwg.legacy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * One run of the stand-in server in a fresh work folder, with the built plug-in jar in plugins/ and
 * the stand-in compat jar in plugins/RealisticWorldGenerator/lib, driven through its console.
 */
final class StandInRun implements AutoCloseable
{
    
    final Path work;
    private final Process process;
    private final PrintStream console;
    /**
     * The reader thread appends while the tests iterate. Iteration here works on a snapshot, so it
     * never throws.
     */
    private final List<String> output = new CopyOnWriteArrayList<>();
    
    /**
     * Runs java with the launch arguments (by default "-jar" and the server jar) in the work folder.
     */
    private StandInRun( Path work, String... launch ) throws IOException
    {
        this.work = work;
        // The same java that runs the tests.
        final List<String> command = new ArrayList<>( List.of( Paths.get( System.getProperty( "java.home" ), "bin", "java" ).toString() ) );
        command.addAll( List.of( launch.length > 0 ? launch : new String[] { "-jar", System.getProperty( "rwg.server.jar" ) } ) );
        // Errors are merged into the same stream, so they appear in output and in await's failure
        // text.
        process = new ProcessBuilder( command ).directory( work.toFile() ).redirectErrorStream( true ).start();
        // Auto-flush sends each line to the server as soon as it is printed.
        console = new PrintStream( process.getOutputStream(), true, StandardCharsets.UTF_8 );
        final Thread reader = new Thread( () ->
        {
            try ( BufferedReader in = new BufferedReader( new InputStreamReader( process.getInputStream(), StandardCharsets.UTF_8 ) ) )
            {
                // Ends when the server exits and its output closes.
                for ( String line = in.readLine(); line != null; line = in.readLine() )
                {
                    output.add( line );
                }
            }
            catch ( IOException e )
            {}
        } );
        reader.setDaemon( true );
        reader.start();
    }
    
    /**
     * Lays out a work folder named after the test (its old content is removed) with seed 1 and the
     * given extra plug-in jars in plugins/, and boots the server in it; returns once the server
     * says it is done.
     */
    static StandInRun start( String name, Path... plugins ) throws IOException
    {
        return start( name, work -> {}, plugins );
    }
    
    /**
     * As start(name, plugins), with a step that changes the laid-out folder before the boot, e.g.
     * writes a config file or removes the compat jar.
     */
    static StandInRun start( String name, Preparation prepare, Path... plugins ) throws IOException
    {
        final Path work = Paths.get( System.getProperty( "rwg.work" ), name );
        if ( Files.exists( work ) )
        {
            try ( var files = Files.walk( work ) )
            {
                // Deepest paths first, so each folder is empty when it is deleted.
                files.sorted( ( a, b ) -> b.compareTo( a ) ).forEach( path -> path.toFile().delete() );
            }
        }
        final Path lib = Files.createDirectories( work.resolve( "plugins/RealisticWorldGenerator/lib" ) );
        Files.copy( Paths.get( System.getProperty( "rwg.plugin.jar" ) ), work.resolve( "plugins/RealisticWorldGenerator.jar" ) );
        for ( Path plugin : plugins )
        {
            Files.copy( plugin, work.resolve( "plugins" ).resolve( plugin.getFileName() ) );
        }
        Files.copy( Paths.get( System.getProperty( "rwg.compat.jar" ) ), lib.resolve( "ApiCompat.jar" ), StandardCopyOption.REPLACE_EXISTING );
        Files.writeString( work.resolve( "server.properties" ), "level-seed=1\n" );
        // The schematic download host cannot be reached from here: the runs skip it, as config.yml allows.
        Files.writeString( work.resolve( "plugins/RealisticWorldGenerator/config.yml" ), "downloads:\n  skip: true\n" );
        // Runs after the defaults are written, so it can overwrite or remove them.
        prepare.prepare( work );
        final StandInRun run = new StandInRun( work );
        // The server's boot line. Commands sent before it may be missed.
        run.await( "Done \\(" );
        return run;
    }
    
    /**
     * Boots the server again in this run's work folder as the last run left it (close that one
     * first), through the java launch arguments if any are given; returns once it is done.
     */
    StandInRun restart( String... launch ) throws IOException
    {
        final StandInRun run = new StandInRun( work, launch );
        run.await( "Done \\(" );
        return run;
    }
    
    /**
     * A change to a laid-out work folder.
     */
    interface Preparation
    {
        void prepare( Path work ) throws IOException;
    }
    
    /**
     * In a launcher that runs the stand-in server: waits until world is up and returns the class
     * loader of the plug-in, whose classes are not on the class path of the tests.
     */
    static ClassLoader pluginLoader() throws Exception
    {
        final Class<?> bukkit = Class.forName( "org.bukkit.Bukkit" );
        Object world = null;
        while ( world == null )
        {
            Thread.sleep( 50 );
            // The server is null until it is set, and the world is null until it is loaded, so
            // both are waited for.
            world = bukkit.getMethod( "getServer" ).invoke( null ) == null ? null
                : bukkit.getMethod( "getWorld", String.class ).invoke( null, "world" );
        }
        // The world's generator comes from the plug-in, so its class is defined by the plug-in's
        // loader.
        return world.getClass().getMethod( "getGenerator" ).invoke( world ).getClass().getClassLoader();
    }
    
    void send( String line )
    {
        console.println( line );
    }
    
    /**
     * Waits up to a minute for a line of output that contains a match of the pattern, counting from
     * the start of the run, and returns it; fails with the whole output otherwise.
     */
    String await( String regex )
    {
        final Pattern pattern = Pattern.compile( regex );
        final long end = System.nanoTime() + TimeUnit.SECONDS.toNanos( 60 );
        while ( System.nanoTime() < end )
        {
            // Scans from the start of the run, so a line that matched earlier matches again. A
            // pattern has to differ from older lines to wait for a new one.
            for ( String line : output )
            {
                if ( pattern.matcher( line ).find() )
                {
                    return line;
                }
            }
            // A stopped server adds no lines, so the wait ends early. Output is checked once more
            // in case the reader appended late.
            if ( !process.isAlive() && output.stream().noneMatch( line -> pattern.matcher( line ).find() ) )
            {
                break;
            }
            try
            {
                Thread.sleep( 50 );
            }
            catch ( InterruptedException e )
            {
                // Keeps the interrupt flag set. The loop still runs to its deadline.
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError( "No line matching " + regex + " in:\n" + String.join( "\n", output ) );
    }
    
    /**
     * Sends the line again every 200 ms until a line of output matches the pattern (as await), for
     * what another thread finishes later, e.g. the blocks of a paste; returns that line.
     */
    String poll( String line, String regex ) throws InterruptedException
    {
        final Pattern pattern = Pattern.compile( regex );
        // 300 tries of 200 ms give up to 60 s, the same as await.
        for ( int tries = 0; tries < 300 && output.stream().noneMatch( out -> pattern.matcher( out ).find() ); tries++ )
        {
            send( line );
            Thread.sleep( 200 );
        }
        // Returns the matching line, or fails with the full output if nothing matched.
        return await( regex );
    }
    
    String output()
    {
        return String.join( "\n", output );
    }
    
    /**
     * Sends stop and waits for the server to exit.
     */
    @Override
    public void close() throws InterruptedException
    {
        if ( process.isAlive() )
        {
            send( "stop" );
            // After 60 s without exiting, the process is killed.
            if ( !process.waitFor( 60, TimeUnit.SECONDS ) )
            {
                process.destroyForcibly();
            }
        }
    }
    
}
