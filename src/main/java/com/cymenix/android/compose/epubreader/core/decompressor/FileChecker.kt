package com.cymenix.android.compose.epubreader.core.decompressor

/**
 * Interface that checks a path is valid or not.
 */
public interface FileChecker {
    /**
     * @return returns true if the entry path is valid.
     */
    public fun accepts(filePath: String): Boolean
}
