/*
 * Returns the reader's reported length by delegating straight to
 * MediaParser.InputReader.getLength.
 */
package app.media.compat;

import android.media.MediaParser;

public abstract class MediaParserLengthHelper {
    public static long getLength(MediaParser.InputReader reader) {
        return reader.getLength();
    }

}
