package net.symetia.spigot.rwg.legacy.shaded.synapi.service.download;

/**
 * Told about the files of a download as the DownloadService fetches them, on its thread.
 */
public interface DownloadListener
{
    
    /**
     * The file from url is now at path (freshly fetched, or unchanged on the server).
     */
    void onSuccess( Download download, String url, String path );
    
    /**
     * The server could not be reached any more; the download's remaining files are cancelled.
     */
    void onDisconnect( Download download, DisconnectReason reason );
    
}
