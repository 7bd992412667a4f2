package net.symetia.spigot.rwg.legacy;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * Schematics: /rwg position and /rwg schematic save, reload, paste and the menu's Delete, the
 * download of the start (SchematicDownloader through DownloadService, from a server on 127.0.0.1),
 * and the load of the schematic files a start finds.
 */
class SchematicsJobTest
{
    
    @Test
    void aSavedRegionPastesElsewhereAndTheMenuDeletesIt() throws Exception
    {
        try ( StandInRun run = StandInRun.start( "schematics" ) )
        {
            // The file that the save writes and the menu's Delete removes.
            final Path file = run.work.resolve( "plugins/RealisticWorldGenerator/Schematics/Tower.realsm" );
            saveTower( run );
            assertTrue( Files.exists( file ) );
            // Without both corners nothing is saved.
            run.send( "as carol rwg schematic save Nope" );
            run.await( "\\[carol\\] .*You need to define a region first!" );
            // A spawner given an entity list, in the old format the reload converts.
            Files.writeString( file.resolveSibling( "Spawn.rwgfast" ), "schematic:\n  spawners:\n    list: [ZOMBIE]\nblocks:\n  '3_5_0': minecraft:spawner\n" );
            run.send( "rwg schematic reload" );
            run.await( "Loaded 2 schematics!" );
            // On the pillar raised by one block, the paste stands one block higher.
            run.send( "block 0 201 0 minecraft:stone" );
            run.send( "as bob rwg schematic paste Tower" );
            // The paste places its blocks later, so the lookup is repeated until the log shows up.
            run.poll( "block 4 211 0", "^block 4 211 0: minecraft:oak_log\\[axis=z\\]$" );
            run.send( "block 3 211 0" );
            run.await( "^block 3 211 0: minecraft:chest\\[facing=east\\]$" );
            run.send( "as bob rwg schematic paste Spawn" );
            run.poll( "block 3 206 0", "^block 3 206 0: minecraft:spawner$" );
            // A spawner that failed in the conversion would be reported here.
            assertFalse( run.output().contains( "failed to place" ) );
            // The first Delete asks (once the menu has opened on the main thread), the second
            // deletes the schematic and its file. Paste closes the menu in between: the close
            // handler drops the armed Delete, so the menu opened again asks once more.
            run.send( "as bob rwg schematic menu Tower" );
            // Clicks made before the menu is open would be lost, so slot 15 is clicked again until
            // the question appears.
            run.poll( "invclick bob 15", "\\[bob\\] .*Are you sure that you want to delete this schematic\\?" );
            run.send( "invclick bob 11" );
            run.send( "as bob rwg schematic menu Tower" );
            run.poll( "invclick bob 15", "\\[bob\\] .*You deleted the Schematic named \"Tower\"!" );
            // Two questions: the first Delete, and the one after the menu was opened again.
            assertEquals( 2, run.output().split( "Are you sure", -1 ).length - 1 );
            assertFalse( Files.exists( file ) );
            run.send( "as bob rwg schematic paste Tower" );
            run.await( "\\[bob\\] .*Cannot find a Structure with the name 'Tower'!" );
        }
    }
    
    @Test
    void theDownloadLoadsWhatItFetchesAndTheNextStartFindsIt() throws Exception
    {
        // Not a try-with-resources because restart replaces run. The finally block closes
        // whichever run is current.
        StandInRun run = StandInRun.start( "schematics-download" );
        // Port 0 lets the system pick a free port, which is read back for the URL.
        final HttpServer host = HttpServer.create( new InetSocketAddress( "127.0.0.1", 0 ), 0 );
        try
        {
            saveTower( run );
            // restart boots in the same folder, so this server has to be stopped first.
            run.close();
            // The host serves the saved file as the schematic DUNGEON and answers 404 to the other names.
            final byte[] tower = Files.readAllBytes( run.work.resolve( "plugins/RealisticWorldGenerator/Schematics/Tower.realsm" ) );
            // StringBuffer, because the handler appends on the server's thread while the test
            // reads it.
            final StringBuffer asked = new StringBuffer();
            host.createContext( "/", exchange ->
            {
                asked.append( exchange.getRequestURI().getPath() ).append( ' ' );
                final boolean found = exchange.getRequestURI().getPath().equals( "/schematics/realsm/DUNGEON.realsm" );
                // A length of -1 sends no body with the 404.
                exchange.sendResponseHeaders( found ? 200 : 404, found ? tower.length : -1 );
                try ( OutputStream out = exchange.getResponseBody() )
                {
                    out.write( found ? tower : new byte[0] );
                }
            } );
            host.start();
            // Launches Download instead of the server jar. Download boots the server itself, and
            // the tests' classes are added to the class path for it.
            run = run.restart( "-cp", System.getProperty( "rwg.server.jar" ) + File.pathSeparator
                + Paths.get( SchematicsJobTest.class.getProtectionDomain().getCodeSource().getLocation().toURI() ), Download.class.getName(),
                "http://127.0.0.1:" + host.getAddress().getPort() + "/schematics/realsm/" );
            // Only DUNGEON is served, so exactly one success, and every other name fails.
            run.await( "^download: successful 1, failed [1-9]\\d*$" );
            // The trees the tree lists hand out are asked for too.
            assertTrue( asked.toString().contains( "/PINE_TREE_12.realsm " ) && asked.toString().contains( "/ROOF_TREE_4.realsm " ) );
            assertArrayEquals( tower, Files.readAllBytes( run.work.resolve( "plugins/RealisticWorldGenerator/Schematics/DUNGEON.realsm" ) ) );
            run.send( "tab rwg schematic paste D" );
            run.await( "^DUNGEON$" );
            run.close();
            // After a fresh start DUNGEON is still completed, so it is loaded from the folder and
            // not only from the download.
            run = run.restart();
            run.send( "tab rwg schematic paste D" );
            run.await( "^DUNGEON$" );
        }
        finally
        {
            host.stop( 0 );
            run.close();
        }
    }
    
    /**
     * Bob, who spawns on a stone pillar at 0 200 0, saves a chest and a log beside him, at 3 210 0
     * and 4 210 0, as the schematic Tower with the position tool; a paste from there stands on the
     * pillar's top and puts them where they stood.
     */
    static void saveTower( StandInRun run )
    {
        run.send( "block 0 200 0 minecraft:stone" );
        run.send( "block 3 210 0 minecraft:chest[facing=east]" );
        run.send( "block 4 210 0 minecraft:oak_log[axis=z]" );
        run.send( "as bob rwg position tool" );
        run.await( "\\[bob\\] .*You received the Position tool" );
        run.send( "click bob left 3 210 0" );
        run.send( "click bob right 4 210 0" );
        // Waiting on the second corner only. The save below needs both clicks handled.
        run.await( "\\[bob\\] .*Second position set" );
        run.send( "as bob rwg schematic save Tower" );
        run.await( "\\[bob\\] .*Structure 'Tower' saved successfully!" );
    }
    
    /**
     * Runs the stand-in server in its working folder and, once the world is up, the download of
     * the start from the base URL given as argument instead of the fixed host: the plug-in's own
     * SchematicDownloader.createDownload (every schematic name, into Schematics/, each fetched file
     * loaded) through DownloadService; prints the counts. The plug-in's classes are not on the
     * class path of the tests, so they are reached by reflection, through the plug-in's loader.
     */
    static final class Download
    {
        
        public static void main( String[] args ) throws Exception
        {
            // Daemon, so the thread does not keep the JVM alive once the server stops.
            final Thread download = new Thread( () ->
            {
                try
                {
                    final ClassLoader plugin = StandInRun.pluginLoader();
                    final String rwg = "net.symetia.spigot.rwg.legacy.";
                    final Object job = Class.forName( rwg + "helloThereHowAreYouDoing.SchematicDownloader", true, plugin ).getMethod( "createDownload" )
                        .invoke( null );
                    // Points the job at the local host instead of its own host.
                    final Field base = job.getClass().getDeclaredField( "baseUrl" );
                    base.setAccessible( true );
                    base.set( job, args[0] );
                    final Class<?> service = Class.forName( rwg + "shaded.synapi.service.download.DownloadService", true, plugin );
                    final Object status = service.getMethod( "run", List.class ).invoke( service.getConstructor().newInstance(), List.of( job ) );
                    while ( !(Boolean) status.getClass().getMethod( "isDone" ).invoke( status ) )
                    {
                        Thread.sleep( 50 );
                    }
                    System.out.println( "download: successful " + status.getClass().getMethod( "getSuccess" ).invoke( status ) + ", failed "
                        + status.getClass().getMethod( "getFailed" ).invoke( status ) );
                }
                catch ( Exception e )
                {
                    // The trace lands in the server's output, so a failing await shows it.
                    e.printStackTrace();
                }
            } );
            download.setDaemon( true );
            download.start();
            // The server runs on the main thread. pluginLoader in the download thread waits until
            // its world is up.
            Class.forName( "standin.spigot.StandInServer" ).getMethod( "main", String[].class ).invoke( null, (Object) new String[0] );
        }
        
    }
    
}
