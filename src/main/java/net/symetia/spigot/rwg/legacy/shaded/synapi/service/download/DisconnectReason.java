package net.symetia.spigot.rwg.legacy.shaded.synapi.service.download;

/**
 * Why a download lost its server; the rest of that download is cancelled.
 */
public enum DisconnectReason
{
    /** Connecting or reading took longer than the download's timeout. */
    TIMEOUT,
    /** The host is unknown or refused the connection. */
    UNREACHABLE,
    /** The server answered with a 5xx status. */
    SERVER_ERROR
}
