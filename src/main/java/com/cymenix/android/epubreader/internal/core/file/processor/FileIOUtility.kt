/*
 * Stream helpers: copy one stream into another, and close a resource while logging close failures
 * instead of rethrowing them.
 */
package com.cymenix.android.epubreader.internal.core.file.processor

import android.util.Log
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class FileIOUtility {
    fun copyStream(
        inputStream: InputStream,
        outputStream: OutputStream,
    ) {
        val buffer = ByteArray(4096)
        var readLength = inputStream.read(buffer, 0, buffer.size)

        // Copies in 4096-byte chunks until read returns -1; neither stream is flushed or closed
        // here.
        while (readLength != -1) {
            outputStream.write(buffer, 0, readLength)
            readLength = inputStream.read(buffer, 0, buffer.size)
        }
    }

    fun closeSafely(obj: Closeable?) {
        try {
            obj?.close()
        } catch (e: IOException) {
            Log.e(FileIOUtility::class.simpleName, e.message ?: e.stackTraceToString())
        }
    }
}
