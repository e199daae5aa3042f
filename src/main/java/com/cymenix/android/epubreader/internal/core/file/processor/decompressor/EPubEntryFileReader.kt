/*
 * Declares how to read an archive member by path, either as whole bytes or as a stream, along with
 * a decompressor and close.
 */
package com.cymenix.android.epubreader.internal.core.file.processor.decompressor

import java.io.InputStream

internal interface EPubEntryFileReader {

    val decompressor: Decompressor

    fun read(filePath: String): ByteArray

    fun close()

    fun byteStream(filePath: String): InputStream
}
