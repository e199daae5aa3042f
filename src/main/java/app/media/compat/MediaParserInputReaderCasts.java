/*
 * Casts any object to MediaParser.InputReader, so a non-reader argument throws ClassCastException
 * and null comes back as null.
 */
package app.media.compat;

import android.media.MediaParser;

public abstract class MediaParserInputReaderCasts {
    public static MediaParser.InputReader asInputReader(Object obj) {
        return ((MediaParser.InputReader) obj);
    }

}
