package net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * File helpers: creating files and folders with their parents, and archiving a file as a
 * time-stamped zip.
 */
public final class Files
{
    
    private static final DateTimeFormatter ZIP_NAME = DateTimeFormatter.ofPattern( "yyyy-MM-dd_HH-mm-ss" );
    
    private Files()
    {}
    
    /**
     * Creates the file and its missing parent folders. Returns the file (also when it already
     * existed), or null when it could not be created.
     */
    public static File createFile( final File file )
    {
        try
        {
            // getAbsoluteFile gives a bare name such as "a.yml" a parent, so the working directory
            // is created instead of the step being skipped.
            final File parent = file.getAbsoluteFile().getParentFile();
            if ( parent != null )
            {
                parent.mkdirs();
            }
            // createNewFile returns false when the file exists, which is not an error here; the
            // isFile check below decides.
            file.createNewFile();
        }
        catch ( IOException | SecurityException exp )
        {
            return null;
        }
        // Null also when the path names a folder rather than a file.
        return file.isFile() ? file : null;
    }
    
    /**
     * Creates the folder and its missing parents.
     */
    public static void createFolder( final File folder )
    {
        folder.mkdirs();
    }
    
    /**
     * Zips file into folder as "yyyy-MM-dd_HH-mm-ss.zip" (with "-1", "-2", ... appended when that
     * name is taken) and returns the archive.
     */
    public static File zipFileToFolderTime( final File file, final File folder )
    {
        createFolder( folder );
        final String stamp = LocalDateTime.now().format( ZIP_NAME );
        File target = new File( folder, stamp + ".zip" );
        // Counts up until a free name is found: stamp.zip, stamp-1.zip, stamp-2.zip, so two
        // archives within one second both survive.
        for ( int i = 1; target.exists(); i++ )
        {
            target = new File( folder, stamp + "-" + i + ".zip" );
        }
        try
        {
            Zipper.zip( file, target );
        }
        catch ( IOException exp )
        {
            // Rethrown unchecked so callers need no throws clause.
            throw new UncheckedIOException( exp );
        }
        return target;
    }
    
}
