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
    private final List<String> output = new CopyOnWriteArrayList<>();
    
    private StandInRun( Path work ) throws IOException
    {
        this.work = work;
        final ProcessBuilder builder = new ProcessBuilder( Paths.get( System.getProperty( "java.home" ), "bin", "java" ).toString(), "-jar",
            System.getProperty( "rwg.server.jar" ) ).directory( work.toFile() ).redirectErrorStream( true );
        process = builder.start();
        console = new PrintStream( process.getOutputStream(), true, StandardCharsets.UTF_8 );
        final Thread reader = new Thread( () ->
        {
            try ( BufferedReader in = new BufferedReader( new InputStreamReader( process.getInputStream(), StandardCharsets.UTF_8 ) ) )
            {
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
     * Lays out a work folder named after the test (its old content is removed) with seed 1, and
     * boots the server in it; returns once the server says it is done.
     */
    static StandInRun start( String name ) throws IOException
    {
        final Path work = Paths.get( System.getProperty( "rwg.work" ), name );
        if ( Files.exists( work ) )
        {
            try ( var files = Files.walk( work ) )
            {
                files.sorted( ( a, b ) -> b.compareTo( a ) ).forEach( path -> path.toFile().delete() );
            }
        }
        final Path lib = Files.createDirectories( work.resolve( "plugins/RealisticWorldGenerator/lib" ) );
        Files.copy( Paths.get( System.getProperty( "rwg.plugin.jar" ) ), work.resolve( "plugins/RealisticWorldGenerator.jar" ) );
        Files.copy( Paths.get( System.getProperty( "rwg.compat.jar" ) ), lib.resolve( "ApiCompat.jar" ), StandardCopyOption.REPLACE_EXISTING );
        Files.writeString( work.resolve( "server.properties" ), "level-seed=1\n" );
        // The schematic download host cannot be reached from here: the runs skip it, as config.yml allows.
        Files.writeString( work.resolve( "plugins/RealisticWorldGenerator/config.yml" ), "downloads:\n  skip: true\n" );
        final StandInRun run = new StandInRun( work );
        run.await( "Done \\(" );
        return run;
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
            for ( String line : output )
            {
                if ( pattern.matcher( line ).find() )
                {
                    return line;
                }
            }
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
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError( "No line matching " + regex + " in:\n" + String.join( "\n", output ) );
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
            if ( !process.waitFor( 60, TimeUnit.SECONDS ) )
            {
                process.destroyForcibly();
            }
        }
    }
    
}
