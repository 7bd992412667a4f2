/*
 * Downloads run two ways: through a ServiceManager that gets its Download from the subscribed
 * static supply method, and directly through DownloadService.run. A JDK HttpServer on a free
 * loopback port serves one known path and answers 404 for anything else. A port that was bound and
 * then released gives an address with no listener. Each returned Status is polled until done, then
 * its counters and the listener events are checked.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.service.download;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.HttpServer;

import net.symetia.spigot.rwg.legacy.shaded.synapi.service.ServiceManager;
import net.symetia.spigot.rwg.legacy.shaded.synapi.service.SubscribeService;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.general.Status;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Downloads run through the ServiceManager against a local HTTP server, and against a closed port.
 */
class DownloadServiceTest
{
    
    /**
     * The field is static because supply is static and subscribe receives the class, not an
     * instance; it must be set before the manager runs.
     */
    private static Download pending;
    
    @TempDir
    Path folder;
    
    /**
     * run returns a Status that is polled until done, so listener callbacks can come from another
     * thread while the test thread reads this list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    
    /**
     * This method is the only source of pending for the manager, whose run in the first test
     * downloads the file queued here.
     */
    @SubscribeService ( service = DownloadService.class, returnsObject = true, returnType = Download.class )
    static Download supply()
    {
        return pending;
    }
    
    @Test
    void fetchesFilesAndCountsMissingOnes() throws Exception
    {
        final byte[] body = "schematic-bytes".getBytes( StandardCharsets.UTF_8 );
        // Port 0 picks a free port, and a backlog of 0 uses the system default.
        final HttpServer server = HttpServer.create( new InetSocketAddress( "127.0.0.1", 0 ), 0 );
        server.createContext( "/files/", exchange ->
        {
            final boolean found = exchange.getRequestURI().getPath().equals( "/files/a.realsm" );
            // A length of -1 sends the 404 with no body; a 200 announces the exact body length.
            exchange.sendResponseHeaders( found ? 200 : 404, found ? body.length : -1 );
            try ( OutputStream out = exchange.getResponseBody() )
            {
                if ( found )
                {
                    out.write( body );
                }
            }
        } );
        server.start();
        try
        {
            final String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
            final Download download = download( base );
            // The target's sub folder does not exist, so the download must create it.
            download.add( "a.realsm", folder.resolve( "sub/a.realsm" ).toString() );
            download.add( "missing.realsm", folder.resolve( "missing.realsm" ).toString() );
            pending = download;
            final ServiceManager manager = new ServiceManager();
            manager.register( new DownloadService() );
            manager.subscribe( DownloadServiceTest.class );
            // run returns at once; await polls the Status until the queued files are handled.
            final Status status = await( manager.run( "download" ) );
            
            assertEquals( "schematic-bytes", java.nio.file.Files.readString( folder.resolve( "sub/a.realsm" ) ) );
            // Only the success reaches the listener; the 404 counts as failed without a disconnect
            // event.
            assertEquals( List.of( "success " + base + "a.realsm" ), events );
            assertEquals( 2, status.getTotal() );
            assertEquals( 1, status.getSuccess() );
            assertEquals( 1, status.getFailed() );
            // marked counts every queued file, handled or not.
            assertEquals( 2, status.getMarked() );
            // A failed file leaves nothing behind on disk.
            assertTrue( !new File( folder.toFile(), "missing.realsm" ).exists() );
        }
        finally
        {
            server.stop( 0 );
        }
    }
    
    @Test
    void refusedConnectionDisconnectsAndCancelsTheRest() throws Exception
    {
        final int port;
        // Closing the socket frees the port again, so connections to it are refused.
        try ( ServerSocket socket = new ServerSocket( 0, 1, java.net.InetAddress.getByName( "127.0.0.1" ) ) )
        {
            port = socket.getLocalPort();
        }
        final Download download = download( "http://127.0.0.1:" + port + "/" );
        download.add( "a.realsm", folder.resolve( "a.realsm" ).toString() );
        download.add( "b.realsm", folder.resolve( "b.realsm" ).toString() );
        download.add( "c.realsm", folder.resolve( "c.realsm" ).toString() );
        // This calls the service directly with a one-element list, without any manager.
        final Status status = await( new DownloadService().run( List.of( download ) ) );
        
        // The first refused connection ends the whole download with one UNREACHABLE disconnect.
        // The first file counts as failed and the other two as cancelled, so 1 + 2 gives 3 marked.
        assertEquals( List.of( "disconnect UNREACHABLE" ), events );
        assertEquals( 1, status.getFailed() );
        assertEquals( 2, status.getCancelled() );
        assertEquals( 3, status.getMarked() );
    }
    
    private Download download( final String base )
    {
        final Download download = new Download( base );
        download.setTimeout( 5 );
        // Both overridden callbacks append to events, so the tests can compare which callbacks
        // fired and in what order.
        download.addListener( new DownloadListener()
        {
            @Override
            public void onSuccess( final Download source, final String url, final String path )
            {
                events.add( "success " + url );
            }
            
            @Override
            public void onDisconnect( final Download source, final DisconnectReason reason )
            {
                events.add( "disconnect " + reason );
            }
        } );
        return download;
    }
    
    private static Status await( final Status status ) throws InterruptedException
    {
        // Polls every 10 ms for at most 20 seconds and then asserts done, so a hung download fails
        // the test instead of blocking the build.
        final long end = System.currentTimeMillis() + 20000;
        while ( !status.isDone() && System.currentTimeMillis() < end )
        {
            Thread.sleep( 10 );
        }
        assertTrue( status.isDone() );
        return status;
    }
    
}
