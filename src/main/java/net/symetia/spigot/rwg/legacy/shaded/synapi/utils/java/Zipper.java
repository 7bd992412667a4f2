package net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes a file, or a folder with everything below it, into a zip archive.
 */
public final class Zipper
{
    
    private Zipper()
    {}
    
    /**
     * A file becomes one entry named after it; a folder becomes entries "folder/sub/file" relative
     * to its parent. An existing target is overwritten.
     */
    public static void zip( final File source, final File target ) throws IOException
    {
        // Entry names are taken relative to the parent of source, so the source's own name leads
        // every entry.
        final Path base = source.toPath().toAbsolutePath().getParent();
        final List<Path> paths;
        // The walk includes source itself and is read fully and closed before the archive is
        // opened.
        try ( Stream<Path> walk = java.nio.file.Files.walk( source.toPath().toAbsolutePath() ) )
        {
            // A parent path sorts before its children, so each folder entry comes before the
            // entries below it.
            paths = walk.sorted().collect( Collectors.toList() );
        }
        try ( OutputStream out = java.nio.file.Files.newOutputStream( target.toPath() ); ZipOutputStream zip = new ZipOutputStream( out ) )
        {
            for ( final Path path : paths )
            {
                // Zip entry names use '/' whatever the platform separator.
                final String name = base.relativize( path ).toString().replace( File.separatorChar, '/' );
                if ( java.nio.file.Files.isDirectory( path ) )
                {
                    // The trailing slash marks a folder entry; it carries no data, so it is closed
                    // at once.
                    zip.putNextEntry( new ZipEntry( name + "/" ) );
                    zip.closeEntry();
                    continue;
                }
                zip.putNextEntry( new ZipEntry( name ) );
                // Files.copy leaves the zip stream open for the next entry.
                java.nio.file.Files.copy( path, zip );
                zip.closeEntry();
            }
        }
    }
    
}
