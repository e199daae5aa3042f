/*
 * Copies an input stream to an output stream in 8 KB chunks until read returns -1; neither stream
 * is flushed nor closed.
 */
package com.cymenix.android.compose.epubreader.core.decompressor

import java.io.InputStream
import java.io.OutputStream

internal class FileIOUtility {
    fun copy(
        inputStream: InputStream,
        outputStream: OutputStream
    ) {
        val buffer = ByteArray(8192) // 8KB 버퍼
        var bytesRead: Int
        while (inputStream.read(buffer, 0, buffer.size)
                .also { bytesRead = it } != -1
        ) {
            outputStream.write(buffer, 0, bytesRead) // 쓰기
        }
    }
}
