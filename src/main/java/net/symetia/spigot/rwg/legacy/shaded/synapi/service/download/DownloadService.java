/*
 * Runs batches of HTTP downloads on a background thread and reports their progress through a
 * Status returned at once. run keeps the Download inputs, sizes the Status by their entry count
 * and starts one daemon thread that passes each Download to fetchAll in turn. fetchAll sorts each
 * entry's outcome into success, failure or disconnect; fetch performs the request and save writes
 * the body to disk. The caller and that thread share the Status.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.service.download;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import net.symetia.spigot.rwg.legacy.shaded.synapi.service.Service;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.general.Status;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.Files;

/**
 * The "download" service: fetches every entry of the Downloads it is given over HTTP, one after
 * another on its own thread. A 4xx answer or a local I/O error fails that entry; a timeout, an
 * unreachable host or a 5xx answer disconnects the download and cancels its rest.
 */
public final class DownloadService implements Service
{
    
    @Override
    public String getName()
    {
        return "download";
    }
    
    @Override
    public Status run( final List<Object> inputs )
    {
        final List<Download> downloads = new ArrayList<>();
        long total = 0;
        for ( final Object input : inputs )
        {
            // Inputs of any other type are dropped, so they never add to total.
            if ( input instanceof Download )
            {
                downloads.add( (Download) input );
                total += ( (Download) input ).entries.size();
            }
        }
        final Status status = new Status( total );
        final Thread thread = new Thread( () ->
        {
            try
            {
                for ( final Download download : downloads )
                {
                    fetchAll( download, status );
                }
            }
            finally
            {
                // Set in finally so that a caller polling isDone sees the end even if a download
                // throws an unchecked exception.
                status.done();
            }
        }, "DownloadService" );
        thread.setDaemon( true );
        thread.start();
        return status;
    }
    
    private void fetchAll( final Download download, final Status status )
    {
        for ( int i = 0; i < download.entries.size(); i++ )
        {
            // The suffix is appended as is, so any slash between base and suffix must come from
            // one of them.
            final String url = download.baseUrl + download.entries.get( i )[0];
            final String path = download.entries.get( i )[1];
            DisconnectReason reason = null;
            // SocketTimeoutException and the three connection errors are subclasses of
            // IOException, so they must be caught before the general IOException handler.
            try
            {
                reason = fetch( download, url, path, status );
            }
            catch ( SocketTimeoutException exp )
            {
                reason = DisconnectReason.TIMEOUT;
            }
            catch ( ConnectException | UnknownHostException | NoRouteToHostException exp )
            {
                reason = DisconnectReason.UNREACHABLE;
            }
            catch ( IOException exp )
            {
                // A local or other I/O error, including a malformed URL, fails only this entry,
                // and the loop moves on.
                status.failed();
            }
            if ( reason != null )
            {
                status.failed();
                // The current entry counts as failed and every later one as cancelled. With 5
                // entries and a disconnect at i = 1, that is 1 failed plus 5 - 1 - 1 = 3
                // cancelled, which with entry 0 makes 5 marks.
                status.cancel( download.entries.size() - i - 1L );
                for ( final DownloadListener listener : download.listeners )
                {
                    listener.onDisconnect( download, reason );
                }
                // Only this download stops; run's loop goes on to the next Download.
                return;
            }
        }
    }
    
    /**
     * Fetches one entry and records it on status; returns SERVER_ERROR for a 5xx answer, else null.
     */
    private DisconnectReason fetch( final Download download, final String url, final String path, final Status status ) throws IOException
    {
        final File target = new File( path );
        final HttpURLConnection connection = (HttpURLConnection) new URL( url ).openConnection();
        try
        {
            // Timeouts are in milliseconds, so the default of 30 seconds becomes 30000.
            connection.setConnectTimeout( download.timeoutSeconds * 1000 );
            connection.setReadTimeout( download.timeoutSeconds * 1000 );
            // getResponseCode makes the connection, so connect failures and timeouts surface here
            // as exceptions for fetchAll to sort.
            final int code = connection.getResponseCode();
            if ( code >= 500 )
            {
                // The entry is not marked here; fetchAll counts it as failed when it handles the
                // disconnect.
                return DisconnectReason.SERVER_ERROR;
            }
            if ( code / 100 == 2 )
            {
                save( connection, target );
                status.success();
            }
            else
            {
                // Any code that is neither 2xx nor 5xx, including -1 when no valid status line
                // arrives, fails only this entry, and no listener is told.
                status.failed();
                return null;
            }
        }
        finally
        {
            connection.disconnect();
        }
        // Listeners run only for saved files, after finally has released the connection.
        for ( final DownloadListener listener : download.listeners )
        {
            listener.onSuccess( download, url, path );
        }
        return null;
    }
    
    private void save( final HttpURLConnection connection, final File target ) throws IOException
    {
        // Because the file is created first, the copy below needs REPLACE_EXISTING to overwrite
        // it; a null from Files.createFile becomes an IOException that fails just this entry.
        if ( Files.createFile( target ) == null )
        {
            throw new IOException( "Unable to create file '" + target.getPath() + "'" );
        }
        try ( InputStream in = connection.getInputStream() )
        {
            java.nio.file.Files.copy( in, target.toPath(), StandardCopyOption.REPLACE_EXISTING );
        }
    }
    
}
