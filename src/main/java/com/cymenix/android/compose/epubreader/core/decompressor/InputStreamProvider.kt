package com.cymenix.android.compose.epubreader.core.decompressor

import java.io.InputStream

/**
 * Interface that provides the InputStream in response to the path.
 */
public interface InputStreamProvider {
    /**
     * Returns InputStream for the path.
     * @param path The path of an entry in a zip file.
     */
    public fun openStream(path: String): InputStream
}
