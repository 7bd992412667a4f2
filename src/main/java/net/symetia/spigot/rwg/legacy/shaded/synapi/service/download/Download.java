package net.symetia.spigot.rwg.legacy.shaded.synapi.service.download;

import java.util.ArrayList;
import java.util.List;

/**
 * A batch of files fetched from one base URL: each entry is a URL suffix and the local path it is
 * saved to.
 */
public final class Download
{
    
    final String baseUrl;
    /**
     * Each array is { suffix, path }, read by DownloadService.
     */
    final List<String[]> entries = new ArrayList<>();
    final List<DownloadListener> listeners = new ArrayList<>();
    /**
     * Applied to both connect and read, as milliseconds. 0 means no timeout for HttpURLConnection;
     * a negative value makes it throw IllegalArgumentException.
     */
    int timeoutSeconds = 30;
    
    public Download( final String baseUrl )
    {
        this.baseUrl = baseUrl;
    }
    
    /**
     * Connect and read timeout for each file, in seconds.
     */
    public void setTimeout( final int seconds )
    {
        timeoutSeconds = seconds;
    }
    
    public void addListener( final DownloadListener listener )
    {
        listeners.add( listener );
    }
    
    /**
     * Fetches baseUrl + suffix into path.
     */
    public void add( final String suffix, final String path )
    {
        // The URL is plain concatenation with no separator added, so baseUrl or suffix must supply
        // the slash.
        entries.add( new String[] { suffix, path } );
    }
    
}
