package com.cymenix.android.compose.epubreader.core.decompressor

import java.io.IOException

/**
 * Exception thrown when an error occurs while decompressing a file
 */
internal class DecompressException :  IOException {

    /**
     * Create a DecompressException with the specified message
     * @param msg the exception message
     */
    constructor(msg: String) : super(msg)

    /**
     * Create a DecompressException with the specified exception
     * @param e the exception to use as the detail message
     */
    constructor(e: Exception) : super(e.toString())
}
