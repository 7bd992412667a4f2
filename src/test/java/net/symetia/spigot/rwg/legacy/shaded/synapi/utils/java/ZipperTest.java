/*
 * One log file is zipped twice into a logs folder with zipFileToFolderTime. The two calls must
 * give different archives, and the first archive must hold exactly one entry, named after the
 * file, with the same text.
 */
package net.symetia.spigot.rwg.legacy.shaded.synapi.utils.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Log archiving: a file zipped into a time-named archive reads back unchanged.
 */
class ZipperTest
{
    
    @TempDir
    Path folder;
    
    @Test
    void zippedLogReadsBackUnchanged() throws Exception
    {
        // Files is this package's class, not java.nio.file.Files, so the JDK one is named in full;
        // createFile must also create the missing logs-in folder.
        final File log = Files.createFile( folder.resolve( "logs-in/debug.log" ).toFile() );
        java.nio.file.Files.writeString( log.toPath(), "line one\nline two\n" );
        final File logs = folder.resolve( "logs" ).toFile();
        
        final File first = Files.zipFileToFolderTime( log, logs );
        final File second = Files.zipFileToFolderTime( log, logs );
        
        // Two calls back to back must still produce distinct archive files.
        assertNotEquals( first, second );
        try ( ZipFile zip = new ZipFile( first ) )
        {
            assertEquals( 1, Collections.list( zip.entries() ).size() );
            final ZipEntry entry = zip.getEntry( "debug.log" );
            assertEquals( "line one\nline two\n", new String( zip.getInputStream( entry ).readAllBytes(), StandardCharsets.UTF_8 ) );
        }
    }
    
}
