/*
 * Owns the plugin's one logger and the file it writes to. setLogFile must run before the logger is
 * built, because the caller opens its output stream on getLogFile. initLogger stores the first
 * logger it is given, locks the container and then registers five colored message types on that
 * logger; later calls return their argument without storing it. archiveLogs closes the stored
 * logger before zipping the log file into a folder, so the logger is not usable afterwards.
 */
package net.symetia.spigot.rwg.legacy;

import java.io.File;

import net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing.ColorCodeType;
import net.symetia.spigot.rwg.legacy.shaded.synapi.logging.ILogger;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.Exceptions;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.Files;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.Zipper;
import net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java.tools.Container;

public final class LogManager
{
    
    private final Container<ILogger> loggerContainer = Container.of();
    
    private File logFile;
    
    public void setLogFile( final File file )
    {
        logFile = Files.createFile( file );
    }
    
    public File getLogFile()
    {
        return logFile;
    }
    
    public ILogger initLogger( final ILogger defaultLogger )
    {
        // A second call finds the container filled and returns early, so the message types are
        // registered only once.
        if ( loggerContainer.isPresent() )
        {
            return defaultLogger;
        }
        loggerContainer.replace( defaultLogger ).lock();
        setupLogTypes();
        return defaultLogger;
    }
    
    private void setupLogTypes()
    {
        final ILogger logger = loggerContainer.get();
        logger.setType( new ColorCodeType( "bug", 'd' ) );
        logger.setType( new ColorCodeType( "info", '7' ) );
        logger.setType( new ColorCodeType( "error", 'c' ) );
        logger.setType( new ColorCodeType( "debug", 'b' ) );
        logger.setType( new ColorCodeType( "warning", 'e' ) );
        Exceptions.class.getClass();
        Zipper.class.getClass();
        Files.class.getClass();
    }
    
    public ILogger getLogger()
    {
        return loggerContainer.get();
    }
    
    public void archiveLogs( File logFolder )
    {
        // The logger is closed first so that its stream is finished before the file is zipped.
        loggerContainer.get().close();
        Files.zipFileToFolderTime( logFile, logFolder );
    }
    
}
