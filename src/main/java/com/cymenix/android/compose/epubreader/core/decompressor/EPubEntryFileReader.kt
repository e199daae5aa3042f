/*
 * Contract for opening or fully reading an entry by path, with failures surfacing as IOException.
 */
package com.cymenix.android.compose.epubreader.core.decompressor

import java.io.IOException
import java.io.InputStream

internal interface EPubEntryFileReader {
    val decompressor: Decompressor

    @Throws(IOException::class)
    fun open(filePath: String): InputStream

    @Throws(IOException::class)
    fun read(filePath: String): ByteArray
}
