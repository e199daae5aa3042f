/*
 * Forwards a read of up to length bytes into data at offset to MediaParser.InputReader.read,
 * returning its count and letting IOException propagate.
 */
package app.media.compat;

import android.media.MediaParser;

public abstract class MediaParserReaderReads {
    public static int read(MediaParser.InputReader reader, byte[] data, int offset, int length) throws java.io.IOException {
        return reader.read(data, offset, length);
    }

}
