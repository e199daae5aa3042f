/*
 * A single-method functional interface that opens a stream for a path and declares
 * DecompressException and IOException for Java callers.
 */
package com.cymenix.android.epubreader.internal.core.file.processor.decompressor

import com.cymenix.android.epubreader.internal.core.file.processor.DecompressException
import java.io.IOException
import java.io.InputStream

internal fun interface InputStreamProvider {
    @Throws(DecompressException::class, IOException::class)
    fun file(path: String): InputStream
}
